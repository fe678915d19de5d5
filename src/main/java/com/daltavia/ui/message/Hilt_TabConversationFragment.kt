/*
 * Hilt's base of TabConversationFragment. The fragment has no injected fields, so the base is a
 * plain Fragment.
 */
package com.daltavia.ui.message

import androidx.fragment.app.Fragment

abstract class Hilt_TabConversationFragment : Fragment()
