/*
 * Implements a member-card repository for a live video room. Each method forwards one user action
 * to a remote endpoint, the chat-room API, the permission store or a relationship manager, and a
 * nested callback class turns the reply into a toast, an error-handler call or a call to the
 * caller's lambda. Two suspend methods run a blocking request and publish the result on shared
 * flows, which observers read through observeCurrentMember and observeOnlineStatus. These flows
 * keep no replay, so a collector must already be subscribed when a value is emitted.
 */
package app.member

import android.content.Context
import api.appeal.PermissionDialogHelper
import app.api.ApiResultHandler
import app.api.ApiService
import callback.ResultCallback
import toast.ToastUtil
import util.NetworkUtils
import im.ImManager
import zj.ActionLog
import app.network3.NetworkManager
import permission.PermissionModule
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import navigation.RouterHelper
import tracker.ActionTracker
import util.ContextUtils
import util.StringUtils
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.common.api.ResponseBaseBean
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.live.RoomRole
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.friend.RelationshipButtonManager
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.business.membercard.repo.bean.ManagersCheck
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.login.bean.KickoutEvent
import com.daltavia.ui.me.bean.FriendRequest
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.view.common.CustomLoadingButton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class LiveMemberCardRepo(private val dataSource: MemberApi) : RoomApi {

    /**
     * Neither flow has replay or buffer. emit suspends until every current collector has taken the
     * value, and when nobody is collecting the value is simply dropped.
     */
    private val memberFlow = MutableSharedFlow<V2Member>()
    /**
     * The first component is always true as emitted here. The second holds the manager ids from
     * checkManagers, or null when the reply or its data is missing.
     */
    private val managerFlow = MutableSharedFlow<Pair<Boolean, List<Long>?>>()

    override fun observeCurrentMember(): Flow<V2Member> {
        return memberFlow
    }

    override fun observeOnlineStatus(): Flow<Pair<Boolean, List<Long>?>> {
        return managerFlow
    }

    /**
     * Nothing is sent until the permission store reports a grant. BrarinexInvitePermissionListener
     * then issues the invite request with the same target and scene.
     */
    override fun openChat(mContext: Context, targetId: String?, sceneId: String?) {
        PermissionModule.getPermissionStore().requestPermissions(
            mContext,
            arrayOf(PermissionGroups.INVITE_AUDIO, PermissionTypes.INVITE_EXP),
            BrarinexInvitePermissionListener(targetId, sceneId, mContext)
        )
    }

    /**
     * The callback runs onSuccess only when the enableKick reply has enable == 1. Otherwise the
     * user sees a message, and sceneId is not used.
     */
    override fun followMember(targetId: String?, sceneId: String?, onSuccess: () -> Unit) {
        ApiResultHandler.getAppealService().enableKick(targetId)
            .enqueue(EnableKickCallback(onSuccess))
    }

    /**
     * execute() blocks the calling thread until the reply arrives. The category argument is not
     * forwarded; the request always carries "gravity" and prefetch = 1.
     */
    override suspend fun getMemberInfo(targetId: String?, scene: String?, sceneId: String?, category: String?) {
        val response = dataSource.getMemberInfo(targetId, scene, sceneId, category = "gravity", omit_visitor = 1).execute()
        val data = response?.data
        // When the reply is null, unsuccessful or has no data, the method returns without
        // emitting, so collectors receive nothing and no error is shown.
        if (response == null || !response.isSuccess() || data == null) return
        memberFlow.emit(data)
    }

    /**
     * Sends a member update with a fixed reason to the chat room. If getChatRoomApi() returns
     * null, the safe call skips the request and onSuccess is never invoked.
     */
    override fun checkInRoom(sceneId: String?, chatRoomId: String?, targetId: String?, onSuccess: (Boolean) -> Unit) {
        val map: HashMap<String, Any> = HashMap()
        map["reason"] = "违规"

        // KickoutCallback reports true on success and false on exception or failure code.
        ImManager.getChatRoomApi()?.updateMember(chatRoomId, targetId, map, KickoutCallback(onSuccess, sceneId, chatRoomId, targetId))
    }

    override fun getRelationshipStatus(targetId: String, onSuccess: (RelationshipStatus) -> Unit) {
        RelationshipButtonManager(AppContextHolder.get()).checkRelationship(targetId, RelationshipStatusListener(onSuccess))
    }

    /**
     * Issues a gag request lasting length seconds. GagCallback passes the returned RoomRole, or
     * null, to onSuccess.
     */
    override fun getRoleList(sceneId: String?, targetId: String?, length: Int, onSuccess: (RoomRole?) -> Unit) {
        ApiResultHandler.getAppealService()
            .gagVideoRoomMember(sceneId, targetId, length)
            .enqueue(GagCallback(onSuccess, sceneId, targetId, length))
    }

    /**
     * ExtInfoCallback calls onSuccess only for a successful HTTP reply whose body has code 0.
     * Failures are silent.
     */
    override fun getRoomExtInfo(targetId: String, roomId: String?, liveId: String?, roomType: Int, onSuccess: (ExtInfoBean) -> Unit) {
        ApiResultHandler.getAppealService().getVideoRoomMemberExtInfo(targetId, roomId, liveId, roomType)
            .enqueue(ExtInfoCallback(onSuccess))
    }

    override fun updateRoomRole(
        targetId: String?,
        sceneId: String?,
        role: String,
        status: String,
        onSuccess: (RoomRole?) -> Unit
    ) {
        ApiResultHandler.getAppealService()
            .updateVideoRoomRole(sceneId, targetId, role, status)
            .enqueue(SetRoomRoleCallback(onSuccess))
    }


    /**
     * Suspend only by signature; the request itself is enqueued asynchronously.
     */
    override suspend fun switchScene(sceneId: String?, targetId: String?, recomId: String?, newSceneId: String, newSceneType: String, onSuccess: () -> Unit) {
        // With an empty sceneId, neither the navigation nor the request happens.
        if (StringUtils.isEmpty(sceneId)) return

        // Navigation runs before the request is sent and does not wait for its outcome.
        RouterHelper.MomentRouter.getInstance().open("/gift/", DotApiModel().page("3_free"))
        ApiResultHandler.getAppealService().sendGiftWithScene(
            1,
            targetId,
            "FreeFriendRequest",
            sceneId,
            1,
            "", 0,
            0,
            0,
            recomId,
            newSceneId,
            newSceneType
        ).enqueue(FreeFriendRequestCallback(onSuccess))
    }

    /** The free friend request of switchScene, sent in the chat room's scene. */
    override suspend fun requestFreeAddFriend(targetId: String?, targetName: String?, chatRoomId: String?, chatRoomType: String?, url: String?, onSuccess: () -> Unit) =
        switchScene(chatRoomId, targetId, null, chatRoomId ?: "", chatRoomType ?: "", onSuccess)

    /**
     * Blocks on checkManagers and emits the result on managerFlow for observeOnlineStatus
     * collectors.
     */
    override suspend fun fetchRoomRoles(
        roomId: String?,
        targetIdList: List<String>?
    ) {
        val check = ManagersCheck()
        // A non-numeric roomId becomes null rather than throwing.
        check.room_id = roomId?.toLongOrNull()
        // ids that are not numbers are sent as 0
        check.target_list = targetIdList?.map { it.toLongOrNull() ?: 0L }
        val response = dataSource.checkManagers(check).execute()
        // Emits even when the reply is null. In that case the pair is (true, null).
        managerFlow.emit(Pair(true, response?.data?.manager_ids))
    }

    /**
     * page is not used. The friend request is sent with fixed source, type and flag values, and
     * the listener returns the new conversation id.
     */
    override fun postSuperLike(targetId: String, page: String?, pageTitle: String?, recom_id: String?, onSuccess: (String?) -> Unit) {
        RelationshipButtonManager(AppContextHolder.get()).requestFriend(targetId, "click_request_friend%page_live_video_room", "conversation", "0", 1,
            pageTitle, recom_id, FriendRequestListener(onSuccess))
    }

    /**
     * Used only as the permission-store listener from openChat. It holds the target, scene and
     * context that the invite needs.
     */
    class BrarinexInvitePermissionListener(private val targetId: String?, private val sceneId: String?, private val context: Context) : PermissionDialogHelper.DefaultPermissionListener() {
        override fun onGranted(permissions: MutableList<String>): Boolean {
            // The invite is sent before delegating to the base listener, and the base result is
            // returned unchanged.
            NetworkManager.getInstance().createService(ApiService::class.java)
                .inviteLoveRoomBrarinex(targetId, sceneId)
                .enqueue(BrarinexInviteCallback(context, targetId, sceneId))
            return super.onGranted(permissions)
        }

        class BrarinexInviteCallback(private val context: Context, private val targetId: String?, private val sceneId: String?) : Callback<ResponseBaseBean<ApiResult?>> {
            override fun onFailure(call: Call<ResponseBaseBean<ApiResult?>>, t: Throwable) {
                // With no network connection, failures and replies are both dropped without any
                // message.
                if (!NetworkUtils.isNetworkConnected(context)) return

                ApiResultHandler.showExceptionToast(context, "请求失败：", t)
            }

            override fun onResponse(call: Call<ResponseBaseBean<ApiResult?>>, response: Response<ResponseBaseBean<ApiResult?>>) {
                if (!NetworkUtils.isNetworkConnected(context)) return

                if (response.isSuccessful) {
                    // A missing body counts as code 0, so it takes the success branch. For
                    // example, code 200 shows the sent toast, while any code above 200 goes to the
                    // else branch.
                    if ((response.body()?.code ?: 0) <= 200) {
                        ToastUtil.show("邀请已发出，请静待佳音")
                    } else {
                        val params = mutableMapOf(
                            "target_id" to targetId,
                            "room_id" to sceneId
                        )

                        // The event is logged before the result is handed to
                        // handleResultWithParams, together with the invite path and the target and
                        // room parameters.
                        ActionLog.record(ActionLog.Type.BRARINEX_VIDEO.value)
                        ApiResultHandler.handleResultWithParams(
                            context,
                            "click_brarinex_video_no_rose%page_live_video_room",
                            context?.getString(R.string.url_brarinex_rose),
                            sceneId,
                            ApiResult(response.body()?.code ?: 0, response.body()?.error),
                            url = "/v3/video_room/love_room/brarinex/invite",
                            params = params
                        )
                    }
                }
            }
        }
    }

    class EnableKickCallback(private val onSuccess: () -> Unit) : Callback<ApiResult> {
        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            ApiResultHandler.showExceptionToast(AppContextHolder.get(), "请求失败：", t)
        }

        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            if (response.isSuccessful) {
                val apiResult = response.body()
                // A successful reply with a null body does nothing.
                if (apiResult != null) {
                    if (apiResult.enable == 1) {
                        onSuccess.invoke()
                    } else {
                        ToastUtil.show(apiResult.msg)
                    }
                }
            } else {
                // An HTTP error is passed to requestWithoutRoom with the endpoint path and an
                // empty parameter map.
                ApiResultHandler.requestWithoutRoom(AppContextHolder.get(), response, "/v3/video_rooms/enable_kick", mutableMapOf<String, Any>())
            }
        }
    }

    class FreeFriendRequestCallback(private val onSuccess: () -> Unit) : Callback<GiftConsumeRecord> {
        override fun onFailure(call: Call<GiftConsumeRecord>, t: Throwable) {
            // When the application context is not valid, the failure is ignored.
            if (!ContextUtils.isValid(AppContextHolder.get())) return

            ApiResultHandler.showExceptionToast(AppContextHolder.get(), "请求失败", t)
        }

        override fun onResponse(call: Call<GiftConsumeRecord>, response: Response<GiftConsumeRecord>) {
            if (response.isSuccessful) {
                // onSuccess requires both a successful reply and a non-null body. An error only
                // shows a toast.
                if (response.body() != null) {
                    onSuccess.invoke()
                }
            } else {
                ToastUtil.show("申请好友失败")
            }
        }
    }

    class GagCallback(private val onSuccess: (RoomRole?) -> Unit, private val sceneId: String?, private val targetId: String?, private val length: Int) : Callback<RoomRole> {
        override fun onFailure(call: Call<RoomRole>?, t: Throwable?) {
            // onSuccess receives null on transport failure, so the caller can reset its state
            // before the toast appears.
            onSuccess.invoke(null)
            ApiResultHandler.showExceptionToast(AppContextHolder.get(), "请求失败", t)
        }

        override fun onResponse(call: Call<RoomRole>?, response: Response<RoomRole>) {
            // Invoked before the success check. For an unsuccessful HTTP reply, body() is null, so
            // the caller receives null there too.
            onSuccess.invoke(response.body())
            if (response.isSuccessful) {
                // When the body is null, a generic text is shown instead of the gag or ungag
                // message.
                ToastUtil.show(response.body()?.let { if (it.is_gag) "已禁言" else "已取消禁言" } ?: "成功")
            } else {
                // The error handler gets the gag path built from sceneId and the target id and
                // duration as parameters.
                ApiResultHandler.requestWithoutRoom(AppContextHolder.get(), response, "/v3/video_rooms_new/" + sceneId + "/gag", mutableMapOf("target_id" to targetId, "gag_seconds" to length))
            }
        }
    }

    class KickoutCallback(private val onSuccess: (Boolean) -> Unit, private val sceneId: String?, private val chatRoomId: String?, private val targetId: String?) :
        ResultCallback<Unit> {
        override fun onSuccess(result: Unit) {
            onSuccess.invoke(true)
            ToastUtil.show("已踢出")

            // Inside the tracking lambda, this is the event's parameter map, and trackKickout
            // fills it.
            ActionTracker.getInstance().track("feature/live/${KickoutEvent.THREE_VIDEO_ROOM}/kickout_room_success") {
                trackKickout(sceneId, chatRoomId, targetId, this)
            }
        }

        override fun onException(exception: Throwable?) {
            onSuccess.invoke(false)
            ToastUtil.show(ApiResultHandler.getExceptionText(AppContextHolder.get(), "请求失败",  exception))
        }

        override fun onFailed(code: Int) {
            // Only code 404 shows a message. Every failure code still reports false.
            if (code == 404) {
                ToastUtil.showLong("该嘉宾已离开房间")
            }
            onSuccess.invoke(false)
        }

        companion object {
            @JvmStatic
            fun trackKickout(roomId: String?, nimRoomId: String?, roomMember: String?, params: HashMap<String, String>) {
                params["kickout_room_type"] = KickoutEvent.THREE_VIDEO_ROOM
                params["kickout_room_id"] = roomId ?: ""
                params["kickout_nim_room_id"] = nimRoomId ?: ""
                params["kickout_room_member"] = roomMember ?: ""
                params["kickout_room_time"] = System.currentTimeMillis().toString()
            }
        }
    }

    class ExtInfoCallback(private val onSuccess: (ExtInfoBean) -> Unit) : Callback<ExtInfoBean> {
        override fun onFailure(call: Call<ExtInfoBean>, t: Throwable) {
        }

        override fun onResponse(call: Call<ExtInfoBean>, response: Response<ExtInfoBean>) {
            if (response.isSuccessful) {
                val result = response.body()
                // A successful HTTP reply whose body has a non-zero code is ignored.
                if (result != null && result.code == 0) {
                    onSuccess.invoke(result)
                }
            }
        }
    }

    class FriendRequestListener(private val onSuccess: (String?) -> Unit) : RelationshipButtonManager.ButtonCallback() {
        override fun onStatus(status: Int, result: Any?, resultType: Int): Boolean {
            // Only a friend request that succeeded and returned a FriendRequest produces a
            // callback. The base handling always runs afterwards through super.
            if (resultType == RelationshipButtonManager.requestType
                    && status == RelationshipButtonManager.successStatus) {
                if (result != null && result is FriendRequest) {
                    onSuccess.invoke(result.conversation_id)
                }
            }
            return super.onStatus(status, result, resultType)
        }
    }

    /**
     * onSuccess is called exactly once per request, with the RoomRole on success and null on any
     * failure.
     */
    class SetRoomRoleCallback(private val onSuccess: (RoomRole?) -> Unit) : Callback<RoomRole> {
        override fun onFailure(call: Call<RoomRole>, t: Throwable) {
            onSuccess.invoke(null)
            ApiResultHandler.showExceptionToast(AppContextHolder.get(), "设置失败", t)
        }

        override fun onResponse(call: Call<RoomRole>, response: Response<RoomRole>) {
            if (response.isSuccessful) {
                ToastUtil.show("设置成功")
                onSuccess.invoke(response.body())
            } else {
                onSuccess.invoke(null)
                // The error reply goes to handleResponse after the caller has already been told
                // null.
                ApiResultHandler.handleResponse(AppContextHolder.get(), response)
            }
        }
    }

    class RelationshipStatusListener(private val onSuccess: (RelationshipStatus) -> Unit) : RelationshipButtonManager.ButtonCallback() {
        override fun onResult(relationship: RelationshipStatus?, button: CustomLoadingButton?, buttonType: Int): Boolean {
            // A null relationship is not forwarded, but the base result is still returned.
            if (relationship != null) {
                onSuccess.invoke(relationship)
            }
            return super.onResult(relationship, button, buttonType)
        }
    }
}
