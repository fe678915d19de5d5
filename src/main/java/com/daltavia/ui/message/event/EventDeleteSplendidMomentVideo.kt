/*
 * Posted on the EventBus when a member's splendid-moment video was deleted, so pages listing it
 * drop it.
 */
package com.daltavia.ui.message.event

class EventDeleteSplendidMomentVideo(val videoId: Int)
