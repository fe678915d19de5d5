/*
 * The chat rows' medal picture span, under the name the normal message row imports it.
 */
package messages

typealias AliPayRepository = chatmsg.MedalSpan
