/*
 * Response carrying a moviecast list plus the shared login and paging fields inherited from
 * BaseResponse.
 */
package com.melvonex.app.model.server;

import com.melvonex.app.model.MovieCast;
import com.melvonex.app.models.entities.BaseResponse;

import java.util.ArrayList;

public class MovieCastListResponse extends BaseResponse {
    public ArrayList<MovieCast> moviecast;
}
