/*
 * Layout ids of the splash advert page.
 */
package splashresources;

import me.daltavia.R;

public final class SplashPageLayoutIds {
  public static int activitySplashDaltaviaAdvLayoutId = R.layout.activity_splash_daltavia_adv;
}
