/*
 * The member left a video room; the main screen may offer to share an invite.
 */
package com.daltavia.ui.live.video.events

class EventVideoRoomExit
