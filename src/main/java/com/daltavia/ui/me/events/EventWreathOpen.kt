/*
 * Tells the me tab that the head wreath was switched: isHide true shows the wreath on the avatar and
 * reloads the member, false hides it.
 */
package com.daltavia.ui.me.events

class EventWreathOpen(val isHide: Boolean)
