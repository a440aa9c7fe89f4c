/*
 * Holds the advertise list, whose entries reuse the Slider fields.
 */
package com.melvonex.app.models.entities;

import java.util.ArrayList;

public class AdvertiseList {
    public ArrayList<Slider> advertise;
}
