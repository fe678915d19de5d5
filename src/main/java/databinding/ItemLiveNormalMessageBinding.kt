/*
 * The room chat row's views, under the name the normal message row imports them.
 */
package databinding

typealias ItemLiveNormalMessageBinding = ItemChatNormalMsgBinding
