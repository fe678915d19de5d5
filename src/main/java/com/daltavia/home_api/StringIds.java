/*
 * The home swipe card's text formats: the app-name label and the member-number line.
 */
package com.daltavia.home_api;

public final class StringIds {
  public static int appNameLabelFormat = me.daltavia.R.string.home_card_app_name_label;

  public static int uidFormat = me.daltavia.R.string.home_card_uid;
}
