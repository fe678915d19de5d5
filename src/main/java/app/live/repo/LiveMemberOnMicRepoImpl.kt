/*
 * Fetches the members on mic and kicks members from a channel through the ghost-mic service,
 * showing a toast for every failure and for each kick result. Both methods run their call with
 * execute and count a body code of 200 as success.
 */
package app.live.repo

import app.liveroom.api2.GhostMicService
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.liveroom.ui.invite.bean.InviteListMember

/**
 * 上麦成员查询与踢出的实现
 */
class LiveMemberOnMicRepoImpl(
        private val serverDataSource: GhostMicService
) : LiveMemberOnMicRepo {
    private val tag = LiveMemberOnMicRepoImpl::class.java.simpleName

    override suspend fun getOnMicMember(
            roomType: String,
            stId: String?
    ): List<InviteListMember>? {
        // If the call result is null, control skips the let and reaches the generic failure toast
        // and null return.
        serverDataSource.handleGhost(roomType,stId).execute()?.let {
            if (it.body()?.code == 200) {
                //先展示隐身用户
                val ghostList =
                        it.body()?.data?.ghost_members
                                ?: emptyList()
                // Ghost members get a nickname prefix and are placed before the live members. For
                // example, ghosts [A] and members [B, C] give [A, B, C].
                ghostList.forEach {
                    it.nickname = "【隐身用户】${it.nickname}"
                }
                val roomMemberList = it.body()?.data?.live_members
                        ?: emptyList()
                return ghostList + roomMemberList
            } else {
                // A non-200 code shows the server's error text, or a fixed failure message if
                // there is none. It then returns null, not an empty list.
                val error = it.body()?.error ?: "获取失败"
                ToastUtil.show(error)
                return null
            }
        }
        ToastUtil.show("获取失败")
        return null

    }

    override suspend fun kickChannel(
            roomType: String,
            channelId: String,
            targetIds: List<String>?,
            stId: String?
    ): Boolean? {
        val targetList = targetIds
        serverDataSource.kickGhost(roomType,channelId,targetList,stId).execute()?.let {
            // Only code 200 counts as success, so a missing body counts as a failed kick.
            val isSuc  = (it.body()?.code == 200)
            var msg ="踢出成功"
            if (isSuc){
                msg="踢出成功"
            }else{
                msg = it.body()?.error?:"踢出失败"
            }
            ToastUtil.show(msg)
            return isSuc
        }?:run {
            val msg = "踢出失败"
            ToastUtil.show(msg)
            return false
        }

    }
}
