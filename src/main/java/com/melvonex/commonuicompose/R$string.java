/*
 * Holds the integer resource id for the git_branch_name string; the private constructor blocks
 * instantiation.
 */
package com.melvonex.commonuicompose;

public final class R$string {
  public static int git_branch_name;

  private R$string() {
  }

  static {
    git_branch_name = 2131951919;
  }
}
