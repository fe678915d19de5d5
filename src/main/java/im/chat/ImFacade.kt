/*
 * Combines the IM SDK service and the chat-room API into one type.
 */
package im.chat

interface ImFacade : ImSdkService, ChatRoomApi
