/*
 * Shared base of the vest member profile fragments (routes /member/detail/fragment_vest,
 * fragment_miyou_vest, fragment_qianyu_vest). Like MemberDetailBaseFragment it reads the launch
 * arguments, and on lazy load builds a MemberDetailManagerImpl presenter that loads the member and
 * calls back the notify* hooks; the subclasses inflate their own layout, bind it as
 * MemberDetailBinding2 and draw the header, album, tabs and follow buttons in those hooks. The
 * right button (更多) edits the own profile or opens the menu for another member (取消关注 /
 * 举报 / 拉黑); notifyTheme lays the downloaded theme picture behind the page.
 */
package com.daltavia.ui.member_detail

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.configuration.DownloadUtil
import app.network2.DataCallback
import block.BlockManager
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.business.membercard.view.menu.model.PopupMenuModel
import com.daltavia.ui.me.bean.RelationshipStatus
import density.DensityUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popup.PopupMenuHelper
import popup.menu.PopupMenuAdapter
import androidx.fragment.app.FragmentManager
import app.account.AccountInfoManager
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventUploadImage
import com.daltavia.ui.member_detail.manager.MemberDetailManagerImpl
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.tablayout.TabLayoutManager
import me.daltavia.R
import momentevents.MomentEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.binding.MemberDetailBinding2
import util.StringUtils
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.me.bean.Member
import com.obrovan.core.common.utils.ToastUtil
import live.syrivel.AddFriendManager
import zj.SensorsTracker

abstract class VestMemberDetailBaseFragment : BaseFragment(), MemberDetailView, View.OnClickListener {

    /** Page id from the "detail_from" argument. */
    var comeFrom: String? = null
    var cupid: String? = null
    var currentMember: CurrentMember? = null
    /** Set by the subclass before inflating; the tabs are attached through it. */
    var fgManager: FragmentManager? = null
    var handClick = false
    var liveRoomId: String? = null
    var videoRoomId: String? = null
    var sourceId: String? = null
    var recomid: String? = null
    var visitorRecomid: String? = null
    var exp_id: String? = null
    var distance: String? = null
    var pushId: String? = null
    var unreal: Int? = null
    var memberInfo: V2Member? = null
    var target: V2Member? = null
    var targetId: String? = null
    var manager: MemberDetailPresenter? = null
    /** Created at lazy load for delayed steps of the page; cleared in onDestroy. */
    var mHandler: Handler? = null
    var mTabLayoutManager: TabLayoutManager? = null
    var mMomentPosition = -1
    var oldPosition: Int = 0
    val photoUrls = ArrayList<String>()
    /** True when the viewed member is the logged-in member; recomputed in notifyTitleBar. */
    var isSelf: Boolean = false
    /** The watched relation with the member, kept so a second load does not watch it twice. */
    private var relationLiveData: androidx.lifecycle.LiveData<com.daltavia.ui.me.bean.RelationshipStatus>? = null
    /** The last relation with the member that the watch delivered (the menu builds on it). */
    private var relationStatus: RelationshipStatus? = null
    /** From the "relationship_friend" argument: the page opens on the friend wall. */
    var isRelationship: Boolean = false
    /** From the "isAiDetail" argument: AI profiles skip the follow button. */
    var isAiDetail: Boolean = false
    private var v3Configuration: V3Configuration? = null
    /** Sends the rose friend request; created by the subclass when the user first asks. */
    var addFriendManage: AddFriendManager? = null

    /** Assigned by the subclass's onCreateContentView from the layout it inflates. */
    lateinit var binding: MemberDetailBinding2

    /** The v3 configuration cached at lazy load (null before). */
    fun getV3Configuration(): V3Configuration? = v3Configuration

    override fun initArgumentData(arguments: Bundle?) {
        super.initArgumentData(arguments)
        targetId = arguments?.getString("target_id")
        sourceId = arguments?.getString("source_id")
        comeFrom = arguments?.getString("detail_from")
        unreal = arguments?.getInt("member_unreal", 0)
        recomid = arguments?.getString("recommend_id")
        visitorRecomid = arguments?.getString("visitor_recom_id")
        exp_id = arguments?.getString("exp_id")
        videoRoomId = arguments?.getString("video_room_id")
        cupid = arguments?.getString("cupid")
        if (memberInfo == null || StringUtils.isEmpty(memberInfo?.id)) {
            memberInfo = arguments?.getSerializable("member_info") as? V2Member
        }
        liveRoomId = arguments?.getString("live_room_id")
        isRelationship = arguments?.getBoolean("relationship_friend", false) ?: false
        isAiDetail = arguments?.getBoolean("isAiDetail", false) ?: false
        distance = arguments?.getString("distance")
        pushId = arguments?.getString("push_id")
    }

