/*
 * Builds and keeps current the title bar of a one-to-one chat screen. It shows the other member's
 * nickname, avatar with wreath and medal, online dot, nameplate tag, relation icon and intimacy
 * text, plus one action button whose label and click depend on the relationship. Every view model
 * comes from the host activity, and onViewCreated subscribes to their LiveData and flows, with
 * each callback writing straight into the binding. Relation updates pass through
 * onRelationViewChanged, which picks one onInflate* branch for the action button and then posts an
 * intimacy event. Button clicks meet in onActionViewClicked, and avatar taps open
 * ChatSettingFragment on the activity's fragment manager.
 */
package com.daltavia.ui.message.detail.titlebar

import app.relation2.AnalyticsTracker
import kotlinx.coroutines.flow.distinctUntilChanged
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import avatar.setAvatar
import bosomfriend.BosomFriendViewModel
import message.conversation.MessageViewModel
import uikit.ColorUtils
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.uikit.view.avatar.AvatarDecoration
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.ui.gift.widget.QuadeLioMode
import com.daltavia.ui.me.bean.MemberBrand
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.MessageDialogUI
import com.daltavia.ui.message.bean.BubbleControlData
import com.daltavia.ui.message.detail.othermember.status.MemberStatusViewModel
import com.daltavia.ui.message.detail.viewmodel.ConversationUIBean
import com.daltavia.ui.message.fragment.ChatSettingFragment
import com.daltavia.ui.message.view.AddFriendDialog
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ConfigUtil
import com.daltavia.utils.TextViewUtils
import com.daltavia.view.common.FriendCardDialog
import conversation.Conversation
import density.DensityUtils
import com.daltavia.event.EventBusManager
import quadelio.QuadeLioEvent
import inputstatus.InputStatusViewModel
import intimacy.IntimacyEvent
import intimacy.IntimacyViewModel
import app.route.JumpUtils
import kotlinx.coroutines.launch
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.UiPartMessageTitleBarBinding
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import relation.RelationEvent
import relation.RelationStatusViewModel
import sensors.SensorsStatUtils
import uibean.isForbidAll
import valueservice.ValueServiceViewModel

class MessageTitleBarFragment : ScopeFragment() {
    /**
     * Tag passed to every log call in this class.
     */
    internal val TAG: String = MessageTitleBarFragment::class.java.simpleName
    /**
     * Nothing in this class sets the binding back to null, so a recreated view reuses the first
     * inflated root and every callback must tolerate it being null before inflation.
     */
    internal var mBinding: UiPartMessageTitleBarBinding? = null
    /**
     * Created lazily by showFriendCardDialog and then reused, so its refresh callback is bound
     * once.
     */
    private var friendCardDialog: FriendCardDialog? = null

    // VM
    val mViewModel: MessageViewModel by activityViewModel()
    /**
     * Every view model is resolved against the host activity, so this fragment shares the same
     * instances, and their current values, with other fragments of the same screen.
     */
    private val mBosomFriendViewModel: BosomFriendViewModel by activityViewModel()
    private val intimacyViewModel: IntimacyViewModel by activityViewModel()
    private val titleBarViewModel: TitleBarViewModel by activityViewModel()
    private val inputStatusViewModel: InputStatusViewModel by activityViewModel()
    private val memberStatusViewModel: MemberStatusViewModel by activityViewModel()
    private val relationViewModel: RelationStatusViewModel by activityViewModel()
    internal val valueServiceViewModel: ValueServiceViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates only on the first call and reuses the existing binding afterwards.
        if (mBinding == null) {
            mBinding = UiPartMessageTitleBarBinding.inflate(inflater, container, false)
        }

