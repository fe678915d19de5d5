/*
 * The seven-room PK server calls behind PkRepositoryImpl: action calls give whether the request
 * succeeded, queries the payload (null when the request failed).
 */
package pk.obralia

import com.daltavia.ui.live.audio.pk.bean.PkEntranceBean
import com.daltavia.ui.live.audio.pk.bean.WindowsShowBean
import java.util.ArrayList

interface SevensPkDataSource {
    suspend fun endPk(pkId: String, roomId: String): Boolean
    suspend fun choosePKMember(targetId: String, roomId: String): Boolean
    suspend fun canStartPK(roomId: String): Boolean
    suspend fun startPK(targetIds: ArrayList<String>, roomId: String, mode: String, chatRoomId: String): Boolean
    suspend fun getWindowShow(hostId: String, roomId: String): WindowsShowBean?
    suspend fun getApplyList(id: String, inviteId: String, memberId: String): Boolean
    suspend fun getPKEntrance(roomId: String): PkEntranceBean?
}
