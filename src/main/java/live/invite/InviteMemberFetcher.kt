package live.invite

import com.daltavia.ui.live.base.bean.LiveInviteMember

/**
 * 拉取邀请上麦成员列表的接口
 */
interface InviteMemberFetcher{

    /**
     * 拉取邀请上麦等成员列表
     * @param sceneId 场景id
     * @param page 页码
     * @param roomId 房间id
     * @param liveId 直播id
     * @param onCallBack 拉取到的列表回调
     */
    fun fetchInviteMembers(sceneId: Int, page: Int, roomId: String?, liveId: String?, onCallBack: ((List<LiveInviteMember>?) -> Unit)?)
}
