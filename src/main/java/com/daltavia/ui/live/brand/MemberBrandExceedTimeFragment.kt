/*
 * A headless fragment that screens showing the member's brand (wreath) add to follow its expiry;
 * the argument "mode" tells which screen holds it (2: the me tab). It has no view of its own.
 */
package com.daltavia.ui.live.brand

import androidx.fragment.app.Fragment

class MemberBrandExceedTimeFragment : Fragment() {
    /** The holder's mode from the arguments (0 when none is given). */
    val mode: Int get() = arguments?.getInt("mode") ?: 0
}
