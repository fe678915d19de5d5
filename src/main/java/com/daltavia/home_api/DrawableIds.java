/*
 * Holds eighteen drawable resource ids as public static ints. They are not final, so any code can
 * reassign them at runtime.
 */
package com.daltavia.home_api;

public final class DrawableIds {
  /**
   * Field names are used as they stand, and each value is a distinct resource id.
   */
  public static int drawable7f080444 = 2131231812;
  public static int drawable7f080446 = 2131231814;
  public static int drawable7f080448 = 2131231816;
  public static int drawable7f080449 = 2131231817;
  public static int drawable7f08044a = 2131231818;
  public static int drawable7f08044b = 2131231819;
  public static int drawable7f08044c = 2131231820;
  public static int drawable7f08044d = 2131231821;
  public static int drawable7f08044f = 2131231823;
  public static int drawable7f080451 = 2131231825;
  public static int drawable7f080452 = 2131231826;
  public static int drawable7f080453 = 2131231827;
  public static int drawable7f080454 = 2131231828;
  public static int drawable7f080457 = 2131231831;
  public static int drawable7f080458 = 2131231832;
  public static int drawable7f08045a = 2131231834;
  public static int drawable7f08045b = 2131231835;
  public static int drawable7f08045c = 2131231836;

  /**
   * The home swipe card's art by name (FriendsVestCardItemView reads these; the numbered ids
   * above name no drawable of this build's R).
   */
  public static int bannerTagIcon = me.daltavia.R.drawable.home_card_banner_tag;
  public static int excellentCreatorIcon = me.daltavia.R.drawable.home_card_excellent_creator;
  public static int femaleGenderIcon = me.daltavia.R.drawable.ic_age_female;
  public static int femaleGenderBackground = me.daltavia.R.drawable.bg_top_tag_female;
  public static int maleGenderIcon = me.daltavia.R.drawable.ic_age_male;
  public static int maleGenderBackground = me.daltavia.R.drawable.bg_top_tag_male;
  public static int positionIcon = me.daltavia.R.drawable.home_card_position_icon;
  public static int positionBackground = me.daltavia.R.drawable.home_card_position_bg;
  public static int videoAuthIcon = me.daltavia.R.drawable.home_card_video_auth;
  public static int noVideoAuthIcon = me.daltavia.R.drawable.home_card_no_video_auth;
  public static int vipIcon = me.daltavia.R.drawable.home_card_vip;
  public static int expandTagsIcon = me.daltavia.R.drawable.home_card_expand_tags;
  public static int expandTagsBackground = me.daltavia.R.drawable.home_card_expand_tags_bg;
}
