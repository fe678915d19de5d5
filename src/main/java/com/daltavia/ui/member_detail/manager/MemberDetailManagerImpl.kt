/*
 * The member profile's presenter: loads the member shown (GET v3/members/info, or v3/members/mine
 * for the own profile) and hands it to the screen through the MemberDetailView notify methods,
 * queries the relation (RelationSyncManager), unfollows, and opens the report page. Requests still
 * running are cancelled by release.
 */
package com.daltavia.ui.member_detail.manager

import android.content.Context
import android.view.View
import app.api.ApiResultHandler
import callback.Callback2
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.MemberDetailPresenter
import com.daltavia.ui.member_detail.MemberDetailView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router

class MemberDetailManagerImpl(
    private val context: Context,
    private val view: MemberDetailView,
    private val comeFrom: String?,
    private val recomId: String?,
    private val expId: String?,
    private val distance: String?,
    private val pushId: String?
) : MemberDetailPresenter {
    private val calls = mutableListOf<Call<*>>()
    private var targetId: String? = null
    private var target: V2Member? = null
    private var currentMemberId: String? = null
    private var isTargetUser = false
    private var needGuide = false
    private var omitVisitor = 0

    override fun release() {
        calls.forEach { it.cancel() }
        calls.clear()
    }

    private fun loadMember(call: Call<V2Member>, onLoaded: (V2Member) -> Unit, onFailed: (String?) -> Unit) {
        calls.add(call)
        call.enqueue(object : Callback<V2Member> {
            override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
                calls.remove(call)
                val member = response.body()
                if (response.isSuccessful && member != null) onLoaded(member) else onFailed(response.message())
            }

            override fun onFailure(call: Call<V2Member>, t: Throwable) {
                calls.remove(call)
                if (!call.isCanceled) onFailed(t.message)
            }
        })
    }

    override fun requestMemberInfo(targetId: String) {
        this.targetId = targetId
        loadMember(ApiResultHandler.getAppealService().getMemberInfo(targetId, "default", "", ""),
            { notifyDataSetChanged(it) }, { view.notifyEmptyDataView(target == null, it) })
    }

    override fun requestMemberInfoWithCallback(callback: Callback2<V2Member>) {
        val id = targetId ?: return
        loadMember(ApiResultHandler.getAppealService().getMemberInfo(id, "default", "", ""),
            { target = it; callback.onResult(it) }, {})
    }

    override fun requestRelation(id: String?) {
        RelationSyncManager.checkRelation(id, comeFrom ?: "")
    }

    override fun requestMemberDetail(targetId: String?, sceneType: String, omit_visitor: Boolean, isSelf: Boolean) {
        this.targetId = targetId
        omitVisitor = if (omit_visitor) 1 else 0
        view.notifyLoading(View.VISIBLE)
        val api = ApiResultHandler.getAppealService()
        val call = if (isSelf) api.getMyMemberInfo()
        else api.getMemberInfoWithOmit(targetId, sceneType, recomId ?: "", omitVisitor)
        loadMember(call, { notifyDataSetChanged(it) }) { error ->
            view.notifyLoading(View.GONE)
            // A failed reload keeps the member already shown; only a first load shows the empty page.
            view.notifyEmptyDataView(target == null, error)
        }
    }

    override fun notifyDataSetChanged(member: V2Member, isLocalData: Boolean, needRefreshRelation: Boolean) {
        target = member
        view.notifyLoading(View.GONE)
        view.notifyEmptyDataView(false, null)
        view.notifyMemberChanged(member)
        view.notifyTheme()
        view.notifyTitleBar(member)
        view.notifyBaseInfo(member)
        view.notifyViewPager(member)
        view.notifyTableLayout(member, isLocalData)
        view.notifyButtonView(member, isLocalData, needRefreshRelation)
        view.notifyLiveStatus(member)
        // Exposure is tracked for members loaded from the server, not for the cached copy.
        if (!isLocalData) view.notifyTrackExpose(member, omitVisitor)
    }

    override fun setTargetUserState(targetUser: Boolean) {
        isTargetUser = targetUser
    }

    override fun bindTargetMember(target: V2Member, targetId: String) {
        this.target = target
        this.targetId = targetId
    }

    override fun requestTargetMember(targetId: String) = requestMemberInfo(targetId)

    override fun setCurrentMemberId(id: String?) {
        currentMemberId = id
    }

    override fun setNeedGuide(needGuide: Boolean) {
        this.needGuide = needGuide
    }

    /** Opens the report page for the member. */
    override fun report(target: V2Member?, targetId: String?) {
        Router.build("/report/center").withParam("target_id", targetId ?: target?.id).navigate()
    }

    override fun unfollow(targetId: String?) {
        val call = ApiResultHandler.getAppealService().unfollow(targetId)
        calls.add(call)
        call.enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                calls.remove(call)
                if (response.isSuccessful) {
                    RelationSyncManager.refresh(targetId)
                    view.notifyRelationshipStatusChanged()
                }
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                calls.remove(call)
            }
        })
    }
}
