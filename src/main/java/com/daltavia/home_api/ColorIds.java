/*
 * Holds one color resource id as a mutable static int.
 */
package com.daltavia.home_api;

public final class ColorIds {
  public static int colorId = 2131099727;
}
