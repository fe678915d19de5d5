/*
 * Posted when a chat message's button asks the room to open the single-team (join / upgrade / renew) page.
 */
package com.obrovan.core.liveroom.ui.chat.event

class EventJoinSingleTeam
