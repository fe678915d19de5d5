/*
 * Shows (isShow) or hides the red dot of the bottom tab named tagName ("me", "live_love").
 */
package com.daltavia.event

class EventShowMeRedDot(val isShow: Boolean, val tagName: String?)
