/*
 * Gathers live-room member operations behind one interface. Two observe methods expose the current
 * member and the online state. The remaining methods act on a target member within a scene.
 * Suspend methods return Unit, and callback methods report only success, since no signature
 * carries an error parameter.
 */
package app.member

import kotlinx.coroutines.flow.Flow
import android.content.Context
import com.daltavia.model.live.RoomRole
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import callback.Action

interface RoomApi {
    /**
     * 当前用户
     * */
    fun observeCurrentMember(): Flow<V2Member>

    /**
     * 用户在线状态
     * */
    fun observeOnlineStatus(): Flow<Pair<Boolean, List<Long>?>>

    /**
     * 获取直播间观众列表
     *
     * @param [roomId] 直播间ID
     * @param [targetIdList] 需要查询的targetId列表
     * */
    suspend fun fetchRoomRoles(
        roomId: String?,
        targetIdList: List<String>?
    )

    /**
     * 打开单聊界面
     * */
    fun openChat(mContext: Context, targetId: String?, sceneId: String?)

    /**
     * 切换直播间
     *
     * @param [sceneId] 来源直播间Id
     * @param [targetId] 目标id
     * @param [recomId] 推荐id
     * @param [newSceneId] 目标直播间Id
     * @param [newSceneType] 目标直播间类型
     * @param [onSuccess] 成功回调
     * */
    suspend fun switchScene(
        sceneId: String?,
        targetId: String?,
        recomId: String?,
        newSceneId: String,
        newSceneType: String,
        onSuccess: Action<Unit>
    )

    /**
     * 关注用户
     *
     * @param [targetId] 目标id
     * @param [sceneId] sceneId
     * @param [onSuccess] 成功回调
     * */
    fun followMember(targetId: String?, sceneId: String?, onSuccess: Action<Unit>)

    /**
     * The relationship with the target is delivered only through onSuccess.
     */
    fun getRelationshipStatus(targetId: String, onSuccess: (RelationshipStatus) -> Unit)

    /**
     * category defaults to null, so callers may omit it, and the call returns Unit, so it hands no
     * member back to its caller.
     */
    suspend fun getMemberInfo(targetId: String?, scene: String?, sceneId: String?, category: String? = null)

    /**
     * Takes both a scene id and a chat room id, and answers through a Boolean passed to onSuccess.
     */
    fun checkInRoom(
        sceneId: String?,
        chatRoomId: String?,
        targetId: String?,
        onSuccess: (Boolean) -> Unit
    )

    /**
     * length is passed along with the scene and target ids, and the outcome arrives as a RoomRole.
     */
    fun getRoleList(sceneId: String?, targetId: String?, length: Int, onSuccess: (RoomRole?) -> Unit)

    /**
     * role and status are plain strings, so this signature does not limit their values.
     */
    fun updateRoomRole(targetId: String?, sceneId: String?, role: String, status: String, onSuccess: (RoomRole?) -> Unit)

    /**
     * Only targetId is required; page, pageTitle and recom_id default to null.
     */
    fun postSuperLike(targetId: String, page: String? = null, pageTitle: String? = null, recom_id: String? = null, onSuccess: (String?) -> Unit)

    /**
     * roomType is an Int while the ids are strings.
     */
    fun getRoomExtInfo(targetId: String, roomId: String?, liveId: String?, roomType: Int, onSuccess: (ExtInfoBean) -> Unit)

    /**
     * 免费加好友：向目标发出免费好友申请（FreeFriendRequest），场景为 chatRoomId / chatRoomType
     * */
    suspend fun requestFreeAddFriend(
        targetId: String?,
        targetName: String?,
        chatRoomId: String?,
        chatRoomType: String?,
        url: String?,
        onSuccess: Action<Unit>
    )

}
