/*
 * Posted by WXEntryActivity once the server has answered a WeChat rebind: whether it worked and
 * the server's message.
 */
package com.daltavia.event

class EventWxRebindResult(
    @JvmField val success: Boolean,
    @JvmField val msg: String?
)
