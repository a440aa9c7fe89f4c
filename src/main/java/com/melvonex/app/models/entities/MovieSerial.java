/*
 * Read-only holder for one serial part: its numeric part, part_fa text, title and uid.
 */
package com.melvonex.app.models.entities;

public class MovieSerial {

    /**
     * Stays 0 when no value is set.
     */
    private int part;

    private String part_fa;

    private String title;

    private String uid;

    public int getPart() {
        return part;
    }

    public String getPart_fa() {
        return part_fa;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

}
