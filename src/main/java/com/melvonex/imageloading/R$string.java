/*
 * Holds the git_branch_name resource id, which has the same value as its copies in the other
 * packages.
 */
package com.melvonex.imageloading;

public final class R$string {
  public static int git_branch_name;

  private R$string() {
  }

  static {
    git_branch_name = 2131951919;
  }
}
