package com.melvonex.app.models.entities;

/**
 * Trailer holding both a file link and a url.
 */
public class Trailer {

    public String thumb;

    public String type;

    public String title;

    public String file_link;

    public String url;
}
