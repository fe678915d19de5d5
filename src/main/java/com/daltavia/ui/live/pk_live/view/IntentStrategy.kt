/*
 * The audio PK board's colours: pink for this room's side, blue for the opponent.
 */
package com.daltavia.ui.live.pk_live.view

object IntentStrategy : PKLiveScoreView.ScoreColors(0xFFFF4081.toInt(), 0xFF448AFF.toInt())
