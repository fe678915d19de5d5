/*
 * Passes every PkRepository call straight to the SevensPkDataSource it is given, with no caching,
 * retries or mapping. Its results, including false and null outcomes, are exactly those of the
 * data source.
 */
package pk.obralia

import com.daltavia.ui.live.audio.pk.bean.PkEntranceBean
import com.daltavia.ui.live.audio.pk.bean.WindowsShowBean

import java.util.ArrayList

class PkRepositoryImpl(private val sevensPkDataSource: SevensPkDataSource) : PkRepository {
    override suspend fun endPk(pkId: String, roomId: String) =
        sevensPkDataSource.endPk(pkId, roomId)

    override suspend fun choosePKMember(targetId: String, roomId: String) =
        sevensPkDataSource.choosePKMember(targetId, roomId)


    /**
     * This result is the server's permission flag from the response data, while endPk,
     * choosePKMember, startPK and getApplyList report only request success.
     */
    override suspend fun canStartPK(
        roomId: String
    ) = sevensPkDataSource.canStartPK(roomId)

    override suspend fun startPK(
        targetIds: ArrayList<String>, roomId: String, mode: String, chatRoomId: String
    ): Boolean = sevensPkDataSource.startPK(targetIds, roomId, mode, chatRoomId)

    override suspend fun getWindowShow(
        hostId: String, roomId: String
    ): WindowsShowBean? = sevensPkDataSource.getWindowShow(hostId, roomId)

    override suspend fun getApplyList(id: String, inviteId: String, memberId: String) =
        sevensPkDataSource.getApplyList(id, inviteId, memberId)

    override suspend fun getPKEntrance(
        roomId: String
    ): PkEntranceBean? = sevensPkDataSource.getPKEntrance(roomId)

}
