/*
 * Single-method callback that is handed a MoShuVestMeFragment to act on.
 */
package app.callback2;

import com.galtenix.me.MoShuVestMeFragment;

public interface MoShuFragmentCallback {

	public void applyToMoShuFragment(final MoShuVestMeFragment moShuFragment);
}
