/*
 * The seven-room PK calls (SevensPkViewModel): entrance, result window, start / can-start /
 * choose / end a PK and the apply list. PkRepositoryImpl hands each to the SevensPkDataSource.
 */
package pk.obralia

import com.daltavia.ui.live.audio.pk.bean.PkEntranceBean
import com.daltavia.ui.live.audio.pk.bean.WindowsShowBean
import java.util.ArrayList

interface PkRepository {
    suspend fun endPk(pkId: String, roomId: String): Boolean
    suspend fun choosePKMember(targetId: String, roomId: String): Boolean
    suspend fun canStartPK(roomId: String): Boolean
    suspend fun startPK(targetIds: ArrayList<String>, roomId: String, mode: String, chatRoomId: String): Boolean
    suspend fun getWindowShow(hostId: String, roomId: String): WindowsShowBean?
    suspend fun getApplyList(id: String, inviteId: String, memberId: String): Boolean
    suspend fun getPKEntrance(roomId: String): PkEntranceBean?
}
