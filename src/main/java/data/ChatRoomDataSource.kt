/*
 * The room chat's server calls: the presenter's or a manager's welcome of a member who entered the
 * room (POST v3/video_rooms/welcome_people through CupidApi).
 */
package data

import app.live.repo.CupidApi
import network.ApiCall2
import network.ApiResponse

class ChatRoomDataSource(private val cupidApi: CupidApi) {

    /** type 1 welcomes a stranger, 2 a member; roomId is the room the welcome is sent in. */
    fun welcome(type: Int, targetId: String, cupidId: String?, roomId: String?): Request<Any> =
        Request(cupidApi.postWelcomePeople(type, targetId, cupidId, roomId))

    /** A prepared request; execute sends it (fail: whether a failure is told to the member). */
    class Request<T>(private val call: ApiCall2<T>) {
        suspend fun execute(fail: Boolean = false): ApiResponse<T>? = call.await(fail)
    }
}
