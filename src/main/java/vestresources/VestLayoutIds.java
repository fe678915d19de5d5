/*
 * Layout ids of the vest match tab.
 */
package vestresources;

import me.daltavia.R;

public final class VestLayoutIds {
  public static int vestCardLayoutId = R.layout.daltavia_fragment_vest_card;
  public static int vestTabMatchLayoutId = R.layout.daltavia_fragments_vest_tab_match;
}
