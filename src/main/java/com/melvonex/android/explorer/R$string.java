package com.melvonex.android.explorer;

/**
 * Resource ids for this module's strings; the values are the ones the app's resource table
 * assigns.
 */
public final class R$string {
  public static int git_branch_name = 2131951919;

  private R$string() {
  }
}
