/*
 * Posted on the event bus when a room chat message asks to show the treasure box.
 */
package com.obrovan.core.liveroom.ui.chat.event

class EvenShowTreasureBox
