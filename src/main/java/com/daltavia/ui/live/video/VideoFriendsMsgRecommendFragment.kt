/*
 * The "recommended for you" page of FriendsDialog's pager; it receives the sensor time name as an
 * argument.
 */
package com.daltavia.ui.live.video

import androidx.fragment.app.Fragment

class VideoFriendsMsgRecommendFragment : Fragment()
