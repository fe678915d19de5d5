/*
 * Hilt's base of CustomPriceFragment. The fragment has no injected fields (its view model comes
 * from viewModels()), so the base is a plain Fragment.
 */
package com.daltavia.ui.me

import androidx.fragment.app.Fragment

abstract class Hilt_CustomPriceFragment : Fragment()
