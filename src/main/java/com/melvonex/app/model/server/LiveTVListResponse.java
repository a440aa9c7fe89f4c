/*
 * Response carrying the tv list of live channels plus the shared login and paging fields.
 */
package com.melvonex.app.model.server;

import com.melvonex.app.model.LiveTV;
import com.melvonex.app.models.entities.BaseResponse;

import java.util.ArrayList;

public class LiveTVListResponse extends BaseResponse {
    public ArrayList<LiveTV> tv;
}
