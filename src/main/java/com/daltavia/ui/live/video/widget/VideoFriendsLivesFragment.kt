/*
 * The friend-footprint page of FriendsDialog's pager; the dialog only creates it through
 * TabLayoutConfig and keeps the instance.
 */
package com.daltavia.ui.live.video.widget

import androidx.fragment.app.Fragment

class VideoFriendsLivesFragment : Fragment()
