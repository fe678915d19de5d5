/*
 * Hilt's base of MiYouVestFindCPFragment. The fragment has no injected fields, so the base is the
 * app's plain fragment base.
 */
package com.galtenix.live.findlove

import com.daltavia.ui.base.BaseFragment

abstract class Hilt_MiYouVestFindCPFragment : BaseFragment()
