/*
 * Holds two style resource ids as mutable static ints.
 */
package com.daltavia.home_api;

public final class StyleIds {
  public static int style7f130228 = 2131952168;

  public static int style7f13022a = 2131952170;
}
