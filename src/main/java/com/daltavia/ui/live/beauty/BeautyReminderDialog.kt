/*
 * BeautyReminderDialog (being written by h32c).
 */
package com.daltavia.ui.live.beauty

import androidx.fragment.app.DialogFragment

class BeautyReminderDialog : DialogFragment()
