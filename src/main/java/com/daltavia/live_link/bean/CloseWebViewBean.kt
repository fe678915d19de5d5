/*
 * Event (EventBus) asking the web page opened over the room (the live-link entrance page) to close,
 * posted before a link invite or a link start takes over the room.
 */
package com.daltavia.live_link.bean

class CloseWebViewBean
