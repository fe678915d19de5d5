/*
 * LiveTopicAnimFragment (being written by h32c).
 */
package com.daltavia.ui.live.video

import androidx.fragment.app.Fragment

class LiveTopicAnimFragment : Fragment()
