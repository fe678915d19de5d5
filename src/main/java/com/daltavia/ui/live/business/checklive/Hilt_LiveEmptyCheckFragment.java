/*
 * Base of LiveEmptyCheckFragment in place of Hilt's generated one. The fragment declares no injected
 * members, so, as with the other Hilt_ bases in the tree, the base is the plain live business
 * fragment it extends.
 */
package com.daltavia.ui.live.business.checklive;

import com.daltavia.ui.live.business.BaseLiveBusinessFragment;

/**
 * Sets up dependency injection for {@link LiveEmptyCheckFragment}.
 */
public abstract class Hilt_LiveEmptyCheckFragment extends BaseLiveBusinessFragment {
}
