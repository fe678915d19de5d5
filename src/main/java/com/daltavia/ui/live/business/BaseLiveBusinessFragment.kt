/*
 * The base of the live room's business fragments (route /live/base_live_business). Each business
 * piece of a room is a fragment of its own that the room container adds; this base is the plain
 * fragment they share.
 */
package com.daltavia.ui.live.business

import androidx.fragment.app.Fragment

open class BaseLiveBusinessFragment : Fragment()
