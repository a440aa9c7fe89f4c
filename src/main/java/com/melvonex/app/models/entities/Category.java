/*
 * Read-only holder for a category's cnt, id, list_type and title, all kept as strings; the class
 * has no setters.
 */
package com.melvonex.app.models.entities;

public class Category {
    private String cnt;

    private String id;

    private String list_type;

    private String title;

    public String getCnt() {
        return cnt;
    }

    public String getId() {
        return id;
    }

    public String getList_type() {
        return list_type;
    }

    public String getTitle() {
        return title;
    }
}
