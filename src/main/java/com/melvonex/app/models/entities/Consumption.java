/*
 * Holds a sku and token plus a doConsume flag that starts false.
 */
package com.melvonex.app.models.entities;

public class Consumption {
    public boolean doConsume = false;
    public String sku;
    public String token;
}
