/*
 * Holds string ids for percentage and for git_branch_name, which has the same value as the other
 * copies.
 */
package com.melvonex.legacydialog;

public final class R$string {
  public static int git_branch_name;

  public static int percentage;

  private R$string() {
  }

  static {
    git_branch_name = 2131951919;
    percentage = 2131953146;
  }
}
