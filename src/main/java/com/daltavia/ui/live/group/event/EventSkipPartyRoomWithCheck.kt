/*
 * EventBus event posted by the video_rooms scheme (family task): open this video room unless the
 * user is already in the current one.
 */
package com.daltavia.ui.live.group.event

class EventSkipPartyRoomWithCheck(val videoRoomId: String?)
