/*
 * Holds the resource id of the normalFont theme attribute, assigned in the static initializer.
 */
package com.melvonex.shared.features;

public final class R$attr {
  public static int normalFont;

  private R$attr() {
  }

  static {
    normalFont = 2130969605;
  }
}
