/*
 * The room chat rows' tap listener, under the name the chat list adapter imports it.
 */
package viewmodel

typealias RewardViewModel = chatmsg.MessageListener
