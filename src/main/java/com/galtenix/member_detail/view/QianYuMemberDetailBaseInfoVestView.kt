/*
 * A custom RelativeLayout that fills the base-info block of a member detail page. It shows the
 * nickname, the badge row (age, location, VIP, real-name and video auth, noble, talent), the
 * description labels, tags, small team, cupid stats, gifts and monologue, plus the follow,
 * add-friend and hide-from-member buttons. init inflates the layout, reads the stored
 * configuration and the current member, and binds activity-scoped view models. A caller then
 * passes a V2Member to notifyBaseInfo, which first derives infoTextColor and infoBackgroundColor
 * from ThemeControlData and then runs the section updaters that read those colors and isMe. Follow
 * state arrives separately through refreshFollowButton with an EventGetRelation. Network callbacks
 * (hide-self, follow, avatar status) change the same child views later.
 */
package com.galtenix.member_detail.view

import analysis.AnalysisService

import app.api.ApiResultHandler

import authdialog.AuthDialogLauncher

import scene.AuthScene

import auth.AuthStatus

import callback.BaseResponseCallback


import uikit.ColorUtils

import util.ContextUtils

import util.StringUtils

import app.relation2.MessageConverter

import common.DensityUtils

import app.ui.adapter.ReceivedGiftAdapter

import webview2.H5Urls

import retrofit2.Call

import retrofit2.Callback

import retrofit2.Response

import image.ImageLoader

import app.visibility.InvisibleHelper

import logger.AppLogger

import app.member.tags.BaseInfoTagsAdapter

import app.member.tags.MemberInfoViewModel

import app.mutual.tracking.MutualClickTemplate

import app.network3.NetworkManager

import noble.NobleIconUtils

import app.share2.ApiResultCode

import app.route.JumpUtils

import router.Router

import zj.SensorsTracker

import service.ServiceLocator

import toast.ToastUtil



import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.android.flexbox.FlexboxLayoutManager
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.stateview.StateRelativeLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.member_detail.view.InterceptTouchLinearLayout
import com.daltavia.event.EventBusManager
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.model.ext.memberDetailText
import com.daltavia.model.ext.memberDetailDrawableBackRes
import com.daltavia.model.ext.memberDetailTextColor
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomSVGAImageView
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.friend.RelationSyncManager
import live.syrivel.SyriVelViewModel
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.me.bean.CheckMeStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.NobleVipClientBean
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.HideSelfApi
import com.daltavia.ui.member_detail.event.EventBecomeFriend
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventInitGiftsData
import com.daltavia.ui.member_detail.model.ComplianceInfo
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.member_detail.view.MemberDetailClickListener
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.PreferenceUtils

import java.net.URL

import me.daltavia.R

/**
 * Every child view is looked up under the inflated root held in view. Each getter therefore
 * returns null before init has run, or when the layout has no view with that id, and every caller
 * has to handle that null.
 */
class QianYuMemberDetailBaseInfoVestView : RelativeLayout {

    private var isExpand = false
    /**
     * Set only when init could resolve a FragmentActivity. While it is null, updateMemberInfoTags
     * does nothing.
     */
    private var mMemberInfoViewModel: MemberInfoViewModel? = null
    /**
     * Also set only when init resolved an activity. updateSyriVelInfo reads its cached LiveData
     * value or asks it to request team info.
     */
    private var mSyriVelViewModel: SyriVelViewModel? = null
    var mViewClickLisnter: MemberDetailClickListener? = null

    /**
     * Holds the last dialog opened by cancelFollow. onDetachedFromWindow dismisses it if it is
     * still showing, so the dialog does not stay on screen after the view is gone.
     */
    @JvmField
    var mDisplayingDialog: Dialog? = null
    /**
     * Assigned in notifyBaseInfo. trackClickEvent reads its id, so click events sent before the
     * first notifyBaseInfo carry a null object id.
     */
    private var mMember: V2Member? = null

    @JvmField
    var comeFrom: String? = null
    /**
     * Recomputed on every notifyBaseInfo by comparing the member id with currentMember's id.
     * setVipView, setInvisibleBtn and internalUpdateSyriVelInfo read it, so they show the right
     * state only after notifyBaseInfo has run.
     */
    var isMe: Boolean = false
    /**
     * Loaded once in init. Later changes to the logged-in member are not seen unless the field is
     * reassigned.
     */
    var currentMember: CurrentMember? = null

    @JvmField
    var mCurrentRelation: RelationshipStatus? = null

    //是否上传为好友20玫瑰花曝光埋点
    private var mTrackedFriendRoseExpose: Boolean = false

    //是否上传赠送花环曝光事件
    private var mTrackedSendRingExpose: Boolean = false

    /**
     * Written by showAiDetailTag. updateGiftList and updateInfoInApp read it to keep the gift
     * list, user id and IP hidden, so showAiDetailTag should be called before them.
     */
    var isAiDetail: Boolean = false

    /**
     * Root returned by View.inflate with this as the parent, so it is this layout itself. Null
     * only before init.
     */
    var view: View? = null

    @JvmField
    var v3Configuration: V3Configuration? = null

    /**
     * Each of these getters runs findViewById on every call with no caching. Code that touches the
     * same child many times repeats the lookup each time.
     */
    private fun getIv_video_authentication(view: View): ImageView? =
        view.findViewById<ImageView>(R.id.iv_video_authentication)

    private fun getIv_real_name_authentication(view: View): ImageView? =
        view.findViewById<ImageView>(R.id.iv_real_name_authentication)

    private fun getIv_team_avatar(view: View): ImageView? = view.findViewById<ImageView>(R.id.iv_team_avatar)

    private fun getIvVip(view: View): ImageView? = view.findViewById<ImageView>(R.id.ivVip)

    private fun getIv_luck_star(view: View): ImageView? = view.findViewById<ImageView>(R.id.iv_luck_star)

    private fun getIv_info_noble_icon(view: View): ImageView? =
        view.findViewById<ImageView>(R.id.iv_info_noble_icon)

    private fun getIvActiveTalent(view: View): ImageView? = view.findViewById<ImageView>(R.id.ivActiveTalent)

    private fun getTv_info_labels_age(view: View): StateTextView? =
        view.findViewById<StateTextView>(R.id.tv_info_labels_age)

    private fun getRv_group_tags(view: View): RecyclerView? = view.findViewById<RecyclerView>(R.id.rv_group_tags)

    private fun getView_info_divider(view: View): View? = view.findViewById<View>(R.id.view_info_divider)