    /**
     * Builds the presenter, works out whether the page is the viewer's own, draws a member already
     * known at once and then requests the member and the relation.
     */
    override fun lazyLoadDataAndView() {
        v3Configuration = PreferenceUtils.getV3Configuration(context)
        mHandler = Handler(Looper.getMainLooper())
        manager = MemberDetailManagerImpl(requireContext(), this, comeFrom, recomid, exp_id, distance, pushId)
        // Without a stored account the signed-in member the app keeps ("current_member") stands in.
        if (AccountInfoManager.getMemberId().isNullOrBlank() || AccountInfoManager.getStoredCredential().isNullOrBlank()) {
            AccountInfoManager.saveUserInfo(PreferenceUtils.getString(context, "current_member"))
        }
        currentMember = AccountInfoManager.getCurrentMember(CurrentMember::class.java)
        isSelf = targetId == currentMember?.id
        if (!StringUtils.isEmpty(targetId) && isSelf) {
            memberInfo = AccountInfoManager.getCurrentMember(V2Member::class.java)
            if (memberInfo == null || StringUtils.isEmpty(memberInfo?.id)) {
                memberInfo = currentMember?.convertToV2Member()
            }
        }
        if (memberInfo != null && !StringUtils.isEmpty(memberInfo?.id)) {
            ThemeControlData.resetThemeControlData()
            manager?.notifyDataSetChanged(memberInfo!!, true)
        }
        EventBusManager.register(this)
        manager?.setCurrentMemberId(currentMember?.id)
        val isLivePage = LiveRoomPageFilter.isLivePage(comeFrom)
        manager?.requestMemberDetail(targetId, "default", isLivePage, !StringUtils.isEmpty(targetId) && isSelf)
        // The relation that the check loads (and each later refresh) reaches the follow buttons as an EventGetRelation.
        relationLiveData = RelationSyncManager.registerObserver(targetId, this,
            { relationStatus = it; EventBusManager.post(EventGetRelation(it, null, isLivePage)) }, relationLiveData)
        manager?.requestRelation(targetId)
    }

