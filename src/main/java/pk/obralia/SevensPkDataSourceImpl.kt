/*
 * Implements the PK data source by running each dataApi call synchronously with execute() inside
 * suspend functions and turning the result into a Boolean or a bean. Action calls report only
 * whether the response succeeded. Query calls return the parsed payload. A null result becomes
 * false or null instead of an exception.
 */
package pk.obralia

import com.daltavia.ui.live.audio.pk.bean.PkEntranceBean
import com.daltavia.ui.live.audio.pk.bean.WindowsShowBean

import java.util.ArrayList

class SevensPkDataSourceImpl(private val dataApi: PkDataApi) : SevensPkDataSource {

    // 结束PK
    override suspend fun endPk(pkId: String, roomId: String): Boolean {
        // The return inside apply exits endPk itself, so a null from execute() yields false and
        // nothing after the block runs.
        dataApi.endPk(pkId, roomId).execute().apply {
            return this?.isSuccessful ?: false
        }
    }

    override suspend fun choosePKMember(targetId: String, roomId: String): Boolean {
        dataApi.choosePKMember(targetId, roomId).execute().apply {
            return this?.isSuccessful ?: false
        }
    }

    // 是否能发起pk
    override suspend fun canStartPK(roomId: String): Boolean {
        // Unlike the other Boolean methods, the answer comes from the payload, not the status: a
        // response whose data is null gives false.
        dataApi.canStartPK(roomId).execute(true).apply {
            return this?.data() ?: false
        }
    }


    override suspend fun startPK(
        targetIds: ArrayList<String>, roomId: String, mode: String, chatRoomId: String
    ): Boolean {
        dataApi.startPK(targetIds, roomId, mode, chatRoomId).execute().apply {
            return this?.isSuccessful ?: false
        }
    }

    override suspend fun getWindowShow(hostId: String, roomId: String): WindowsShowBean? {
        dataApi.getWindowShow(hostId, roomId).execute(true).apply {
            return this?.data()
        }
    }

    override suspend fun getApplyList(id: String, inviteId: String, memberId: String): Boolean {
        dataApi.getApplyList(id, inviteId, memberId).execute().apply {
            return this?.isSuccessful ?: false
        }
    }

    // pk入口信息
    override suspend fun getPKEntrance(roomId: String): PkEntranceBean? {
        dataApi.getPKEntrance(roomId).execute().apply {
            return this?.data()
        }
    }

}
