/*
 * Plain holder of a package's title, descr, color, link and link_txt.
 */
package com.melvonex.app.models.entities;

public class AccountPackage {
    public String title;
    public String descr;
    public String color;
    public String link;
    public String link_txt;
}
