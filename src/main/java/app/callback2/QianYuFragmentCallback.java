/*
 * Single-method callback that is handed a QianYuVestMeFragment to act on.
 */
package app.callback2;

import com.galtenix.me.QianYuVestMeFragment;

public interface QianYuFragmentCallback {

	public void applyToQianYuFragment(final QianYuVestMeFragment qianYuFragment);
}
