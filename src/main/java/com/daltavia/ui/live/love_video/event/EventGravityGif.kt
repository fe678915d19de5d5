/*
 * A gift effect finished playing; screens waiting to offer "keep giving" check their state.
 */
package com.daltavia.ui.live.love_video.event

class EventGravityGif
