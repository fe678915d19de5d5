/*
 * Holds the view resource ids that the binding classes use as keys in their sViewsWithIds tables.
 * The fields are public static but not final. Each Impl class reads them once, in its static
 * initializer, so reassigning a field afterwards does not change maps that were already built.
 * Declaration order does not follow numeric order; for example, cardGuideCl is declared after
 * cardSwipeCl but has a smaller value.
 */
package com.daltavia.home_api;

public final class ViewIds {
  /**
   * Every value here is distinct, which matters because a duplicate key in a SparseIntArray would
   * make the later put replace the earlier slot.
   */
  public static int cardEmptyDataFl = 2131362691;
  public static int id7f0a0388 = 2131362696;
  public static int id7f0a03a7 = 2131362727;
  public static int id7f0a03a8 = 2131362728;
  public static int id7f0a03a9 = 2131362729;
  public static int id7f0a03aa = 2131362730;
  public static int cardInfoTagsLl = 2131362732;
  public static int id7f0a03ad = 2131362733;
  public static int id7f0a03ae = 2131362734;
  public static int id7f0a03af = 2131362735;
  public static int cardLoadingLl = 2131362738;
  public static int cardSwipeCl = 2131362749;
  public static int cardGuideCl = 2131362697;
  public static int id7f0a038a = 2131362698;
  public static int id7f0a038b = 2131362699;
  public static int id7f0a038c = 2131362700;
  public static int id7f0a038e = 2131362702;
  public static int id7f0a038f = 2131362703;
  public static int cardInfoAvatarIv = 2131362704;
  public static int cardInfoBannerRl = 2131362705;
  public static int cardInfoBaseRl = 2131362707;
  public static int id7f0a0394 = 2131362708;
  public static int cardInfoDistanceLl = 2131362710;
  public static int id7f0a0397 = 2131362711;
  public static int id7f0a0398 = 2131362712;
  public static int cardInfoGiftsLl = 2131362714;
  public static int id7f0a039b = 2131362715;
  public static int id7f0a039c = 2131362716;
  public static int id7f0a039d = 2131362717;
  public static int cardInfoLiveStatusRl = 2131362718;
  public static int id7f0a039f = 2131362719;
  public static int id7f0a03a0 = 2131362720;
  public static int cardInfoMomentsFl = 2131362721;
  public static int cardInfoMonologueTv = 2131362722;
  public static int id7f0a03a4 = 2131362724;
  public static int id7f0a03a5 = 2131362725;
  public static int id7f0a03a6 = 2131362726;
}
