/*
 * Posted on the event bus when a room chat message asks to open the wish list.
 */
package com.obrovan.core.liveroom.ui.chat.event

class EventOpenWishListEvent
