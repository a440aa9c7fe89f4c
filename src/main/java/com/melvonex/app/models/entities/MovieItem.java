/*
 * Serializable record of one movie's details, such as titles, images, categories, countries,
 * prices, status and serial part, all held as public fields.
 */
package com.melvonex.app.models.entities;

import android.text.TextUtils;

import java.io.Serializable;

public class MovieItem implements Serializable {

    /**
     * Fixed type strings kept as constants for callers to compare against.
     */
    public static final String LATEST = "series";

    public static final String EVENT = "events";

    public static final String STORY = "stories";

    public static final String FREE = "comics";


    public String audience;

    public String cost;

    public String
            currency, language, producer_fa, producer_en;


    /**
     * price and price_old are ints, while price_txt and price_old_txt hold separate text forms
     * that are not derived from them here.
     */
    public int price;

    public String country_1;

    public String country_2;

    public String category_1;

    public String category_2;

    public String categoryId_1;

    public String categoryId_2;

    public String hd;

    public String movie_img_s;

    public String movie_img_m;

    public String movie_img_b;

    public String movie_status;

    public String movie_status_txt;

    public String movie_title;
    public String movie_title_en;

    public int price_old;

    public String price_old_txt;

    public String price_txt;

    public String director_fa;

    public String director_en;

    public String uid;

    public int serial_part;

    public String serial_part_fa;

    public boolean has_package;

    /**
     * True only for the exact lowercase string yes; TextUtils.equals treats a null hd as unequal,
     * so a null hd gives false.
     */
    public boolean isHd() {
        return TextUtils.equals(hd, "yes");
    }
}
