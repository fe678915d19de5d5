/*
 * Single-method callback that is handed a SameCityVestMeFragment to act on.
 */
package app.callback2;

import com.galtenix.me.SameCityVestMeFragment;

public interface SameCityFragmentCallback {

	public void applyToSameCityFragment(final SameCityVestMeFragment sameCityFragment);
}
