/*
 * The cp room list: the outcome of one page request.
 */
package cproom

class CpRoomListModel {
    sealed class CpRoomListResult {
        data class Success(val rooms: List<Any?>) : CpRoomListResult()

        data class Error(val message: String) : CpRoomListResult()
    }
}
