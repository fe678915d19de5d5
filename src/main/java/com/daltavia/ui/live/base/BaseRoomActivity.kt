/*
 * The base of the room screens that are not live video rooms (voice and party rooms). The deep-link
 * handlers test for it to tell whether a room is open behind them.
 */
package com.daltavia.ui.live.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseRoomActivity : AppCompatActivity()
