/*
 * Response carrying a list of categories on top of the shared login and paging fields.
 */
package com.melvonex.app.model.server;

import com.melvonex.app.model.Category;
import com.melvonex.app.models.entities.BaseResponse;

import java.util.ArrayList;

public class CategoryListResponse extends BaseResponse {
    public ArrayList<Category> category;
}
