/*
 * Single-method callback that is handed a MiYouVestMeFragment to act on.
 */
package app.callback2;

import com.galtenix.me.MiYouVestMeFragment;

public interface MiYouFragmentCallback {

	public void applyToMiYouFragment(final MiYouVestMeFragment miYouFragment);
}
