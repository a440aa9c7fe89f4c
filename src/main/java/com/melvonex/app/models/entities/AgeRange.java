/*
 * Plain holder for an age range's txt and type strings.
 */
package com.melvonex.app.models.entities;

public class AgeRange {
    public String txt;
    public String type;
}
