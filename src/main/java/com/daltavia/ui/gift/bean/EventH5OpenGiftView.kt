/*
 * Event (EventBus): a web page asks the screen under it to open its gift panel; url is the page's.
 */
package com.daltavia.ui.gift.bean

class EventH5OpenGiftView(val url: String?)
