/*
 * Hilt's base of MiYouVestCPRoomListFragment. The fragment has no injected fields (its view model
 * comes from the plain viewModels factory), so the base is the list fragment base with the empty
 * page and getDataWithRefresh.
 */
package com.galtenix.live.findlove

import com.daltavia.ui.base.DaltaviaBaseFragment

abstract class Hilt_MiYouVestCPRoomListFragment : DaltaviaBaseFragment()