        // The custom action style sets background, text colour and bold text once, at creation;
        // the onInflate* methods later change only the text, drawables, visibility and click
        // handling, so this styling stays.
        if (VestAppUtils.isCustomActionStyle()) {
            mBinding?.tvConversationSettingAction?.apply {
                setBackgroundResource(R.drawable.sfv)
                setTextColor(Color.parseColor("#5708A5"))
                TextViewUtils.setBold(this, true)
            }
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoggerProvider.getLogger().i(TAG, "onCreate :: ivBack set click listener...")
        // Back finishes the whole host activity rather than popping this fragment.
        mBinding?.ivBack?.setOnClickListener {
            LoggerProvider.getLogger().i(TAG, "onCreate :: ivBack click...")
            activity?.finish()
        }

        // Collection runs in the view's lifecycleScope, so it ends with the view's lifetime;
        // each emission goes through onChangedConversation.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.conversationFlow.distinctUntilChanged().collect {
                onChangedConversation(it)
            }
        }

        // 好友状态, 没有关系/好友...
        relationViewModel.getRelationStatus()?.observe(viewLifecycleOwner) {
            LoggerProvider.getLogger().i(TAG, "mRelationLiveData observerSticky :: ")
            // Rebuilds the action button for the new relation, then asks the title bar view model
            // to refresh.
            onRelationViewChanged(it)
            titleBarViewModel.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Brand emissions restyle whichever avatar view is active, via onBrandChanged.
            mViewModel.getMemberBrandFlow().distinctUntilChanged().collect {
                onBrandChanged(it)
            }
        }

        // Bubble data sets the wreath on the standard avatar only; see onAvatarGiftChanged.
        mViewModel.getBubbleControlData()?.observe(viewLifecycleOwner) {
            onAvatarGiftChanged(it)
        }

        // 在线状态
        memberStatusViewModel.getMemberStatus().observe(viewLifecycleOwner) {
            LoggerProvider.getLogger().i(TAG, "mMemberStatusLiveData observerSticky :: it  =  $it")
            // A member status change does not write the title here; it asks for a title refresh
            // for the current target id, and the result arrives through the title state observer
            // below.
            titleBarViewModel.refreshTitle(mViewModel.getTargetId())
        }

        titleBarViewModel.getFriendCardCount()?.observe(viewLifecycleOwner) {
            LoggerProvider.getLogger().i(TAG, "mFriendCardCount observerSticky :: ")
            // The no-relation label depends on the friend card count, so a count change re-runs
            // the relation logic with the latest relation value already held by the relation view
            // model.
            onRelationViewChanged(relationViewModel.getRelationStatus()?.value)
        }

        // 在线状态
        titleBarViewModel.getOnlineStatus().observe(viewLifecycleOwner) {
            // Same display rule as the conversation path: only the value 1 shows the online dot.
            updateOnlineStatus(it)
        }

        // 仅标题
        titleBarViewModel.getTitleState().observe(viewLifecycleOwner) {
            // Both states replace the name text; the official label is only ever made visible
            // here, never hidden again by this observer.
            when (it) {
                is TitleBarViewModel.TitleUiState.SystemNickname -> {
                    mBinding?.tvName?.text = it.nickName
                }

                is TitleBarViewModel.TitleUiState.OfficialNickname -> {
                    mBinding?.tvName?.text = it.nickName
                    mBinding?.tvOfficial?.visibility = View.VISIBLE
                }
            }
        }

        // 关系标识图标
        mBosomFriendViewModel.getRelationIcon().observe(viewLifecycleOwner) {
            // Badge also forces the width to WRAP_CONTENT, while Icon leaves the width untouched,
            // so an Icon shown after a Badge keeps the wrap-content width.
            when (it) {
                is BosomFriendViewModel.RelationIcon.Hidden -> {
                    mBinding?.imageRelation?.apply {
                        visibility = View.GONE
                    }
                }

                is BosomFriendViewModel.RelationIcon.Badge -> {
                    mBinding?.imageRelation?.apply {
                        visibility = View.VISIBLE
                        setImageResource(it.iconRes)
                        updateLayoutParams {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }

                is BosomFriendViewModel.RelationIcon.Icon -> {
                    mBinding?.imageRelation?.apply {
                        visibility = View.VISIBLE
                        setImageResource(it.iconRes)
                    }
                }

                else -> {}
            }
        }

        // 亲密度
        intimacyViewModel.getIntimacyState().observe(viewLifecycleOwner) {
            // Shown clears the compound drawables when a start drawable is present, uses an empty
            // string for null text, and sets an empty click listener so taps on the text are
            // consumed without action.
            when (it) {
                is IntimacyViewModel.IntimacyState.Hidden -> {
                    mBinding?.tvIntimacy?.visibility = View.GONE
                }

                is IntimacyViewModel.IntimacyState.Shown -> {
                    mBinding?.tvIntimacy?.apply {
                        visibility = View.VISIBLE
                        if (compoundDrawablesRelative.size > 1 && compoundDrawablesRelative[0] != null) {
                            setCompoundDrawablesRelative(null, null, null, null)
                        }
                        text = it.text ?: ""
                        setOnClickListener { }
                    }
                }
            }
        }

        // Click handlers and the remaining subscriptions are set up after the observers above are
        // registered.
        initView()
        // 输入状态
        initInputStatus()
        initValueService()
    }

    /**
     * Exits early for forbid-all conversations and for conversations where isAiAssistantLu is
     * true; otherwise it fills tag, name, avatar, online state and avatar clicks from the other
     * side member.
     */
    internal fun onChangedConversation(data: ConversationUIBean?) {
        if (data?.isForbidAll() == true) return

        if (data?.mConversation?.isAiAssistantLu() == true) {
            LoggerProvider.getLogger().i(TAG, "mConversationLiveData observerSticky :: official ui stop...")
            return
        }

        // 标签设置
        data?.mConversation?.otherSideMember()?.let { otherSideMember ->
            // 处理标签
            otherSideMember.let { member ->
                val nameplate = try {
                    com.google.gson.Gson().fromJson(member.nameplate, com.obrovan.core.liveroom.ui.chat.bean.NamePlate::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                // 铭牌标签处理, 颜色无效时使用默认色
                if (nameplate != null && !TextUtils.isEmpty(nameplate?.plate_name)) {
                    // The tag is only written when a plate name exists; otherwise the previous tag
                    // text stays. Invalid colours fall back, e.g. plate_bg "abc" fails
                    // isValidColor, so the background uses "#BD10E0" and Color.parseColor never
                    // sees the bad string.
                    mBinding?.tvTag?.text = nameplate?.plate_name
                    mBinding?.tvTag?.setBackgroundColor(
                        Color.parseColor(
                            if (ColorUtils.isValidHexColor(nameplate?.plate_bg)) {
                                nameplate?.plate_bg ?: "#BD10E0"
                            } else {
                                "#BD10E0"
                            }
                        )
                    )
                    mBinding?.tvTag?.setTextColor(
                        Color.parseColor(
                            if (ColorUtils.isValidHexColor(nameplate?.plate_color)) {
                                nameplate?.plate_color ?: "#FFFFFF"
                            } else {
                                "#FFFFFF"
                            }
                        )
                    )
                }
            }

            // 处理其他
            otherSideMember.let {
                // 昵称处理
                mBinding?.tvName?.text = it.nickname
                // 头像处理
                if (VestAppUtils.isVestAvatar()) {
                    // In vest avatar mode the vest layout is shown and the standard one hidden;
                    // the else branch does the opposite, so exactly one avatar layout is visible.
                    mBinding?.uavHeadVest?.setAvatar(it.avatar_url)
                    mBinding?.layoutHead?.visibility = View.GONE
                    mBinding?.layoutHeadVest?.visibility = View.VISIBLE
                } else {
                    mBinding?.uavHead?.setAvatar(it.avatar_url)
                    mBinding?.layoutHead?.visibility = View.VISIBLE
                    mBinding?.layoutHeadVest?.visibility = View.GONE
                }

                // 对方状态更新
                updateOnlineStatus(it.online)

                // The conversation from this emission is captured for the avatar click, so the
                // relation flags passed on a click come from the last emitted conversation.
                val conversation = data?.mConversation
                mBinding?.layoutHead?.setOnClickListener {
                    clickAvatar(conversation)
                }
                mBinding?.layoutHeadVest?.setOnClickListener {
                    clickAvatar(conversation)
                }
            }
        }
    }

    /**
     * 关系变化
     */
    fun onRelationViewChanged(relationStatus: RelationshipStatus?) {
        // When the new-user hide check passes, the action button is hidden and the method returns
        // before the intimacy refresh event at the end is posted.
        val inNewUserHideView: Boolean = AnalyticsTracker.isNewUserHideView(mViewModel.currentConversation())
        LoggerProvider.getLogger().i(TAG, "onRelationViewChanged :: inNewUserHideView = $inNewUserHideView")
        if (inNewUserHideView) {
            mBinding?.tvConversationSettingAction?.visibility = View.GONE
            return
        }

        // Branch order matters: FRIEND wins first, then a pending request without FOLLOW, then any
        // relation other than NONE without showSuperLike, else the no-relation path. E.g.
        // FOLLOWED, not requested, showSuperLike false leads to onInflateFollowedViewed, label
        // "回关", click status 1.
        if (relationStatus != null) {
            LoggerProvider.getLogger()
                .i(
                    TAG,
                    "relation status :: " + relationStatus.is_requested() + ", relation :: " + relationStatus.relation
                )
            if (relationStatus.checkRelation(RelationshipStatus.Relation.FRIEND)) {
                onInflateFriendsView()
            } else if (relationStatus.is_requested()
                && !relationStatus.checkRelation(RelationshipStatus.Relation.FOLLOW)
            ) {
                onInflateFriendRequestedView()
            } else if (!relationStatus.checkRelation(RelationshipStatus.Relation.NONE)
                && !relationStatus.showSuperLike()
            ) {
                if (relationStatus.checkRelation(RelationshipStatus.Relation.FOLLOWED)) {
                    onInflateFollowedViewed()
                } else {
                    onInflateOtherSituation()
                }
            } else {
                // 无关系
                if (!mViewModel.isAddFriendExempt() &&
                    ConfigHolder.getV3Configuration()?.remove_pay_to_add_friends != 1
                ) {
                    // With no relation, the add-friend view is used unless the member is exempt or
                    // remove_pay_to_add_friends is 1; then the brand view is used if brand views
                    // are enabled. E.g. remove flag 1 and brand enabled gives onInflateBrandView.
                    onInflateNoRelationView()
                } else if (!VestAppUtils.isBrandViewDisabled()) {
                    onInflateBrandView()
                } else {
                    onInflateNoRelationView()
                }
            }

            // Runs after the branch above and can override it: for a FRIEND the friends view first
            // hides the button, then, because isBrandViewVisible is true, the brand view shows it
            // again unless brand views are disabled.
            if (isBrandViewVisible(relationStatus) && !VestAppUtils.isBrandViewDisabled()) {
                onInflateBrandView()
            }
        } else {
            // A null status changes no views, but the intimacy refresh event below is still
            // posted.
            LoggerProvider.getLogger().i(TAG, "relation status is null")
        }

        // 刷新亲密度
        IntimacyEvent.create("action_recover_intimacy").post()
    }

    /**
     * Writes visibility only when it differs from the current value.
     */
    private fun setDesireVisibility(v: View, visibility: Int) {
        if (v.visibility != visibility) {
            v.visibility = visibility
        }
    }

    /**
     * Brand state: the button text comes from a string resource and a click opens the gift panel
     * through status 4. The intimacy text is set directly, except in vest avatar mode.
     */
    private fun onInflateBrandView() {
        LoggerProvider.getLogger().i(TAG, "onInflateBrandView")
        mBinding?.tvConversationSettingAction?.let {
            setDesireVisibility(it, View.VISIBLE)
            updateActionTextAndHideDrawable(it, it.context.getString(R.string.srj))
            it.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onActionViewClicked(4)
                }
            })
        }

        if (!VestAppUtils.isVestAvatar()) {
            mBinding?.tvIntimacy?.apply {
                // Clears all compound drawables when a start drawable is present, the same rule
                // used by the intimacy observer.
                if (compoundDrawablesRelative.size > 1 && compoundDrawablesRelative[0] != null) {
                    setCompoundDrawablesRelative(null, null, null, null)
                }
                visibility = View.VISIBLE
                setText(R.string.sbj)
                setOnClickListener { }
            }
        }
    }

    /**
     * No-relation state: a click opens the friend card dialog. The label reads "加好友 | " plus
     * either the card label or the rose count. E.g. count 0 and no configuration gives "加好友 | 20"
     * in normal weight with a 16dp end drawable; count 2 gives "加好友 | 好友卡" in bold with drawables
     * removed.
     */
    private fun onInflateNoRelationView() {
        LoggerProvider.getLogger().i(TAG, "onInflateNoRelationView")
        mBinding?.tvConversationSettingAction?.apply {
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    showFriendCardDialog()
                }
            })
        }

        mBinding?.tvConversationSettingAction?.run {
            setDesireVisibility(this, View.VISIBLE)

            // 有好友卡时显示好友卡, 否则显示所需玫瑰数和玫瑰图标
            var normal: Boolean = true
            var hintText: String? = null
            // The labelled run block lets return@lin leave only this block once a friend card is
            // found, skipping the rose count lookup.
            run lin@{
                if ((titleBarViewModel.getFriendCardCount()?.value ?: 0) > 0) {
                    hintText = "好友卡"
                    normal = false
                    return@lin
                }
                val configurationModel: ConfigurationModel? =
                    ConfigUtil.getConfiguration(context)
                hintText =
                    ((configurationModel?.friend_request_rose_count ?: 20)).toString()
                normal = true
            }

            val hintBuilder = StringBuilder().apply {
                append("加好友 | ")
                append(hintText)
            }

            text = hintBuilder.toString()
            typeface = Typeface.defaultFromStyle(if (normal) Typeface.NORMAL else Typeface.BOLD)
            if (normal) {
                // The end drawable is added only when that slot is empty, so repeated calls don't
                // replace it; explicit bounds are set because setCompoundDrawablesRelative draws
                // drawables at their current bounds.
                if (compoundDrawablesRelative.size > 3 && compoundDrawablesRelative[2] == null) {
                    val rightDrawable = resources.getDrawable(R.drawable.shn)
                    rightDrawable.setBounds(
                        0,
                        0,
                        DensityUtils.dp2px(16),
                        DensityUtils.dp2px(16)
                    )
                    setCompoundDrawablesRelative(null, null, rightDrawable, null)
                }
            } else {
                // Bold card mode removes every compound drawable if the end slot is filled.
                if (compoundDrawablesRelative.size > 3 && compoundDrawablesRelative[2] != null) {
                    this.setCompoundDrawablesRelative(null, null, null, null)
                }
            }
        }

        mBinding?.tvConversationSettingAction?.let {
            setDesireVisibility(it, View.VISIBLE)
            // When the add-friend dialog is enabled, the text is reduced to "加好友" with no
            // drawables, overriding the label built above; the click still opens the friend card
            // dialog.
            if (AnalyticsTracker.isAddFriendDialogEnabled()) {
                it.text = "加好友"
                it.setCompoundDrawablesRelative(null, null, null, null)
            }
        }

        // Sends the no-relation intimacy message from a string resource through the intimacy
        // event.
        inflateHideIntimacyView(
            getString(
                R.string.sbe
            )
        )
    }

    private fun inflateHideIntimacyView(msg: String) {
        // Posts an "action_update_intimacy" event carrying the message text; this class does not
        // set the intimacy view on this path.
        IntimacyEvent.create("action_update_intimacy").withData(msg).post()
    }

    private fun onInflateFriendRequestedView() {
        // Pending request state: the label is "同意申请" and a click posts the follow event through
        // status 2.
        LoggerProvider.getLogger().i(TAG, "onInflateFriendRequestedView")
        mBinding?.tvConversationSettingAction?.run {
            setDesireVisibility(this, View.VISIBLE)
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onActionViewClicked(2)
                }
            })
        }

        inflateHideIntimacyView("对方申请加你为好友")
        mBinding?.tvConversationSettingAction?.let {
            updateActionTextAndHideDrawable(it, "同意申请")
        }
    }

    private fun onInflateFollowedViewed() {
        // Followed-by-them state: the label is "回关" and a click posts the follow event through
        // status 1.
        LoggerProvider.getLogger().i(TAG, "onInflateFollowedViewed")
        mBinding?.tvConversationSettingAction?.run {
            setDesireVisibility(this, View.VISIBLE)
            setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    onActionViewClicked(1)
                }
            })
        }

        inflateHideIntimacyView("对方关注了你")
        mBinding?.tvConversationSettingAction?.let {
            updateActionTextAndHideDrawable(it, "回关")
        }
    }

    private fun onInflateFriendsView() {
        // Already friends: the action button is hidden, unless the brand override in
        // onRelationViewChanged shows it again.
        LoggerProvider.getLogger().i(TAG, "onInflateFriendsView")
        mBinding?.tvConversationSettingAction?.let {
            setDesireVisibility(it, View.GONE)
        }
    }

    private fun onInflateOtherSituation() {
        // Any other relation without super like hides the action button.
        LoggerProvider.getLogger().i(TAG, "onInflateOtherSituation")
        mBinding?.tvConversationSettingAction?.let {
            setDesireVisibility(it, View.GONE)
        }
    }

    fun onActionViewClicked(status: Int) {
        // Status codes: 0 opens AddFriendDialog when that dialog is enabled, otherwise posts
        // super_like; 1 and 2 both post follow; 4 hides the keyboard, tracks the click and opens
        // the gift panel in avatar mode; any other value does nothing.
        when (status) {
            0 -> {
                if (AnalyticsTracker.isAddFriendDialogEnabled()) {
                    mViewModel.currentConversation()?.let {
                        // With no context the elvis return leaves onActionViewClicked without
                        // showing anything; with no conversation nothing happens either.
                        AddFriendDialog(
                            context ?: return,
                            it
                        ).show()
                    }
                } else {
                    EventBusManager.post(RelationEvent().apply { action = "super_like" })
                }
            }

            1, 2 -> {
                EventBusManager.post(RelationEvent().apply { action = "follow" })
            }

            4 -> {
                DensityUtils.hideSoftKeyboard(activity)
                SensorsStatUtils.trackClickEvent(
                    SensorsStatUtils.getCurrentPage(),
                    "立即挑选"
                )
                QuadeLioEvent
                    .create("show_panel_by_mode")
                    .withMode(QuadeLioMode.AVATAR)
                    .post()
            }
        }
    }

    internal fun showFriendCardDialog() {
        // Does nothing when detached. The dialog's callback refreshes the title bar view model,
        // which can change the friend card count and re-run the relation logic.
        val context = context ?: return
        if (friendCardDialog == null) {
            friendCardDialog = FriendCardDialog(context, FriendCardCallback(context, this)).apply {
                setOnDismissListener { titleBarViewModel.refresh() }
            }
        }

        // Shows only when not already showing, so repeated taps don't stack dialogs.
        if (friendCardDialog?.isShowing == false) {
            friendCardDialog?.show()
        }
    }

    private fun updateActionTextAndHideDrawable(tv: TextView, msg: String) {
        // Clears all four compound drawables when the end slot holds one, then sets the text.
        if (tv.compoundDrawablesRelative.size > 3 && tv.compoundDrawablesRelative[2] != null) {
            tv.setCompoundDrawablesRelative(null, null, null, null)
        }
        tv.text = msg
    }

    private fun clickAvatar(conversationData: Conversation?) {

        // Expects the fragment to be attached to an Activity, since the context is cast directly.
        val contextActivity = context as Activity
        DensityUtils.hideSoftKeyboard(contextActivity)
        val guard: Int
        val isFollow: Boolean
        val isBlack: Boolean
        val bundle = Bundle()
        val status = conversationData?.memberRelationship
        // is_follow is true for FRIEND or FOLLOW; both flags default to false when the captured
        // conversation or its relationship is null.
        isFollow = status?.checkRelation(RelationshipStatus.Relation.FRIEND) == true ||
            status?.checkRelation(RelationshipStatus.Relation.FOLLOW) == true
        isBlack = status?.is_black() ?: false
        // guard is read from the view model's current conversation, not the captured one,
        // defaulting to 0.
        guard = mViewModel.currentConversation()?.showStyle ?: 0
        bundle.putInt("guard", guard)
        bundle.putBoolean("is_follow", isFollow)
        bundle.putBoolean("is_black", isBlack)
        // Tells the settings screen whether the host is a MessageDialogUI.
        bundle.putBoolean("from_message_dialog", host is MessageDialogUI)
        val chatSettingFragment = ChatSettingFragment()
        chatSettingFragment.arguments = bundle
        // Added over the current UI and pushed on the back stack, so Back removes the settings
        // fragment before finishing the activity.
        activity?.supportFragmentManager
            ?.let {
                it.beginTransaction()
                    .add(R.id.Sj, chatSettingFragment, "ChatSettingFragment")
                    .show(chatSettingFragment)
                    .addToBackStack(null)
                    .commit()
            }
    }

    private fun initView() {
        // 点击昵称: 直播中进入直播间, 否则打开对方资料页
        mBinding?.tvName?.setOnClickListener {
            val context = context ?: return@setOnClickListener
            val conversation = mViewModel.currentConversation()
            val live = conversation?.liveStatus
            if (live?.is_live() == true) {
                AnalyticsTracker.enterLiveRoom(context, live, conversation)
            } else {
                val targetId = mViewModel.getTargetId()
                if (!TextUtils.isEmpty(targetId)) {
                    JumpUtils.openMemberDetail(context, targetId, "conversation")
                }
            }
        }
    }

    private fun initInputStatus() {
        // Typing restores the other member's nickname, or empty text; Text and Other show their
        // own text in the name view, so the input state temporarily replaces the title.
        inputStatusViewModel.getInputState().observe(viewLifecycleOwner) {
            when (it) {
                InputStatusViewModel.State.Typing -> {
                    val somebody = mViewModel.getTargetMember()?.nickname ?: ""
                    mBinding?.tvName?.text = somebody
                }

                is InputStatusViewModel.State.Text -> {
                    mBinding?.tvName?.text = it.text
                }

                is InputStatusViewModel.State.Other -> {
                    mBinding?.tvName?.text = it.text
                }
            }
        }
    }

    private fun initValueService() {
        // The value service is collected only when the pay-chat background switch equals 1 and the
        // host activity is not a MessageDialogUI.
        val functionSwitch = ConfigHolder.getV3Configuration()?.chat_for_pay_function_switch
        if (
            functionSwitch?.switch?.background == 1
            && activity !is MessageDialogUI
        ) {
            lifecycleScope.launch {
                // repeatOnLifecycle starts collection each time the fragment reaches STARTED and
                // cancels it when it drops below, so collection is paused in the background.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    valueServiceViewModel.collectValueService(lifecycleOwner = this@MessageTitleBarFragment)
                }
            }
        }
    }

    fun onAvatarGiftChanged(bubbleControlData: BubbleControlData?) {
        // Sets the wreath on the standard avatar only, stopping the running effect first;
        // onBrandChanged writes the same view, so whichever runs last decides the wreath.
        mBinding?.uavHead?.stopWreathEffect()
        mBinding?.uavHead?.setWreath(
            AvatarDecoration.Wreath(
                wreathSvga = bubbleControlData?.otherWreathSvgaName,
                wreathStatic = bubbleControlData?.otherWreathUrl,
                source = "聊天详情列表-顶部标题用户头像",
            )
        )
    }

    /**
     * Sets name and avatar on whichever avatar view matches the vest mode; it does not change
     * which layout is visible.
     */
    fun onMemberInfo(member: V2Member) {
        LoggerProvider.getLogger().i(TAG, "onMemberInfo :: ")

        mBinding?.tvName?.text = member.nickname
        if (VestAppUtils.isVestAvatar()) {
            mBinding?.uavHeadVest?.setAvatar(member.avatar_url)
        } else {
            mBinding?.uavHead?.setAvatar(member.avatar_url)
        }
    }

    fun onBrandChanged(brand: MemberBrand?) {
        // Chooses the avatar view by vest mode, stops its effect, then applies the brand wreath
        // and medal suit; null brand fields are passed through as null.
        val uikitAvatarView =
            if (VestAppUtils.isVestAvatar()) mBinding?.uavHeadVest else mBinding?.uavHead
        uikitAvatarView?.stopWreathEffect()
        uikitAvatarView?.run {
            setWreath(
                AvatarDecoration.Wreath(
                    wreathSvga = brand?.svga_name,
                    wreathStatic = brand?.decorate,
                    source = "聊天详情列表-顶部标题用户头像"
                )
            )
            setMedalSuit(brand?.medal_suit)
        }
    }

    /**
     * 好友, 或已关注且超级喜欢时展示品牌入口
     */
    fun isBrandViewVisible(relationStatus: RelationshipStatus?): Boolean {
        // E.g. FOLLOW with is_super_like false returns false; a null status returns false.
        return relationStatus?.run {
            checkRelation(RelationshipStatus.Relation.FRIEND) ||
                    (checkRelation(RelationshipStatus.Relation.FOLLOW) && is_super_like())
        } ?: false
    }

    private fun updateOnlineStatus(online: Int?) {
        // Only 1 shows the online dot; null or any other value hides it, and the hint view gets
        // the same raw value.
        if (online == 1) {
            mBinding?.ivOnline?.visibility = View.VISIBLE
        } else {
            mBinding?.ivOnline?.visibility = View.GONE
        }
        mBinding?.tvOnlineHint?.updateMemberStatus(online == 1)
    }
}
