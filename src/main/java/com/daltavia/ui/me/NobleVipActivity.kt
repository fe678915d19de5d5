/*
 * The noble VIP screen (/me/noble_vip, /schema/buy_noble; extra nobel_vip_room when opened from a room).
 */
package com.daltavia.ui.me

import androidx.appcompat.app.AppCompatActivity

class NobleVipActivity : AppCompatActivity()
