/*
 * The lucky-box chat row's views, under the name the lucky-box row imports them.
 */
package databinding

typealias ItemChatLuckyBoxBinding = ItemChatLuckyBoxMsgBinding
