/*
 * Hilt's base of VestMeFragment. The fragment has no injected fields, so the base is the me-tab
 * fragment base.
 */
package com.galtenix.me

import com.daltavia.ui.me.BaseTabMeFragment

abstract class Hilt_VestMeFragment : BaseTabMeFragment()
