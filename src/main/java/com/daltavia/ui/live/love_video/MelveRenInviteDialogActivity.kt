/*
 * An invitation into a MelveRen (love video) room, shown as a dialog-styled screen.
 */
package com.daltavia.ui.live.love_video

import androidx.appcompat.app.AppCompatActivity

class MelveRenInviteDialogActivity : AppCompatActivity()
