/*
 * The chat bubble shop screen (VIP privileges page, /schema/setting_bubbles).
 */
package com.daltavia.ui.me

import androidx.appcompat.app.AppCompatActivity

class MsgBubbleShopActivity : AppCompatActivity()
