/*
 * The dialog-styled invite screen for a member the user liked; while it is on top, the room invite
 * pop-up (LiveInviteDialogActivity) holds back.
 */
package com.daltavia.ui.live.video

import androidx.appcompat.app.AppCompatActivity

class LiveInviteForLikeActivity : AppCompatActivity()
