/*
 * Serializable holder of a slide's title, descr, pic, pic_align, pic_size, text and background
 * colors, type and itemid, all strings.
 */
package com.melvonex.app.models.entities;

import java.io.Serializable;

public class Slider implements Serializable {

    public String title;
    public String descr;
    public String pic_align;
    public String textcolor;
    public String pic_size;
    public String type;
    public String bgcolor;
    public String pic;
    public String itemid;
}
