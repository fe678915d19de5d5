/*
 * A matchmaker's video invitation shown as a dialog-styled screen.
 */
package com.daltavia.ui.matchmaker

import androidx.appcompat.app.AppCompatActivity

class ChatVideoInviteActivity : AppCompatActivity()
