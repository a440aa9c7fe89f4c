/*
 * Holds a category list, with no login or paging fields attached.
 */
package com.melvonex.app.models.entities;

import java.util.ArrayList;

public class CategoryList {
    public ArrayList<Category> category;
}