    private fun getTv_ip_address(view: View): TextView? = view.findViewById<TextView>(R.id.tv_ip_address)

    private fun getTv_cert_desc(view: View): TextView? = view.findViewById<TextView>(R.id.tv_cert_desc)

    private fun getTv_ranking(view: View): TextView? = view.findViewById<TextView>(R.id.tv_ranking)

    private fun getTv_small_team_title(view: View): TextView? = view.findViewById<TextView>(R.id.tv_small_team_title)

    private fun getRl_manage_team_info(view: View): StateRelativeLayout? =
        view.findViewById<StateRelativeLayout>(R.id.rl_manage_team_info)

    private fun getTv_team_name(view: View): TextView? = view.findViewById<TextView>(R.id.tv_team_name)

    private fun getTv_team_content(view: View): TextView? = view.findViewById<TextView>(R.id.tv_team_content)

    private fun getTv_my_team(view: View): TextView? = view.findViewById<TextView>(R.id.tv_my_team)

    private fun getArrow_right(view: View): ImageView? = view.findViewById<ImageView>(R.id.arrow_right)

    private fun getTv_single(view: View): TextView? = view.findViewById<TextView>(R.id.tv_single)

    private fun getTv_single_team_count(view: View): TextView? =
        view.findViewById<TextView>(R.id.tv_single_team_count)

    private fun getRl_single_team(view: View): com.daltavia.view.stateview.StateRelativeLayout? =
        view.findViewById<com.daltavia.view.stateview.StateRelativeLayout>(R.id.rl_single_team)

    private fun getTv_match_up(view: View): TextView? = view.findViewById<TextView>(R.id.tv_match_up)

    private fun getTv_match_up_count(view: View): TextView? = view.findViewById<TextView>(R.id.tv_match_up_count)

    private fun getRl_match_up(view: View): com.daltavia.view.stateview.StateRelativeLayout? =
        view.findViewById(R.id.rl_match_up)

    private fun getLl_cupid_honor(view: View): View? = view.findViewById(R.id.ll_cupid_honor)

    private fun getNoble_svga(view: View): CustomSVGAImageView? = view.findViewById(R.id.noble_svga)

    private fun getNoble_rl(view: View): RelativeLayout? = view.findViewById(R.id.noble_rl)

    private fun getTv_info_labels_ablocation(view: View): TextView? = view.findViewById(R.id.tv_info_labels_ablocation)

    private fun getTv_userId(view: View): TextView? = view.findViewById(R.id.tv_userId)

    private fun getTv_gift_title(view: View): TextView? = view.findViewById(R.id.tv_gift_title)

    private fun getLl_info_gifts(view: View): InterceptTouchLinearLayout? = view.findViewById(R.id.ll_info_gifts)

    private fun getRv_info_gifts(view: View): RecyclerView? = view.findViewById(R.id.rv_info_gifts)

    private fun getBecome_friend_bt(view: View): TextView? = view.findViewById(R.id.become_friend_bt)

    fun getTextFollow(view: View): TextView? = view.findViewById(R.id.textFollow)

    private fun getFollow_bt_layout(view: View): View? = view.findViewById(R.id.follow_bt_layout)

    fun getTextInvisible(view: View): TextView? = view.findViewById(R.id.textInvisible)

    private fun getTv_monologue(view: View): TextView? = view.findViewById(R.id.tv_monologue)

    private fun getTv_compliance_info(view: View): StateTextView? = view.findViewById(R.id.tv_compliance_info)

    private fun getFl_ai_detail_tag(view: View): View? = view.findViewById(R.id.fl_ai_detail_tag)

    private fun getLlAuthentication(view: View): View? = view.findViewById(R.id.llAuthentication) // 用户认证区域

    private fun getTv_labels(view: View): TextView? = view.findViewById(R.id.tv_labels) // 标签 上海 射手 85后

    private fun getNickname(view: View): TextView? = view.findViewById(R.id.nickname) // 昵称

