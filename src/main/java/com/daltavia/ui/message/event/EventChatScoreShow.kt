/*
 * A chat earned the member points; the main screen shows the score dialog.
 */
package com.daltavia.ui.message.event

class EventChatScoreShow(val score: Int)