    override fun addObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        lifecycle.removeObserver(observer)
    }

    /** Keeps the color's RGB and scales its alpha by fraction. */
    fun changeAlpha(color: Int, fraction: Float): Int =
        Color.argb((Color.alpha(color) * fraction).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    /** Starts or ends the stay timer of the tab at position (-1: no tabs). */
    fun dotStartOrEnd(position: Int, isStart: Boolean) {
        if (position == -1) return
        val title = if (position == mMomentPosition) "最新动态" else ""
        if (isStart) {
            SensorsTracker.startTiming(title)
            SensorsTracker.setCurrentTitle(title)
        } else {
            SensorsTracker.trackDuration(SensorsTracker.endTiming(title))
        }
    }

    /** The own profile opens the basic info editor; another member's opens the menu under the button. */
    fun rightButtonOperation() {
        if (isSelf) {
            startActivity(Intent(context, BasicInfoActivity::class.java))
        } else {
            val anchor = view?.findViewById<View>(R.id.tv_right_bt) ?: return
            openPopupMenu(anchor, -DensityUtils.dp2px(100f) + anchor.width, -DensityUtils.dp2px(6f))
        }
    }

    /** 取消关注 (when following or friends), 举报 and 拉黑 / 解除拉黑, as the relation stands when it opens. */
    open fun openPopupMenu(anchorView: View, offsetX: Int, offsetY: Int) {
        val status = relationStatus
        val menuList = ArrayList<PopupMenuModel>()
        if (status?.checkRelation(RelationshipStatus.Relation.FOLLOW) == true ||
            status?.checkRelation(RelationshipStatus.Relation.FRIEND) == true) {
            menuList.add(PopupMenuModel(1, "取消关注"))
        }
        menuList.add(PopupMenuModel(2, "举报"))
        val isblack = status?.is_black() ?: false
        menuList.add(PopupMenuModel(3, if (isblack) "解除拉黑" else "拉黑"))
        PopupMenuHelper.show(requireContext(), menuList, DensityUtils.dp2px(126f),
            object : PopupMenuAdapter.OnMenuItemClickListener {
                override fun onItemSelected(position: Int, itemData: PopupMenuModel?) {
                    when (itemData?.itemId) {
                        1 -> {
                            manager?.unfollow(targetId)
                            SensorsTracker.track("mutual_click_template",
                                SensorsModel.build().mutual_object_ID(target?.id).mutual_object_status(target?.onlineState)
                                    .mutual_click_type("点击").mutual_click_refer_page(SensorsTracker.getReferPage())
                                    .mutual_object_type("member").element_content("取消关注"))
                        }
                        2 -> manager?.report(target, targetId)
                        3 -> {
                            val type = if (isblack) BlockManager.BlockType.REMOVE_BLACK else BlockManager.BlockType.BLACK
                            BlockManager(requireContext()).operate(type, targetId, BlacklistCallback(!isblack))
                            SensorsTracker.track("mutual_click_template",
                                SensorsModel.build().mutual_object_ID(target?.id).mutual_object_status(target?.onlineState)
                                    .mutual_click_type("拉黑").mutual_click_refer_page(SensorsTracker.getReferPage())
                                    .mutual_object_type("member").element_content("拉黑"))
                        }
                    }
                }
            }).showAsDropDown(anchorView, offsetX, offsetY)
    }

    /** A done (un)blacklisting is kept on the relation and the relation is loaded again. */
    inner class BlacklistCallback(var toBlack: Boolean) : DataCallback<ApiResult> {
        override fun onError(error: String) {}
        override fun onStart() = notifyLoading(View.VISIBLE)
        override fun onFinish() = notifyLoading(View.GONE)
        override fun onSuccess(apiResult: ApiResult) {
            relationStatus?.set_black(toBlack)
            RelationSyncManager.refresh(targetId)
        }
    }

    open fun setTitleBar(isNormal: Boolean) {}

    override fun notifyTitleBar(member: V2Member) {
        if (!isAdded) return
        isSelf = member.id == currentMember?.id
        setTitleBar(true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_back -> activity?.finish()
            R.id.tv_right_bt -> rightButtonOperation()
        }
    }

    override fun notifyMemberChanged(member: V2Member) {}
    override fun notifyViewPager(member: V2Member) {}
    override fun notifyButtonView(member: V2Member, isLocalData: Boolean, isNeedRefreshRelation: Boolean) {}
    override fun notifyBaseInfo(member: V2Member) {}
    override fun notifyTableLayout(member: V2Member, isLocalData: Boolean) {}
    override fun notifyRelationshipStatusChanged() {}
    /** The theme's downloaded background picture (when there is one) goes behind the page. */
    override fun notifyTheme() {
        if (!isAdded) return
        val file = File(DownloadUtil.themePath + ThemeControlData.home_back_url + "." + DownloadUtil.fileTypePng)
        if (file.exists() && file.length() > 0) {
            lifecycleScope.launch {
                val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.absolutePath) } ?: return@launch
                if (!isAdded) return@launch
                binding.iconImage5.background = BitmapDrawable(resources, bitmap)
            }
        }
    }
    override fun notifyLiveStatus(member: V2Member) {}

    override fun notifyEmptyDataView(isEmpty: Boolean, error: String?) {
        if (!isAdded) return
        showEmptyDataView(isEmpty, error)
    }

    override fun notifyLoading(visibility: Int) {}

    abstract override fun notifyTrackExpose(targetMember: V2Member, omit_visitor: Int)

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun refreshFollowButton(event: EventGetRelation?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMomentResponse(event: MomentEvent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUploadImageSuccess(event: EventUploadImage) {}

    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        EventBusManager.unregister(this)
        manager?.release()
    }

    /** Gift listener of the rose friend request (VestAddFriendDialogCallback): success toasts and re-syncs the relation. */
    inner class FriendRequestCallback : GiftSendListener {
        override fun onCLickMemberInfo(id: String?) {}
        override fun onClickGiftBackpack(type: String?) {}
        override fun onBeforeSend(gift: Gift?, member: Member?) {}
        override fun isCanRepeatGift(isCaRepeatGift: Boolean) {}
        override fun onSuccess(reason: String?, giftRecords: GiftConsumeRecord?) {
            ToastUtil.showToast("成功申请加好友，去打个招呼吧")
            RelationSyncManager.refresh(targetId, delay = 2500L)
        }
    }
}
