/*
 * Holds the integer resource identifier for the debuggable_users array resource.
 */
package com.melvonex.android.core;

public final class R$array {
  public static int debuggable_users = 2130903043;

  private R$array() {
  }
}
