/*
 * Hides the red dot on the me tab when isHide is true.
 */
package com.daltavia.ui.me.events

class EventHideMeRedDot(val isHide: Boolean)
