/*
 * The messages page of FriendsDialog's pager when the conversation-dialog switch is off; the dialog
 * only creates it through TabLayoutConfig and keeps the instance.
 */
package com.daltavia.ui.live.video

import androidx.fragment.app.Fragment

class VideoFriendsConversationFragment : Fragment()
