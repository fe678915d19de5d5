/*
 * Posted when the member's avatar upload has finished, so screens showing the avatar reload it.
 */
package com.daltavia.ui.me.events

class EventUploadAvatar
