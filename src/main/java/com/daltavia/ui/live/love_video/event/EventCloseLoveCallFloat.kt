/*
 * Asks the love-call float window to close (LoveCallFloatViewManager destroys it).
 */
package com.daltavia.ui.live.love_video.event

class EventCloseLoveCallFloat
