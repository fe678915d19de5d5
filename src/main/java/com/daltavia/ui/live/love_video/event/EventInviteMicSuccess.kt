/*
 * EventBus event: a mic invite in the 1v1 room was accepted, so the pending apply count resets.
 */
package com.daltavia.ui.live.love_video.event

class EventInviteMicSuccess
