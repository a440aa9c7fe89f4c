/*
 * Response carrying a movieserial list plus the shared login and paging fields inherited from
 * BaseResponse.
 */
package com.melvonex.app.model.server;

import com.melvonex.app.model.MovieSerial;
import com.melvonex.app.models.entities.BaseResponse;

import java.util.ArrayList;

public class MovieSerialListResponse extends BaseResponse {
    public ArrayList<MovieSerial> movieserial;
}