    /**
     * Both constructors call init, so the layout is inflated whether the view is created in code
     * or from XML attributes.
     */
    constructor (context: Context) : super(context) {
        init()
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Label shown while the member is not hidden from. The hide-self callbacks and setInvisibleBtn
     * swap it with NOT_INVISIBLE_TEXT.
     */
    @JvmField
    val INVISIBLE_TEXT = "对他隐身"

    @JvmField
    val NOT_INVISIBLE_TEXT = "取消隐身"

    /**
     * Private and only read by setFollowingButtonWithRose, which falls back to a count of 20 roses
     * while it is null.
     */
    private var mConfigurationModel: ConfigurationModel? = null

    /**
     * Starts as a fixed dark text color. notifyBaseInfo overwrites it from
     * ThemeControlData.textColor before any updater runs.
     */
    var infoTextColor: Int = Color.parseColor("#303030")
    var infoBackgroundColor = Color.parseColor("#F5F5F5")

    fun init() {
        // Inflating with this as the parent attaches the layout's children directly under this
        // RelativeLayout.
        view = View.inflate(context, R.layout.qianyu_member_detail_base_info_vest_view, this)
        v3Configuration = PreferenceUtils.getV3Configuration(context)
        currentMember = ExtCurrentMember.mine(context)
        // Resolves the hosting activity so the view models can be shared. A direct
        // FragmentActivity is used as is; a ContextWrapper is unwrapped one level only, and its
        // baseContext is cast to FragmentActivity.
        val activity: FragmentActivity? = if (context is FragmentActivity) {
            context as FragmentActivity
        } else if (context is ContextWrapper) {
            (context as ContextWrapper).baseContext as? FragmentActivity
        } else {
            null
        }
        if (activity != null) {
            // ViewModelProvider(activity) hands back the same instances the activity and its other
            // views get. Tag and team data produced elsewhere on the page therefore reach this
            // view.
            val memberInfoViewModel = ViewModelProvider(activity).get(MemberInfoViewModel::class.java)
            val syriVelViewModel = ViewModelProvider(activity).get(SyriVelViewModel::class.java)
            // 监听标签与小队信息变化
            activity.lifecycleScope.launchWhenStarted { with(InitCollectorCoroutine(memberInfoViewModel, this@QianYuMemberDetailBaseInfoVestView, syriVelViewModel)) { start() } }
            // The fields are assigned only after the collector is started, so they stay null for
            // any context that is not an activity.
            mMemberInfoViewModel = memberInfoViewModel
            mSyriVelViewModel = syriVelViewModel
        }
    }

    // 加隐身
    fun addInvisibleUser(memberId: String?) {
        // Sends the hide-from request for memberId. Only the success code flips the label to
        // NOT_INVISIBLE_TEXT and shows a toast. Any other code leaves the label as it was, so the
        // next tap still offers to hide.
        val hideSelfApi = NetworkManager.createService(
            HideSelfApi::class.java
        )
        val call = hideSelfApi.hideSelfAdd(memberId ?: return)
        call.enqueue(object : BaseResponseCallback<ApiResult, Any>(
            context
        ) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    // 改文本
                    view?.let { getTextInvisible(it) }?.text = NOT_INVISIBLE_TEXT

                    ToastUtil.showToast("对他隐身成功")
                }
                return true
            }
        })
    }

    // 取消隐身
    fun deleteInvisibleUser(memberId: String?) {
        // Mirror of addInvisibleUser. On the success code the label goes back to INVISIBLE_TEXT,
        // so the button offers to hide again.
        val hideSelfApi = NetworkManager.createService(
            HideSelfApi::class.java
        )
        val call = hideSelfApi.hideSelfDel(memberId ?: return)
        call.enqueue(object : BaseResponseCallback<ApiResult, Any>(
            context
        ) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) {
                    // 改文本
                    view?.let { getTextInvisible(it) }?.text = INVISIBLE_TEXT

                    ToastUtil.showToast("取消隐身成功")
                }
                return true
            }
        })
    }

    /**
     * Only asks for confirmation. The unfollow itself is left to UnfollowDialogListener, which
     * receives the member and this view. The dialog is kept in mDisplayingDialog so detaching the
     * view can dismiss it.
     */
    fun cancelFollow(member: V2Member?) {
        val dialog = CustomTextHintDialog(context)
            .setTitleText("确定取消关注？")
            .setPositiveText("确定")
            .setNegativeText("不了")
            .setOnClickListener(UnfollowDialogListener(member, this))
        dialog.show()
        mDisplayingDialog = dialog
    }

    /**
     * Asks the server for the current member's status. A successful response whose avatar equals 0
     * opens the biometric auth dialog. Any other value, or a null body, shows the under-review
     * toast. An unsuccessful HTTP response shows nothing. A transport failure shows a message only
     * while the context is still valid.
     */
    fun checkAvatarStatus() {
        NetworkManager.createService(HideSelfApi::class.java).checkMeStatus()
            .enqueue(object : Callback<CheckMeStatus> {
                override fun onFailure(call: Call<CheckMeStatus>, t: Throwable) {
                    if (!ContextUtils.isValid(context)) {
                        return
                    }
                    ApiResultHandler.showRequestFailure(context, "请求失败", t)
                }

                override fun onResponse(call: Call<CheckMeStatus>, response: Response<CheckMeStatus>) {
                    if (response.isSuccessful()) {
                        val status = response.body()
                        if (status != null && status.avatar == 0) {
                            AuthDialogLauncher.launch(context, AuthScene.FV_BIO_ONLY, false, 1)
                        } else {
                            ToastUtil.showToast("头像审核中")
                        }
                    }
                }
            })
    }

    /**
     * Uses the team info already cached in the view model when there is one. Otherwise it only
     * asks the view model to request the team for the member's id and draws nothing here.
     */
    private fun updateSyriVelInfo(member: V2Member?) {
        mSyriVelViewModel?.let { vm ->
            var syriVelInfo = vm.getSyriVelInfo().value
            if (syriVelInfo != null) {
                internalUpdateSyriVelInfo(syriVelInfo)
            } else {
                vm.loadSyriVelInfo(member?.id)
            }
        }
    }

    /**
     * An empty list returns early, so the previous tags and their visibility stay. The first
     * non-empty call sets up the list once: it makes it visible, uses a FlexboxLayoutManager, and
     * turns off change animations so updated items are redrawn in place without a cross-fade.
     * Later calls reuse the same adapter and pass it the new tags.
     */
    fun internalNotifyTagsChanged(tags: List<String>) {
        if (tags.isEmpty()) {
            return
        }
        view?.let {
            getRv_group_tags(it)?.let { tagRv ->
                if (tagRv.adapter == null) {
                    tagRv.visibility = View.VISIBLE
                    val anim = tagRv.itemAnimator
                    if (anim is SimpleItemAnimator) {
                        anim.supportsChangeAnimations = false
                    }
                    tagRv.layoutManager = FlexboxLayoutManager(context)
                    tagRv.adapter = BaseInfoTagsAdapter()
                } else {
                    (tagRv.layoutManager as? FlexboxLayoutManager)?.removeAllViews()
                }
                (tagRv.adapter as? BaseInfoTagsAdapter)?.updateTags(tags)
            }
        }
    }

    /**
     * Null input returns early, leaving the team views as they were. Otherwise it shows the title
     * and the manage row, loads the team cover as a circle, writes the name with newlines removed,
     * builds the content line, and shows "我的小队" only when isMe is true.
     */
    fun internalUpdateSyriVelInfo(syriVelInfo: SyriVelInfo?) {
        if (syriVelInfo == null) {
            return
        }

        // This local shadows the field. With a theme it equals the field; without one it is a
        // fixed grey. Lines written as this.infoTextColor use the field, while the bare name uses
        // this local.
        val infoTextColor = if (ThemeControlData.theme_id > 0) {
            infoTextColor
        } else {
            Color.parseColor("#A7A7A7")
        }

        view?.let {
            getTv_small_team_title(it)?.let { v->
                v.visibility = View.VISIBLE
                v.setTextColor(this.infoTextColor)
            }
        }

        view?.let {
            getRl_manage_team_info(it)?.let {v->
                v.visibility = View.VISIBLE
                v.setNormalBackgroundColor(infoBackgroundColor)
                // The click listener gets both the team info and the row view, so tapping acts on
                // the team that was drawn last.
                v.setOnClickListener(SyriVelInfoClickListener(syriVelInfo, v))
            }
        }

        ImageLoader.load(view?.let { getIv_team_avatar(it) }, syriVelInfo.team_cover, isCircle = true)
        view?.let {
            getTv_team_name(it)?.let { v->
                v.text = syriVelInfo.team_name?.replace("\n", "") ?: ""
                v.setTextColor(this.infoTextColor)
            }
        }
        // Content example: total_count 12, team_role "R", empty family_role gives "12人 | R". A
        // null count shows "0人", and each empty role is left out together with its separator.
        view?.let {
            getTv_team_content(it)?.let {v->
                v.text = (if (StringUtils.isEmpty(syriVelInfo.total_count)) "0" else syriVelInfo.total_count.toString()) + "人" +
                        (if (StringUtils.isEmpty(syriVelInfo.team_role)) "" else " | " + syriVelInfo.team_role) +
                        (if (StringUtils.isEmpty(syriVelInfo.family_role)) "" else " | " + syriVelInfo.family_role)
                v.setTextColor(infoTextColor)
            }
        }
        view?.let {
            getTv_my_team(it)?.let { v->
                v.text = if (isMe) "我的小队" else ""
                v.setTextColor(infoTextColor)
            }
        }
    }

    /**
     * Sends a mutual_click_template event for the hide-from button with the given success flag and
     * element content.
     */
    fun sendInvibleClikEvent(isSuccess: Boolean, content: String?) {
        SensorsTracker.track(
            "mutual_click_template", SensorsModel.build()
                .mutual_click_type("点击")
                .mutual_click_is_success(isSuccess)
                .mutual_object_type("member")
                .element_content(content)
        )
    }

    /**
     * Follow tracking. content defaults to "关注", and the member's id, online state and recomId are
     * attached when targetMember is not null.
     */
    fun sensorsFollow(
        targetMember: V2Member?,
        success: Boolean,
        content: String = "关注"
    ) {
        SensorsTracker.track(
            "mutual_click_template", SensorsModel.build()
                .mutual_click_type("like")
                .mutual_object_type("member")
                .mutual_click_refer_page(SensorsTracker.referPage())
                .mutual_click_is_success(success)
                .element_content(content)
                .mutual_object_ID(targetMember?.id)
                .mutual_object_status(targetMember?.onlineState)
                .title("个人详情动态")
                .recom_id(targetMember?.recomId)
        )
    }

    /**
     * Following is done by starting a conversation through MessageConverter. An empty target id
     * shows the retry toast and returns before any request. si is made unclickable so it cannot be
     * tapped again while the request runs. A failure re-enables it and tracks a failed follow. A
     * success hides both follow controls, syncs the relation and tracks success. An error response
     * is passed to ApiResultHandler and tracked as failed.
     */
    fun postFollow(sk: V2Member?, si: TextView?, isFromLive: Boolean) {
        if (StringUtils.isEmpty(sk?.id)) {
            ToastUtil.showToast(R.string.server_exception_please_retry)
            return
        }

        si?.isClickable = false
        MessageConverter.startConversation(
            context,
            sk?.id,
            "0",
            followsource.FollowSource.Page.MEMBER_DETAIL,
            sk?.recomId,
            "dt_user",
            "",
            "",
            object : MessageConverter.ConversationCallback(context) {
                override fun onFailure(call: Call<ConversationId>, t: Throwable) {
                    si?.isClickable = true
                    sensorsFollow(sk, false)
                }

                override fun onResponse(
                    call: Call<ConversationId>,
                    response: Response<ConversationId>?
                ) {
                    // When the context is no longer valid, this returns before si is made
                    // clickable again.
                    if (!ContextUtils.isValid(context)) {
                        return
                    }

                    si?.isClickable = true
                    if (null != response && response.isSuccessful()) {
                        ToastUtil.showToast(R.string.attention_success)
                        si?.visibility = View.GONE
                        view?.let { getFollow_bt_layout(it) }?.visibility = View.GONE
                        RelationSyncManager.refresh(sk?.id)
                        sensorsFollow(sk, true)
                    } else {
                        if (null != response) {
                            ApiResultHandler.requestWithoutRoom(
                                context,
                                response,
                                "",
                                HashMap<Int, String?>()
                            )
                            sensorsFollow(sk, false)
                        }
                    }
                }
            })
    }

    /**
     * Used for live-room events. The plain follow text is shown only when buttonText equals the
     * attention string. The follow layout and the add-friend button are hidden in both branches.
     */
    private fun onInflateDefault(buttonText: String?) {
        if (buttonText == (context.getString(R.string.attention))) {
            view?.let { getTextFollow(it) }?.visibility = View.VISIBLE
            view?.let { getFollow_bt_layout(it) }?.visibility = View.GONE
            view?.let { getBecome_friend_bt(it) }?.visibility = View.GONE
        } else {
            view?.let { getTextFollow(it) }?.visibility = View.GONE
            view?.let { getFollow_bt_layout(it) }?.visibility = View.GONE
            view?.let { getBecome_friend_bt(it) }?.visibility = View.GONE
        }
    }

    /**
     * Does nothing when there is no follow text view. follow is true for live-room events or when
     * buttonText equals the follow_other string, and it is passed on to memberDetailText. The
     * method returns early, leaving the follow text's earlier visibility, when the rose button
     * took its place (checked only when follow is false) or when the relation gives no text.
     */
    private fun onInflateRelationViews(event: EventGetRelation?) {
        val tvText: TextView? = view?.let { getTextFollow(it) }
        tvText?.let { it ->
            view?.let { v -> getFollow_bt_layout(v) }?.visibility = View.GONE
            mCurrentRelation = event?.relationship
            val isLiveRoom = event != null && event.isFromLive
            val follow: Boolean =
                isLiveRoom || (event?.buttonText == it.resources.getString(R.string.follow_other))
            val relation = mCurrentRelation
            val text = if (relation == null) {
                ""
            } else {
                // With no relation the text is empty, so the early return below always happens in
                // that case.
                relation.memberDetailText(it.context, follow) ?: ""
            }

            // 已展示加好友玫瑰按钮或没有按钮文字时，不展示关注按钮
            if ((!follow && setFollowingButtonWithRose(relation)) || StringUtils.isEmpty(
                    text
                )
            ) {
                return
            }
            it.visibility = View.VISIBLE
            it.text = text
            // A background resource of 0 clears the background when there is no relation.
            it.setBackgroundResource(if (relation == null) 0 else relation.memberDetailDrawableBackRes())
            it.setTextColor(
                if (relation == null) Color.BLACK else relation.memberDetailTextColor(it.context)
            )

            // 发送花环曝光埋点，仅调用一次
            if (!mTrackedSendRingExpose && text == it.resources.getString(R.string.send_ring)) {
                EventBusManager.post(EventInitGiftsData())
                trackExposeEvent("赠送花环")
                mTrackedSendRingExpose = true
            }
        }
    }

    /**
     * Returns true only when the relation has showSuperLike and remove_pay_to_add_friends is not 1
     * (a missing configuration counts as not 1). Example: showSuperLike true with no configuration
     * model shows "加好友 | 20", hides the follow text and returns true. If the flag is 1, the button
     * is set up, then hidden, and false is returned. Any other relation hides the button and
     * returns false.
     */
    private fun setFollowingButtonWithRose(relationship: RelationshipStatus?): Boolean {
        if (relationship != null && relationship.showSuperLike()) {
            val roseCount = if (mConfigurationModel == null) {
                20
            } else {
                mConfigurationModel!!.friend_request_rose_count
            }
            // roseCount comes from the configuration model when there is one; otherwise it is 20.
            view?.let { getBecome_friend_bt(it) }?.text = "加好友 | $roseCount"

            view?.let { getBecome_friend_bt(it) }?.setOnClickListener( object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    EventBusManager.post(EventBecomeFriend())
                    trackClickEvent("加好友20玫瑰")
                }
            } )

            view?.let { getTextFollow(it) }?.visibility = View.GONE
            view?.let { getBecome_friend_bt(it) }?.visibility = View.VISIBLE
            // The expose event fires before the remove_pay_to_add_friends check, so it is sent
            // even when the button is hidden right after. It is sent at most once per view
            // instance.
            if (!mTrackedFriendRoseExpose) {
                trackExposeEvent("加好友20玫瑰")
            }
            mTrackedFriendRoseExpose = true
            val show = (v3Configuration?.remove_pay_to_add_friends != 1)
            if (!show) {
                view?.let { getBecome_friend_bt(it) }?.visibility = View.GONE
            }
            return show
        } else {
            view?.let { getBecome_friend_bt(it) }?.visibility = View.GONE
        }
        return false
    }

    /**
     * Sends an expose event titled with the page name. Nothing is tracked when the service locator
     * has no AnalysisService.
     */
    private fun trackExposeEvent(elementContent: String) {
        SensorsTracker.trackEvent(SensorsTracker.EVENT_ELEMENT_EXPOSE, SensorsModel.build().element_content(elementContent), title = "个人详情动态")
    }

    /**
     * The click event carries mMember's id as the object. Nothing is tracked when there is no
     * AnalysisService.
     */
    fun trackClickEvent(elementContent: String) {
        SensorsTracker.trackEvent(SensorsTracker.EVENT_CLICK, SensorsModel.build().mutual_object_ID(mMember?.id)
            .mutual_object_type("member").element_content(elementContent), title = "个人详情动态")
    }

    /**
     * The button is visible only when the member id is non-empty, the profile is not one's own,
     * and InvisibleHelper allows the feature for the current member. isSeted then picks between
     * the two labels. Inside run, context refers to the TextView's own context.
     */
    fun setInvisibleBtn(member: V2Member?, isSeted: Boolean) {
        view?.let {
            val tv = getTextInvisible(it)
            tv?.run {
                val curMember = ExtCurrentMember.mine(context)
                val isInvisible =
                    !member?.id.isNullOrEmpty() && !isMe && InvisibleHelper
                        .isInvisibleInProvince(context, curMember)
                if (isInvisible) {
                    visibility = View.VISIBLE
                    if (isSeted) {
                        text = NOT_INVISIBLE_TEXT
                    } else {
                        text = INVISIBLE_TEXT
                    }
                    // The listener receives this view and the member, so a tap can call
                    // addInvisibleUser or deleteInvisibleUser on the same instance.
                    setOnClickListener(InvisibleBtnClickListener(this@QianYuMemberDetailBaseInfoVestView, member))
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * A talent_show of null or false means GONE. When the target visibility already matches, the
     * method returns before attaching the click listener. The listener is therefore set only on a
     * visibility change.
     */
    private fun setActiveTalentView(member: V2Member) {
        view?.let {
            getIvActiveTalent(it)?.run {
                val talentState = if (member.talent_show == true) View.VISIBLE else View.GONE
                if (talentState == visibility) {
                    return
                }

                setOnClickListener(QianYuActiveTalentClickListener(this@QianYuMemberDetailBaseInfoVestView))
                visibility = talentState
            }
        }
    }

    /**
     * The tag is shown only when show_female_hg_idf equals 1 and the tag text is non-empty. Every
     * other case, including null info, hides the view. The icon is given explicit 10dp bounds
     * because setCompoundDrawables draws a drawable at the bounds it already has.
     */
    fun setComplianceInfo(complianceInfo: ComplianceInfo?) {
        if (complianceInfo != null && complianceInfo.show_female_hg_idf == 1) {
            if (!complianceInfo.female_hg_idf_tag.isNullOrEmpty()) {
                view?.let { getTv_compliance_info(it) }?.let { tv ->
                    tv.visibility = View.VISIBLE
                    tv.text = complianceInfo.female_hg_idf_tag
                    tv.setNormalBackgroundColor(Color.parseColor("#D8DDFA"))
                    val iconDrawable = context?.getDrawable(R.drawable.ic_compliance_info)
                    iconDrawable?.setBounds(0, 0, DensityUtils.dp2px(10), DensityUtils.dp2px(10))
                    tv.setCompoundDrawables(iconDrawable, null, null, null)
                    // Tapping tracks the click and then opens the compliance page in a transparent
                    // webview.
                    tv.setOnClickListener {
                        SensorsTracker.trackClick("社交达人")
                        TransparentWebViewActivity.show(context, H5Urls.getIdentityNoticeUrl())
                    }
                }
                return
            }
        }
        view?.let { getTv_compliance_info(it) }?.visibility = View.GONE
    }

    /**
     * isRoom is true when the member's live scene is the member's own PK room. The single-team row
     * needs a matchmaker or isRoom, plus single_count > 0. The match-up row needs a matchmaker
     * with partnership_count > 0. Example: not a matchmaker, isRoom true, 3 singles, 5 pairs shows
     * only "3人". ll_cupid_honor ends up visible exactly when at least one row was filled. Rows
     * that were not filled are not hidden here.
     */
    private fun updateCupidInfoView(member: V2Member) {
        var mMemberLiveState: LiveStatus? = member.live_status
        var isRoom =
            (mMemberLiveState?.scene_id == member.member_id && mMemberLiveState?.scene_type == LiveStatus.SceneType.PK_ROOM)
        var isUpdated = false
        // Count text takes the theme color when a theme is set, and a fixed grey otherwise.
        var defaultColor =
            if (ThemeControlData.theme_id > 0) infoTextColor else Color.parseColor("#666666")

        // 单身团人数
        if ((member.is_matchmaker || (isRoom)) && member.single_count > 0) {
            view?.let {
                getRl_single_team(it)?.setNormalBackgroundColor(infoBackgroundColor)
            }
            view?.let {
                getTv_single(it)?.setTextColor(infoTextColor)
            }
            view?.let {
                getTv_single_team_count(it)?.setTextColor(defaultColor)
            }
            view?.let {
                getRl_single_team(it)?.visibility = View.VISIBLE
            }
            view?.let {
                getRl_single_team(it)?.setOnClickListener(QianYuCupidInfoClickListener(this@QianYuMemberDetailBaseInfoVestView))
            }
            view?.let {
                getTv_single_team_count(it)?.text = member.single_count.toString() + "人"
            }
            isUpdated = true
        }

        // 配对数
        if (member.is_matchmaker && member.partnership_count > 0) {
            view?.let {
                getRl_match_up(it)?.visibility = View.VISIBLE
            }
            isUpdated = true
            view?.let {
                getRl_match_up(it)?.setNormalBackgroundColor(infoBackgroundColor)
            }
            view?.let {
                getTv_match_up_count(it)?.setTextColor(defaultColor)
            }
            view?.let {
                getTv_match_up(it)?.setTextColor(infoTextColor)
            }
            view?.let {
                getTv_match_up_count(it)?.text = member.partnership_count.toString() + "对"
            }
            view?.let {
                getLl_cupid_honor(it)?.visibility = View.VISIBLE
            }
        }

        // 配对模板（丘比特）
        if (isUpdated) {
            view?.let {
                getLl_cupid_honor(it)?.visibility = View.VISIBLE
            }
        } else {
            view?.let {
                getLl_cupid_honor(it)?.visibility = View.GONE
            }
        }
    }

    /**
     * The icon shows when the status string equals "avaliable" or when viewing one's own profile.
     * On one's own unverified profile it shows the not-verified icon. The raw status is handed to
     * the click listener.
     */
    private fun setVideoAuth(member: V2Member) {
        view?.let {
            getIv_video_authentication(it)?.run {
                val status = member.video_auth?.status
                if (status == "avaliable" || member.id == currentMember?.id) {
                    setImageResource(
                        if (status == "avaliable") {
                            R.drawable.ic_video_auth_pass
                        } else {
                            R.drawable.ic_video_auth_none
                        }
                    )
                    setOnClickListener(QianYuVideoAuthClickListener(status ?: "", this@QianYuMemberDetailBaseInfoVestView))
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same pattern for real-name auth. PASS shows the pass icon to everyone, and one's own profile
     * always shows an icon. A tap opens the real-person auth dialog unless the status is PASS.
     */
    private fun setRealNameAuth(member: V2Member) {
        view?.let {
            getIv_real_name_authentication(it)?.run {
                val needShow =
                    (member.zhima_auth == AuthStatus.PASS || member.id == currentMember?.id)
                visibility = if (needShow) View.VISIBLE else View.GONE
                setImageResource(
                    if (member.zhima_auth == AuthStatus.PASS) {
                        R.drawable.ic_real_name_auth_pass
                    } else {
                        R.drawable.ic_real_name_auth_none
                    }
                )

                setOnClickListener {
                    if (member.zhima_auth !== AuthStatus.PASS) {
                        AuthDialogLauncher.launch(context, AuthScene.RP_BIO_ONLY, false, 1)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when noble_icon is 0, so the row's earlier state stays. Otherwise it shows the
     * row and icon. A tap opens the configured noble URL with noble and member_id query parameters
     * in a translucent webview, then logs the click.
     */
    fun setNobleImage(
        noble_icon: Int, nobleAvatar: ImageView, noble_rl: RelativeLayout?,
        noble_name: String?, member: V2Member
    ) {
        if (noble_icon != 0) {
            noble_rl?.visibility = View.VISIBLE
            nobleAvatar.visibility = View.VISIBLE
            nobleAvatar.setImageResource(noble_icon)
            noble_rl?.setOnClickListener { v: View? ->
                var url =
                    v3Configuration?.noble_vip_client_new?.noble_url
                url = JumpUtils.appendQueryParam(url, "noble", noble_name ?: "")
                url = JumpUtils.appendQueryParam(url, "member_id", member.id ?: "")
                Router.build("/webview").withParam("page_url", url)
                .withParam("webpage_title_type", -1).withParam("is_translucent", true)
                .navigate()
                AppLogger.track(
                    MutualClickTemplate(
                        elementContent = "老铁标签"
                    )
                )
            }
        }
    }

    /**
     * The noble name comes from member_privilege.name, then noble_name, then an empty string. When
     * an SVGA animation name exists, the static icon is shown first and the animation is then
     * played, with NobleImageLoadCallback holding the icon, row and member. Without an animation,
     * a non-zero static icon is shown. With neither, the icon is hidden.
     */
    private fun setNobleIcon(member: V2Member, comeFrom: String?) {
        view?.let {
            getIv_info_noble_icon(it)?.run {
                val mSVGA = getNoble_svga(it)
                val mNobleRl = getNoble_rl(it)
                val noble_name =
                    member.member_privilege?.name ?: member.noble_name ?: ""
                // 静态老铁图标
                val mCurrentNobleIcon = NobleIconUtils.getNobleIcon(
                    member.member_privilege?.name ?: member.noble_name ?: ""
                )
                val mNobleInfo = NobleVipClientBean.obtainNobleVipIcon(
                    member.member_privilege?.name ?: member.noble_name ?: "", context
                )
                if (!StringUtils.isEmpty(mNobleInfo?.svga_name)) {
                    setNobleImage(mCurrentNobleIcon, this, mNobleRl, noble_name, member)
                    mSVGA?.setmLoops(-1)
                    mSVGA?.showEffect(
                        URL(mNobleInfo?.svga_name),
                        QianYuNobleImageLoadCallback(
                            this,
                            mSVGA,
                            this@QianYuMemberDetailBaseInfoVestView,
                            mCurrentNobleIcon,
                            mNobleRl,
                            member
                        )
                    )
                } else if (mCurrentNobleIcon != 0) {
                    setNobleImage(mCurrentNobleIcon, this, mNobleRl, noble_name, member)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * The VIP icon is visible for VIP members and always on one's own profile; a non-VIP own
     * profile shows the inactive icon. The click listener is attached even when the icon is
     * hidden.
     */
    private fun setVipView(member: V2Member) {
        view?.let {
            getIvVip(it)?.run {
                val isVip = member.is_vip
                val visibility = if (isVip || isMe) View.VISIBLE else View.GONE
                val vipResId = if (isVip) {
                    R.drawable.ic_vip_active
                } else {
                    R.drawable.ic_vip_inactive
                }

                this.visibility = visibility
                setImageResource(vipResId)
                setOnClickListener(QianYuVipClickListener(this@QianYuMemberDetailBaseInfoVestView))
            }
        }
    }

    private fun setOnlineView(member: V2Member) {
    }

    /**
     * A null ab_position or shownText returns early. This method only ever makes the label
     * visible, so in those cases it keeps whatever visibility it had before.
     */
    private fun setLocationLabel(member: V2Member) {
        val abPosition = member.ab_position ?: return

        view?.let {
            getTv_info_labels_ablocation(it)?.run {
                val displayText = abPosition.shownText ?: return
                visibility = View.VISIBLE
                text = displayText
            }
        }
    }

    /**
     * The badge is always made visible. An age of 0 or below shows empty text but keeps the sex
     * color and icon. sex 0 gets the blue male style; any other value gets the pink female style.
     */
    private fun setAgeView(member: V2Member) {
        view?.let {
            getTv_info_labels_age(it)?.run {
                visibility = View.VISIBLE
                val age = member.age
                text = if (age > 0) "$age" else ""
                if (member.sex == 0) {
                    setNormalBackgroundColor(Color.parseColor("#99CCFF"))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_age_male, 0, 0, 0
                    )
                } else {
                    setNormalBackgroundColor(Color.parseColor("#FFB3E6"))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_age_female, 0, 0, 0
                    )
                }
            }
        }
    }

    /**
     * A null gift list returns without touching any gift view. Each call builds a new
     * ReceivedGiftAdapter. The list itself is disabled, and the container is told to intercept
     * touch events, so taps reach GuardRankClickListener on the container.
     */
    private fun updateGiftList(member: V2Member) {
        var giftList = member.gifts ?: return

        view?.let {
            getTv_gift_title(it)?.setTextColor(infoTextColor)
        }

        view?.let {
            getTv_ranking(it)?.setTextColor(infoTextColor)
        }

        view?.let {
            getArrow_right(it)?.setColorFilter(infoTextColor)
        }
        view?.let {
            getLl_info_gifts(it)?.run {
                // In AI detail mode the gift block stays hidden even after being rebuilt.
                visibility = if (isAiDetail) View.GONE else View.VISIBLE
                setOnInterceptTouchEvent(true)
                setOnClickListener(GuardRankClickListener(this@QianYuMemberDetailBaseInfoVestView, member, this))
            }
        }
        view?.let {
            getRv_info_gifts(it)?.run {
                val mAdapter = ReceivedGiftAdapter(giftList)
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = mAdapter
                isEnabled = false
            }
        }
    }

    /**
     * Both lines are hidden in AI detail mode. The ID line needs a non-empty member_id and reads,
     * for example, "<prefix>ID: 123", where the prefix comes from AppContextHolder.getPrefix().
     * The IP line needs showIP() to return true and falls back to "未知" when the province is empty.
     */
    private fun updateInfoInApp(member: V2Member) {
        val infoTextColor = if (ThemeControlData.theme_id > 0) {
            infoTextColor
        } else {
            Color.parseColor("#A7A7A7")
        }

        view?.let {
            getTv_userId(it)?.run {
                setTextColor(infoTextColor)

                if (!StringUtils.isEmpty(member.member_id) && !isAiDetail) {
                    visibility = View.VISIBLE
                    text = String.format("%sID: %s", AppContextHolder.getPrefix(), member.member_id)
                } else {
                    visibility = View.GONE
                }
            }
        }

        view?.let {
            getTv_ip_address(it)?.run {
                setTextColor(infoTextColor)

                if (v3Configuration?.showIP() == true && !isAiDetail) {
                    visibility = View.VISIBLE
                    text = "IP属地：${if (StringUtils.isEmpty(member.ip_province)) "未知" else member.ip_province}"
                } else {
                    visibility = View.GONE
                }
            }
        }

    }

    private fun updateMemberAlbum(member: V2Member) {
    }

    /**
     * Hands the member and current member to the view model. Nothing happens when init found no
     * activity.
     */
    private fun updateMemberInfoTags(member: V2Member) {
        mMemberInfoViewModel?.fakeFlowUpdateMemberInfoMiYouVest(member, currentMember)
    }

    // 昵称
    private fun updateNickNameViews(member: V2Member) {
        view?.let {
            getNickname(it)?.run {
                text = if (StringUtils.isEmpty(member.nickname)) "" else member.nickname
                setTextColor(infoTextColor)
            }
        }

        // The luck-star medal shows only when the medal URL is non-empty and the new-year
        // challenge medal switch in the configuration is true; otherwise it is hidden.
        var ivLuckStarView: ImageView? = view?.let { getIv_luck_star(it) }
        val medal = member.extend_brand?.medal
        if (!StringUtils.isEmpty(medal) && v3Configuration?.new_year_challenge?.medal == true) {
            ivLuckStarView?.visibility = View.VISIBLE
            ImageLoader.load(ivLuckStarView, medal)
        } else {
            ivLuckStarView?.visibility = View.GONE
        }
    }

    /**
     * A member_id found in the police_mark map shows its description and skips the labels
     * entirely. Otherwise only list positions 0 and 1 are used: each non-null value loses its
     * first character, and the second is prefixed with " · ". Example: values "a上海", "b射手", "c85后"
     * give "上海 · 射手". A null first value leaves " · " at the start.
     */
    fun updateDescriptionViews(member: V2Member) {
        val officialUser = v3Configuration?.police_mark?.get(member.member_id)
        if (officialUser != null) {
            view?.let {
                getTv_cert_desc(it)?.run {
                    visibility = View.VISIBLE
                    text = officialUser.desc
                }
            }
        } else {
            view?.let {
                getTv_labels(it)?.run {
                    var descText = ""
                    member.labels?.forEachIndexed { index, labelModel ->
                        var labelValue = labelModel.value

                        if (labelValue != null && index <= 1) {
                            labelValue = labelValue.substring(1)

                            if (index > 0) {
                                labelValue = " · $labelValue"
                            }
                            descText += labelValue
                        }
                    }
                    if (!StringUtils.isEmpty(descText)) {
                        text = descText
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                    // Themed pages use the theme text color; unthemed pages use a fixed grey.
                    if (ThemeControlData.theme_id > 0) {
                        setTextColor(infoTextColor)
                    } else {
                        setTextColor(
                            Color.parseColor("#999999")
                        )
                    }
                }
            }
        }
    }

    /**
     * Without a theme the divider uses a fixed light grey. With a theme it uses the text color
     * ANDed with 0xB2FFFFFF, which keeps the RGB bits and caps alpha. An opaque color with alpha
     * 0xFF becomes 0xB2, which is 178 of 255.
     */
    private fun updateBottomDivideView() {
        if (ThemeControlData.theme_id <= 0) {
            view?.let {
                getView_info_divider(it)?.setBackgroundColor(
                    Color.parseColor("#E5E5E5")
                )
            }
            return
        }

        view?.let {
            getView_info_divider(it)?.setBackgroundColor(
                infoTextColor and 0xB2FFFFFF.toInt()
            )
        }
    }

    /**
     * A null member is ignored, and all views keep their current state. The colors are computed
     * before the updaters because they read infoTextColor and infoBackgroundColor. The numbers
     * passed to parseColorOrDefault are its fallbacks. On themed pages the background's alpha is
     * capped with the same 0xB2FFFFFF mask used for the divider.
     */
    fun notifyBaseInfo(member: V2Member?, comeFrom: String?) {
        if (member == null) {
            return
        }

        mMember = member
        this.comeFrom = comeFrom

        // 是否是本人
        isMe = member.id == currentMember?.id

        var defaultTextColor = -13619152
        infoTextColor = ColorUtils.parseColorOrDefault(ThemeControlData.textColor, defaultTextColor)
        infoBackgroundColor = if (ThemeControlData.theme_id > 0) {
            ColorUtils.parseColorOrDefault(
                ColorUtils.normalizeColor(ThemeControlData.home_tag_back_color),
                Color.parseColor("#F5F5F5")
            ) and 0xB2FFFFFF.toInt()
        } else {
            ColorUtils.parseColorOrDefault(ThemeControlData.home_tag_back_color, Color.parseColor("#F5F5F5"))
        }

        // Order matters only in that isMe and the colors are set first. The updaters do not depend
        // on each other.
        updateNickNameViews(member)
        updateBasicLabelViews(member, comeFrom)
        updateDescriptionViews(member)
        updateMemberInfoTags(member)
        updateMemberAlbum(member)
        updateBottomDivideView()
    }

    /**
     * Closes a still-open cancel-follow dialog when the view leaves the window, so it does not
     * outlive this view.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val dialog = mDisplayingDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * A non-empty monologue is shown as is. When it is empty, the first configured placeholder
     * text is used. When there is no placeholder either, the view is hidden and the method returns
     * before setting the color. The placeholder branch does not change visibility, so it keeps its
     * earlier state.
     */
    fun updateMonologueViews(member: V2Member) {
        view?.let {
            getTv_monologue(it)?.run {
                if (StringUtils.isEmpty(member.monologue)) {
                    val moduleConfiguration =
                        PreferenceUtils.getModuleConfiguration(context)
                    if (moduleConfiguration?.me?.monologue_texts.isNullOrEmpty()) {
                        visibility = View.GONE
                        return
                    }
                    text = moduleConfiguration?.me?.monologue_texts?.get(0)?.content
                } else {
                    visibility = View.VISIBLE
                    text = member.monologue
                }

                setTextColor(infoTextColor)
            }
        }
    }



    /**
     * Runs every badge setter for the member. They read isMe and currentMember, so calling this
     * before notifyBaseInfo uses their previous values.
     */
    public fun updateBasicLabelViews(member: V2Member, comeFrom: String?) {
        setAgeView(member)
        setOnlineView(member)
        setLocationLabel(member)
        setVipView(member)
        setRealNameAuth(member)
        setVideoAuth(member)
        setNobleIcon(member, comeFrom)
        setActiveTalentView(member)
    }

    /**
     * Stores the flag and toggles the AI tag, auth row, IP, user id and divider. Turning AI mode
     * off does not bring back the gift block; updateGiftList decides that from isAiDetail.
     */
    fun showAiDetailTag(isAiDetail: Boolean) {
        this.isAiDetail = isAiDetail;
        if (isAiDetail) {
            view?.let {
                getFl_ai_detail_tag(it)?.visibility = View.VISIBLE
            }
            view?.let {
                getLlAuthentication(it)?.visibility = View.GONE
            }
            view?.let {
                getTv_ip_address(it)?.visibility = View.GONE
            }
            view?.let {
                getTv_userId(it)?.visibility = View.GONE
            }
            view?.let {
                getLl_info_gifts(it)?.visibility = View.GONE
            }
            view?.let {
                getView_info_divider(it)?.visibility = View.GONE
            }
        } else {
            view?.let {
                getFl_ai_detail_tag(it)?.visibility = View.GONE
            }
            view?.let {
                getLlAuthentication(it)?.visibility = View.VISIBLE
            }
            view?.let {
                getTv_ip_address(it)?.visibility = View.VISIBLE
            }
            view?.let {
                getTv_userId(it)?.visibility = View.VISIBLE
            }
            view?.let {
                getView_info_divider(it)?.visibility = View.VISIBLE
            }
        }
    }

    // 更新关注按钮
    fun refreshFollowButton(
        currentMember: CurrentMember?,
        targetMember: V2Member?,
        event: EventGetRelation?
    ) {
        // Both ids being null also counts as one's own profile. In that case, or when the event is
        // null, all three follow controls are hidden. Live-room events use the plain text match in
        // onInflateDefault; other events get relation-based text and styling. Either way the
        // follow text gets a FollowButtonClickListener bound to targetMember.
        val isMyself: Boolean = currentMember?.id == targetMember?.id
        if (event != null && !isMyself) {
            if (event.isFromLive) {
                onInflateDefault(event.buttonText)
            } else {
                onInflateRelationViews(event)
            }

            view?.let {
                getTextFollow(it)?.setOnClickListener(QianYuFollowButtonClickListener(this@QianYuMemberDetailBaseInfoVestView, targetMember ?: return@let))
            }
        } else {
            view?.let { getTextFollow(it) }?.visibility = View.GONE
            view?.let { getFollow_bt_layout(it) }?.visibility = View.GONE
            view?.let { getBecome_friend_bt(it) }?.visibility = View.GONE
        }
    }
}
