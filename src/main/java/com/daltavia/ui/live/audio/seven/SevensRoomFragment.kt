/*
 * The seven-seat audio room page of the live-room container; its room comes in the arguments the
 * container gives it.
 */
package com.daltavia.ui.live.audio.seven

import androidx.fragment.app.Fragment

class SevensRoomFragment : Fragment()
