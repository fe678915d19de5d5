/*
 * View ids of the splash advert page.
 */
package splashresources;

import me.daltavia.R;

public final class SplashPageViewIds {
  public static int miSplashImgId = R.id.mi_splash_img;
  public static int textSkipId = R.id.text_skip;
  public static int miSplashVersionId = R.id.mi_splash_version;
  public static int ivGoAdId = R.id.iv_go_ad;
}
