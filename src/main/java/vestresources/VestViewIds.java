/*
 * View ids of the vest match tab.
 */
package vestresources;

import me.daltavia.R;

public final class VestViewIds {
  public static int matchTabLayoutId = R.id.match_tab_layout;
  public static int matchTabVpId = R.id.match_tab_vp;
  public static int matchTabFlId = R.id.match_tab_fl;
}
