/*
 * The gift panel request (SendGiftBridge) under the name the chat title bar posts it by.
 */
package quadelio

typealias QuadeLioEvent = SendGiftBridge
