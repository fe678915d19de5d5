/*
 * The room chat rows' tap listener, under the name the normal message row imports it.
 */
package messages

typealias RewardViewModel = chatmsg.MessageListener
