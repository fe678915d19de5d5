/*
 * Holds the three layout resource ids that the mapper and the binding classes key on.
 */
package com.daltavia.home_api;

public final class LayoutIds {
  public static int friendsVestCardViewInfoLayout = 2131558930;

  public static int homeCardFragmentLayout = 2131558951;

  public static int homeCardViewInfoLayout = 2131558953;
}
