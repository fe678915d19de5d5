/*
 * The account was kicked out by the server; kickoutEvent carries the reason shown to the user.
 */
package com.daltavia.ui.logout.events

import com.daltavia.ui.login.bean.KickoutEvent

class EventKickout(val kickoutEvent: KickoutEvent)
