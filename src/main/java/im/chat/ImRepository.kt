/*
 * Implements the facade by delegating every call to the two constructor arguments.
 */
package im.chat

class ImRepository(val imApiRepo: ChatRoomApi, val imSdkService: ImSdkService) : ImFacade, ChatRoomApi by imApiRepo, ImSdkService by imSdkService
