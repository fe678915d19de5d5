/*
 * Single-method callback that is handed a VestMeFragment to act on.
 */
package app.callback2;

import com.galtenix.me.VestMeFragment;

public interface VestMeFragmentCallback {

	public void applyToVestMeFragment(final VestMeFragment vestMeFragment);
}
