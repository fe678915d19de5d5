/*
 * Single-method callback that is handed a TianXingVestMeFragment to act on.
 */
package app.callback2;

import com.galtenix.me.TianXingVestMeFragment;

public interface TianXingFragmentCallback {

	public void applyToTianXingFragment(final TianXingVestMeFragment tianXingFragment);
}
