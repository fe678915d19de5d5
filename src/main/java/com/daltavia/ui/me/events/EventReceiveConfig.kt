/*
 * Posted when the remote configuration has been loaded.
 */
package com.daltavia.ui.me.events

class EventReceiveConfig
