/*
 * Builds and fills the hint card shown on the chat page. The layout variant is chosen and inflated
 * once at construction. The app check and the flavor's uiStyle decide which variant. setHintCard
 * then passes everything to defaultHintCart, which first caches the current member, the V3
 * configuration, the card and the conversation in fields, because updateTitle reads them. It then
 * fills avatars, name, album, title, monologue and label chips, and binds tap handlers. Every view
 * reference is a fresh findViewById lookup, so an id absent from the chosen layout yields null and
 * that step is silently skipped.
 */
package com.galtenix.msg

import album.MemberAlbumManager
import conversation.Conversation
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.uikit.view.BaseFlowLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.obrovan.data.message.bean.HintCard
import com.obrovan.data.message.bean.HintCardMember
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.VestAppUtils
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout
import app.relation2.AnalyticsTracker
import app.route.JumpUtils
import util.StringUtils
import common.TextChecker
import density.w
import me.daltavia.R
import logger.Logger2
import image.ImageLoader

/**
 * 聊天页面  hint card view
 */
class VestHintCardView : StateConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so init inflates the layout exactly once per
     * instance; property initialisers above have already run when this body executes.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
            attrs, defStyle) {
        init()
    }

    private val TAG = VestHintCardView::class.java.simpleName

    private var hintCard: HintCard? = null
    private var conversation: Conversation? = null
    private var currentMember: CurrentMember? = null

    /**
     * Refreshed on every setHintCard; getAiAssistantTag reads it, so it must be set before
     * updateTitle runs.
     */
    private var v3Configuration: V3Configuration? = null
    private var isRequestBosom: Boolean = false
    /**
     * Written by updateTitle and read by the target-avatar tap handler at click time, so it
     * reflects the most recent setHintCard call.
     */
    private var isAiAssistantLu: Boolean = false
    /**
     * Only created for uiStyle 1 when the layout contains gv_album; otherwise it stays null and
     * the photo update in defaultHintCart does nothing.
     */
    private var memberAlbumManger: MemberAlbumManager? = null

    private fun init() {
        // The else branch maps any unlisted uiStyle to the style1 layout. For example uiStyle 0
        // inflates style1, but every uiStyle == 1 check elsewhere is false, so no album manager
        // and no second avatar are set up.
        val layoutId = if (VestAppUtils.instance.isYouyuApp()) {
            R.layout.view_vest_hint_card_style5
        } else {
            when (uiStyle) {
                1 -> R.layout.view_vest_hint_card_style1
                2 -> R.layout.view_vest_hint_card_style2
                3 -> R.layout.view_vest_hint_card_style3
                4 -> R.layout.view_vest_hint_card_style4
                5 -> R.layout.view_vest_hint_card_style5
                6 -> R.layout.view_vest_hint_card_style6
                else -> R.layout.view_vest_hint_card_style1
            }
        }
        // attachToRoot is true, so the inflated views become direct children of this view and the
        // id lookups below find them.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        if (uiStyle == 1) {
            gvAlbum?.let {
                memberAlbumManger = MemberAlbumManager(context, it, false)
            }
        }
    }

    /**
     * Called on every bind so the lambdas capture the latest conversation; the root's own click
     * listener is cleared each time.
     */
    private fun setupClickListeners(conversation: Conversation?) {
        layoutHintRoot?.setOnClickListener(null)
        // Target avatar taps go through NoDoubleClickListener with a 1000 window value, to
        // suppress rapid repeated taps.
        ivTarget?.setOnClickListener(object : NoDoubleClickListener(1000L) {
            override fun onNoDoubleClick(v: View?) {
                gotoMemberDetail(conversation)
            }
        })
        // Opens the self member's profile with source "conversation"; a null or empty id makes the
        // tap do nothing.
        ivMember?.setOnClickListener {
            val id = conversation?.selfMember()?.id
            if (!StringUtils.isEmpty(id)) {
                JumpUtils.openMemberDetail(
                    context, id,
                    "conversation"
                )
            }
        }
    }

    /**
     * A live other side sends the user into the room via AnalyticsTracker; otherwise it opens the
     * other side's profile with relation, passing the AI-assistant flag.
     */
    private fun gotoMemberDetail(conversation: Conversation?) {
        val liveStatus = conversation?.liveStatus
        if (liveStatus?.is_live == true) {
            // 跳转房间
            AnalyticsTracker.instance.enterLiveRoom(context, liveStatus, conversation)
        } else {
            // 跳转个人详情页
            val id = conversation?.otherSideMember()?.id
            if (!StringUtils.isEmpty(id)) {
                JumpUtils.openMemberDetailWithRelation(context, id,
                    "conversation", null, null, isAiDetail = isAiAssistantLu)
            }
        }
    }

    private fun setInfoContent(member: HintCardMember?, online: Int?) {
        // Monologue is hidden when empty, so no blank row is left.
        tvMonologue?.visibility = if (TextChecker.isEmpty(member?.monologue)) View.GONE else View.VISIBLE
        tvMonologue?.text = member?.monologue

        (layoutTags as? BaseFlowLayout)?.maxLines = 1

        // Existing chips are removed first because the same view can be rebound; the container is
        // made visible even when there are no labels.
        layoutTags?.apply {
            removeAllViews()
            visibility = View.VISIBLE
            member?.member_labels?.forEachIndexed { index, data ->
                val v = if (VestAppUtils.instance.isYouyuApp()) getYouYuTagView(data.value
                    ?: "") else getTagView(data.value ?: "", index)
                addView(v)
            }
        }
    }

    /**
     * isMeMsg selects which side of the card is treated as the other person for monologue, tags
     * and avatars.
     */
    private fun defaultHintCart(
        hintCard: HintCard?,
        conversation: Conversation?,
        isMeMsg: Boolean,
        bosom: BosomFriendsDetailsBean? = null
    ) {
        this.currentMember = ExtCurrentMember.mine(context)
        this.v3Configuration = ConfigHolder.getV3Configuration()
        this.hintCard = hintCard
        this.conversation = conversation
        // member info
        val member = if (isMeMsg) hintCard?.target else hintCard?.member

        // Only vest builds in style 1 drop the root background.
        if (uiStyle == 1) { // me + target 样式隐藏背景
            if (VestAppUtils.instance.isVestBuild()) rootBg?.setBackgroundResource(0)
        }
        if (uiStyle == 1) {
            // Example: isMeMsg true puts the card member's avatar on ivMember and the target's on
            // ivTarget; false swaps them.
            val meAvatar = if (isMeMsg) hintCard?.member?.avatar_url else hintCard?.target?.avatar_url
            ImageLoader.load(ivMember, meAvatar, R.drawable.default_avatar, true)

            val targetAvatar = if (isMeMsg) hintCard?.target?.avatar_url else hintCard?.member?.avatar_url
            ImageLoader.load(ivTarget, targetAvatar, R.drawable.default_avatar, true)
        } else {// target only
            val avatarUrl = if (isMeMsg) hintCard?.target?.avatar_url else hintCard?.member?.avatar_url
            ImageLoader.load(ivTarget, avatarUrl, R.drawable.default_avatar, true)
        }
        // The name comes from the conversation's other side, not from the card.
        tvName?.text = conversation?.otherSideMember()?.nickname

        if (uiStyle == 1) {
            val memberPhotos = if (isMeMsg) hintCard?.target?.photo_urls else hintCard?.member?.photo_urls
            // The album is shown only when a photo list exists; a null list leaves its visibility
            // as the layout set it.
            memberPhotos?.let {
                memberAlbumManger?.setPhotos(it)
                gvAlbum?.visibility = View.VISIBLE
            }
        }
        // updateTitle runs before setupClickListeners and sets isAiAssistantLu from the
        // conversation.
        updateTitle(bosom)
        setInfoContent(member, conversation?.otherSideMember()?.online)
        setupClickListeners(conversation)
    }

    /**
     * Sex 1 picks the male tag and 0 the female tag; any other value, including the -1 fallback, a
     * missing config or a null tag, yields an empty title.
     */
    private fun getAiAssistantTag(mineSex: Int): String {
        val config = v3Configuration?.ai_chat_hint_tag_config ?: return ""
        val tag = when (mineSex) {
            1 -> config.male_ai_tag
            0 -> config.female_ai_tag
            else -> ""
        }
        return tag ?: ""
    }

    private fun updateTitle(
        friendsDetailsBean: BosomFriendsDetailsBean? = null
    ) {
        // True only when the configured chat source list contains the conversation's source, which
        // falls back to 0 when absent; missing configuration gives false.
        val callFrom = ConfigHolder.getV3Configuration()?.chatMatch_sources?.chat_sources?.contains(conversation?.conversationSource ?: 0) == true
        isAiAssistantLu = conversation?.isAiAssistantLu() == true

        val operateSwitch = ConfigHolder.getV3Configuration()?.relations_operate_mic_schedule_and_income_switch
        val isOpen = operateSwitch == 1
        val isBosomConversation = friendsDetailsBean?.bosom_friend_type_id == 1

        // The seven-day intimacy block replaces the title only when the config switch equals 1 and
        // the bosom friend type id is 1.
        if (isOpen && isBosomConversation) {
            layoutIntimacySeven?.visibility = View.VISIBLE
            tvTitle?.visibility = View.GONE
            sevenIntimacy?.text = friendsDetailsBean?.seven_day_score.toString()

        } else {
            layoutIntimacySeven?.visibility = View.GONE
            tvTitle?.visibility = View.VISIBLE
            // Checked in order: coupon entrance on the target, then match source, then AI
            // assistant, then the recommendation default.
            tvTitle?.text = when {
                hintCard?.target?.is_show_coupon_user_entrance() == true -> "来自魅力冲冲冲"
                callFrom -> "来自心动匹配"
                isAiAssistantLu -> getAiAssistantTag(currentMember?.sex ?: -1)
                else -> "来自推荐"
            }
        }
    }

    /**
     * Chip size and spacing depend on uiStyle; the values are scaled with the w extension.
     */
    private fun getTagView(content: String, index: Int = 0): StateTextView {
        val tagView = StateTextView(context)
        val layoutHeight: Int
        val layoutMarginEnd: Int
        val paddingHorizontal: Int
        val textSizeFloat: Float
        val layoutMarginStart: Int

        when (uiStyle) {
            1 -> {
                layoutHeight = 24.w
                layoutMarginEnd = 6.w
                paddingHorizontal = 10.w
                textSizeFloat = 12f
                layoutMarginStart = 16.w
            }
            6 -> {
                layoutHeight = 14.w
                layoutMarginEnd = 8.w
                paddingHorizontal = 0
                textSizeFloat = 10f
                layoutMarginStart = 0
            }
            else -> {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so other styles size chip height to
                // the text.
                layoutHeight = -2
                layoutMarginEnd = 3.w
                paddingHorizontal = 5.w
                textSizeFloat = 10f
                layoutMarginStart = 0
            }
        }

        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight)
        layoutParams.marginEnd = layoutMarginEnd
        // In style 1 only the first chip (index 0) gets the 16.w leading margin, offsetting the
        // row.
        if (uiStyle == 1 && index == 0) {
            layoutParams.marginStart = layoutMarginStart
        }

        tagView.apply {
            setLayoutParams(layoutParams)
            gravity = Gravity.CENTER
            setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            setRadius(12.w)
            isSelected = false
            text = content
            setTextColor(Color.parseColor("#666666"))
            textSize = textSizeFloat
            // Chips are disabled so they act as display-only labels.
            isEnabled = false
        }
        return tagView
    }

    /**
     * Youyu chips use fixed dimensions and their own fill and stroke colours regardless of
     * uiStyle.
     */
    private fun getYouYuTagView(content: String, startMargin: Int = 0): StateTextView {
        val tagView = StateTextView(context)
        val layoutHeight: Int = 24.w
        val layoutMarginEnd: Int = 6.w
        val paddingHorizontal: Int = 10.w
        val textSizeFloat: Float = 12f

        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, layoutHeight)
        layoutParams.marginEnd = layoutMarginEnd
        // A leading margin is applied only for a positive value, so 0 leaves the default.
        if (startMargin > 0) {
            layoutParams.marginStart = startMargin
        }
        tagView.apply {
            setLayoutParams(layoutParams)
            gravity = Gravity.CENTER
            setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            setRadius(8.w)
            isSelected = false

            val colors = Color.parseColor("#F8F8F8")
            setStateBackgroundColor(colors, colors, colors)

            setStateStrokeColor(
                Color.parseColor("#F3F3F3"),
                Color.parseColor("#F3F3F3"),
                Color.parseColor("#F3F3F3")
            )
            // The same half-unit stroke width is given for each of the three states, so the border
            // looks the same in all of them.
            setStateStrokeWidth(.5.w, .5.w, .5.w)

            text = content
            setTextColor(Color.parseColor("#666666"))
            textSize = textSizeFloat
            isEnabled = false
        }
        return tagView
    }

    /**
     * Public entry point: logs the card source and style, then binds everything through
     * defaultHintCart.
     */
    fun setHintCard(
        hintCard: HintCard?,
        conversation: Conversation?,
        isMeMsg: Boolean,
        bosom: BosomFriendsDetailsBean? = null
    ) {
        Logger2.i(
            TAG,
            "setHintCard :: hintCard source -> ${hintCard?.source}, uiStyle = ${uiStyle}"
        )
        defaultHintCart(hintCard, conversation, isMeMsg, bosom)
    }

    // region - View ref

    private val rootBg: View?
        get() = findViewById(R.id.root_bg)

    private val layoutIntimacySeven: View?
        get() = findViewById(R.id.layout_intimacy_seven)

    private val tvTitle: TextView?
        get() = findViewById(R.id.tv_title)

    private val sevenIntimacy: TextView?
        get() = findViewById(R.id.seven_intimacy)

    private val ivTarget: ImageView?
        get() = findViewById(R.id.iv_target)

    private val ivMember: ImageView?
        get() = findViewById(R.id.iv_member)

    private val tvName: TextView?
        get() = findViewById(R.id.tv_name)

    private val tvMonologue: TextView?
        get() = findViewById(R.id.tv_monologue)

    private val layoutHintRoot: View?
        get() = findViewById(R.id.layout_hint_root)

    private val layoutTags: ViewGroup?
        get() = findViewById(R.id.layout_tags)

    private val gvAlbum: RecyclerView?
        get() = findViewById(R.id.gv_album)

    /**
     * Read from the flavor config on every access and defaults to 0 when the config or its msg
     * section is missing.
     */
    private val uiStyle: Int
        get() = VestAppUtils.instance.getFlavorConfig()?.msg?.hintCardUiStyle ?: 0

    // endregion

}
