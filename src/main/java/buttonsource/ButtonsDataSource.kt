/*
 * Asks the server for the family entry task's highlight text of a room (the room buttons' key);
 * "" when there is none or the request failed.
 */
package buttonsource

class ButtonsDataSource(private val api: ButtonsApi) {
    suspend fun fetchRoomKey(roomId: String, liveId: String, mode: Int): String =
        api.fetchRoomKey(roomId, liveId, mode).await(false)?.data ?: ""
}
