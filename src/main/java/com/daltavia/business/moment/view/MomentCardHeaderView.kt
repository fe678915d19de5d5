/*
 * Renders the header of a moment card: avatar and nickname, a live badge, the publish time, a more
 * button shown only to the owner, and the moment text with an expand/collapse toggle. A caller
 * registers an OnClickViewListener and then calls bindData for each moment. bindData stores the
 * moment, page name and card type in fields that every later click, link and touch handler reads,
 * so those handlers always act on the most recently bound moment. Link taps inside the text are
 * routed by type to a web page, to a mentioned member's profile, or to a web page with a click
 * event logged. Expand taps flip the moment's own isExpand flag, so the state survives rebinding.
 */
package com.daltavia.business.moment.view

import router.Router
import B9.MomentTrackBuilder
import C9.MomentClickTrackBean
import util.StringUtils
import moment.AppLogger
import momentconfig.MomentConfigHolder
import momentevent.MomentEventBean
import app.account.AccountInfoManager
import databinding.MomentCardHeaderBinding
import Mj.LiveStatusBinder
import d7.TextLinkType
import common.TextChecker
import theme.color.ThemeColors
import density.DensityUtils
import momentconfig.MomentConfigProvider
import uikit.DimensionUtils
import avatar.AvatarSetterDefaults

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams

import com.obrovan.core.uikit.view.avatar.UikitAvatarView
import com.daltavia.business.moment.ui.activity.MomentDetailActivity
import com.daltavia.business.moment.utils.MomentContentFormatter
import com.daltavia.business.moment.utils.MomentLayoutUtils
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import com.obrovan.core.uikit.view.UiKitSVGAImageView
import android.widget.ImageView

import kotlin.math.abs

/*
    用户信息模块
 */
class MomentCardHeaderView :
    LinearLayout {

    /**
     * Set by bindData and read lazily by every listener installed below, so handlers on a reused
     * view act on whatever moment was bound last.
     */
    private var moment: Moment? = null
    /**
     * Loaded once in initView and passed to MomentLayoutUtils.setMemberInfo on every bind.
     */
    private var config: MomentV3Configuration? = null
    private var listener: OnClickViewListener? = null

    private var TAG = MomentCardHeaderView::class.java.name
    private var textContentMove = false
    /**
     * Holds the rawY of the latest press on the content text, which the delayed check in
     * setMomentContent compares against.
     */
    var mLastY = 0f
    private var pageStat: String? = null
    /**
     * Card type that getDotPage uses to pick the tracking page name when pageStat is not the
     * detail page.
     */
    private var model: MomentCardView.MomentCardType? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Kotlin runs property initializers before any secondary constructor body, so the layout is
     * inflated and attached to this view before initView touches binding, even though this
     * declaration sits after the constructors.
     */
    private val binding: MomentCardHeaderBinding =
        MomentCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private fun initView() {
        binding.textContent.setEmojiconSize(DimensionUtils.dp2px(24f).toInt())
        config = MomentConfigProvider.getV3Config()
    }

    /**
     * Syncs the text view and the toggle label with moment.isExpand, treating a null moment as
     * collapsed.
     */
    private fun checkContentExpandState() {
        val expand = moment?.isExpand ?: false
        AppLogger.logger.i(TAG, "expandStatus :: isExpand = $expand")
        if (expand) {
            binding.textContent.setExpand(true)
            binding.textToggle.text = "收起"
        } else {
            binding.textContent.setExpand(false)
            binding.textToggle.text = "展开全文"
        }
    }

    /**
     * 展开/收起
     */
    private fun setListener() {
        binding.textToggle.setOnClickListener {
            val isExpand = moment?.isExpand ?: false
            AppLogger.logger.i(TAG, "setListener :: OnClickListener -> onClick expand :: isExpand = $isExpand")
            // The flag is stored on the moment itself, so rebinding the same item lets
            // checkContentExpandState restore the same state.
            moment?.let {
                it.isExpand = !isExpand
            }
            // The event is tracked before the label changes, so it records the label the user
            // actually tapped.
            AppLogger.track(MomentEventBean(moment?.member?.id, moment?.member?.onlineState, "点击", "moment", "点击${binding.textToggle.text}"))
            if (moment?.isExpand == true) {
                binding.textToggle.text = "收起"
                binding.textContent.setExpand(true)
            } else {
                binding.textToggle.text = "展开全文"
                binding.textContent.setExpand(false)
            }
            // The new state is computed from the old flag, so the listener still gets a value when
            // moment is null.
            listener?.onExpandChanged(!isExpand, moment)
        }
    }

    private fun setLiveStatus() {
        LiveStatusBinder.bind(moment?.live_status, binding.liveStatusView)
    }

    private fun setAvatarAndName(position: Int) {
        moment?.member?.let { member ->
            if(MomentConfigHolder.config.momentConfig?.avatarRadius ?: 0 > 0){
                binding.imgAvatar.setCornerAvatar(member.avatar_url,true, DensityUtils.dp2px(MomentConfigHolder.config.momentConfig?.avatarRadius?:0))
            } else {
                AvatarSetterDefaults.setAvatar(binding.imgAvatar, member.avatar_url)
            }

            binding.textNickname.text = member.nickname
        }
    }

    private fun setMomentDate() {
        // When the footer is configured to show the time, the header time is hidden with INVISIBLE
        // so it keeps its space, and its text is still filled in below.
        if(MomentConfigHolder.config.momentConfig?.showMomentFooterTime == true){
            binding.textPublishTime.visibility = View.INVISIBLE
        }
        // A non-empty time_desc gets the publish suffix appended; otherwise the label is cleared.
        binding.textPublishTime.text = if (!TextChecker.isEmpty(moment?.time_desc)) (moment?.time_desc + "发布") else ("")
    }

    private fun setMoreButton() {
        // Shown only when the moment belongs to the signed-in member; a null moment hides it.
        binding.moreButton.visibility =
            if(moment?.isCurrMemberMoment(AccountInfoManager.getMemberId()) == true) VISIBLE else GONE
    }

    private fun setMomentContent() {
        AppLogger.logger.i(TAG, "setMomentContent :: content = ${moment?.content}")
        // On the detail screen the text is always shown in full, so expansion is switched off
        // there.
        if (context is MomentDetailActivity) {
            binding.textContent.setNeedExpend(false)
            binding.textContent.setExpandAble(false)
        }

        MomentConfigHolder.config.momentConfig?.let { config ->
            if (config.isVestNewImageUi()) {
                binding.textContent.updateLayoutParams<LinearLayout.LayoutParams> {
                    this.marginStart = DensityUtils.dp2px(20)
                }
            }
        }

        // Empty content hides the text, the toggle and the spacer, so the header shrinks to the
        // member row.
        if (TextUtils.isEmpty(moment?.content)) {
            binding.textContent.text = ""
            binding.textContent.visibility = GONE
            binding.textToggle.visibility = GONE
            binding.viewContentSpace.visibility = GONE
        } else {
            val momentContent =
                MomentContentFormatter.format(moment?.content, binding.textContent)
            var contentStr = ""
            // Each mentioned member is prefixed as "@nickname " ahead of the formatted content;
            // for members Ann and Bo the shown text starts with "@Ann @Bo ".
            moment?.members?.let { members ->
                if (members.isEmpty().not()) {
                    members.forEach {
                        contentStr += "@${it.nickname} "
                    }
                }
            }
            binding.textContent.setContent(contentStr + momentContent)

            // The text view reports tapped spans by type; mention spans are resolved against
            // moment.members by matchingClickedMentionPerson.
            binding.textContent.setLinkClickListener { type, content, selfContent ->
                AppLogger.logger.i(TAG, "setMomentContent :: OnLinkClickListener -> onLinkClickListener ::\ntype = $type, content = $content, selfContent = $selfContent")
                when (type) {
                    TextLinkType.LINK_TYPE -> {
                        handleClickedLink(content)
                    }

                    TextLinkType.MENTION_TYPE -> {
                        matchingClickedMentionPerson(content ?: "")
                    }

                    TextLinkType.SELF -> {
                        // Self links open the span's own URL in the web view, then log a click
                        // event built from the bound moment, reporting a missing moment_id as 0.
                        Router.build("/webview").withParam("page_url", selfContent)
                            .navigate()

                        val afterMember = moment?.member
                        AppLogger.track(
                            MomentClickTrackBean(
                                null,
                                "点击文案链接",
                                afterMember?.id,
                                moment?.momentType,
                                memberOnlineType = moment?.living() == true,
                                liveType = moment?.live_status?.liveType,
                                moment?.member?.age.toString(),
                                moment?.member?.sensorsSex,
                                moment?.live_status?.scene_id,
                                moment?.moment_tag?.name,
                                targetId = (moment?.moment_id ?: 0).toString(),
                                moment?.member?.age ?: 0,
                                moment?.recomId,
                                moment?.exptRecomId,
                            )
                        )
                    }

                    else -> {
                    }
                }
            }

            // Fires once the text has been laid out. The toggle appears only off the detail screen
            // and only when the text can expand, and its label is filled in only if it is still
            // blank.
            binding.textContent.setOnGetLineCountListener { _, canExpand ->
                AppLogger.logger.i(TAG, "setMomentContent :: OnGetLineCountListener -> onGetLineCount ::\ncanExpand = $canExpand")
                if (context !is MomentDetailActivity && canExpand) {
                    if (TextUtils.isEmpty(binding.textToggle.text)) {
                        binding.textToggle.text = if (moment?.isExpand == true) "收起" else "展开全文"
                    }
                    binding.textToggle.visibility = VISIBLE
                } else {
                    binding.textToggle.text = ""
                    binding.textToggle.visibility = GONE
                }
            }
            binding.textContent.visibility = VISIBLE
            binding.viewContentSpace.visibility = VISIBLE

            // 检查展开状态，动态变换文案
            checkContentExpandState()

            // A press stores its rawY in mLastY, and 300 ms after a lift the lift's rawY is
            // compared with it. With a touch slop of 8 px, a drag from 500 to 530 gives a
            // delta of 30 and no content click. A tap with no move
            // gives 0 and fires onContentClick once. A lift on a link or mention is left to its span.
            binding.textContent.setOnTouchListener { _, event ->
                AppLogger.logger.i(TAG, "setOnTouchListener:: ${event.action}")
                if (event.action == MotionEvent.ACTION_DOWN) mLastY = event.rawY
                val upY = event.rawY
                if (event.action == MotionEvent.ACTION_UP && !isOnLink(event)) postDelayed({
                    val absDeltaY: Int = abs(upY - mLastY).toInt()
                    if (absDeltaY < ViewConfiguration.get(context).scaledTouchSlop) {
                        listener?.onContentClick(moment)
                    }
                }, 300)
                // Returning false leaves the touch to the text view, so link spans and scrolling
                // still receive it.
                false
            }
        }
    }

    /** Whether the touch lies on a link span of the text, found as LinkMovementMethod finds it. */
    private fun isOnLink(event: MotionEvent): Boolean {
        val view = binding.textContent
        val layout = view.layout ?: return false
        val x = event.x.toInt() - view.totalPaddingLeft + view.scrollX
        val y = event.y.toInt() - view.totalPaddingTop + view.scrollY
        if (y < 0 || y > layout.height) return false
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return (view.text as? Spanned)?.getSpans(offset, offset, ClickableSpan::class.java)?.isNotEmpty() == true
    }

    /**
     * 处理@人
     */
    private fun matchingClickedMentionPerson(mentionText: String) {
        AppLogger.logger.i(TAG, "matchingClickedMentionPerson :: mentionText = $mentionText")
        // Empty mention text, or a moment with no members, ends here without navigating.
        if (TextUtils.isEmpty(mentionText)) {
            return
        }
        val memberList = moment?.members
        if (memberList.isNullOrEmpty()) {
            return
        }
        moment?.members?.let {
            for (item in it) {
                AppLogger.logger.i(TAG, "matchingClickedMentionPerson :: nickname = ${item.nickname}")
                // Matching is by substring and stops at the first hit, so the order of
                // moment.members decides which profile opens when one nickname contains another.
                if (StringUtils.contains(mentionText, item.nickname!!)) {
                    Router.build("/member/detail")
                        .withParam("target_id", item.id)
                        .withParam("detail_from", "moment_recommend_user")
                        .withParam("source_id", moment!!.moment_id)
                        .navigate()

                    // Logs a user click under the page name from getDotPage, with the moment's
                    // recomId and the mentioned member as the target.
                    AppLogger.trackDot(
                        MomentTrackBuilder().setPage(getDotPage())
                            .setEvent("click")
                            .setElement("user")
                            .setRecomId(moment!!.recomId)
                            .setTargetUser(item.id, true)
                    )
                    break
                }
            }
        }
    }

    private fun getDotPage(): String {
        // The detail page name takes precedence over the card type; any other type, including
        // null, yields an empty page name.
        return if (pageStat == "page_moment_detail") {
            "dt_blog"
        } else when (model) {
            MomentCardView.MomentCardType.RECOMMEND_MOMENT -> {
                "blog_recom"
            }
            MomentCardView.MomentCardType.LIKED_MOMENT -> {
                "blog_friend"
            }
            MomentCardView.MomentCardType.MEMBER_DETAIL_MOMENT -> {
                "dt_user"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 处理点击链接
     */
    private fun handleClickedLink(linkText: String?) {
        AppLogger.logger.i(TAG, "handleClickedLink :: linkText = $linkText")
        // Blank links are ignored; otherwise the raw link text is opened in the web view.
        if (TextUtils.isEmpty(linkText)) {
            return
        }

        linkText?.let {
            Router.build("/webview").withParam("page_url", it).navigate()
        }
    }

    /**
     * onContentClick comes from the delayed touch check in setMomentContent, and onExpandChanged
     * comes from the toggle's click handler.
     */
    interface OnClickViewListener {
        fun onContentClick(moment: Moment?)
        fun onExpandChanged(expand: Boolean, moment: Moment?)
    }

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        this.listener = listener
    }

    /**
     * Each call reinstalls the toggle, link, line-count and touch listeners, so they capture the
     * newly stored fields. setMomentContent runs before setMemberInfo, which is also handed the
     * publish time view.
     */
    fun bindData(data: Moment?, pageStat: String?, model: MomentCardView.MomentCardType?, position: Int = 0) {
        this.moment = data
        this.pageStat = pageStat
        this.model = model

        setListener()
        setAvatarAndName(position)
        setLiveStatus()
        setMomentDate()
        setMoreButton()
        setMomentContent()
        MomentLayoutUtils.setMemberInfo(config, binding.memberInfoLayout, data?.member, binding.textPublishTime)
        binding.momentItemSayHelloBt.setView(data?.moment_id, data?.member, data?.member?.conversation_id, position)
    }

    /**
     * Exposes child views so callers can attach their own handlers and state.
     */
    val imgAvatar: UikitAvatarView get() { return binding.imgAvatar }

    val btnLike: MomentLikeButton get() { return binding.btnLike }

    val moreButton: android.widget.ImageView get() { return binding.moreButton }

    val momentItemSayHelloBt: com.daltavia.feature.moment.common.view.SayHelloButton get() { return binding.momentItemSayHelloBt }

    /** The avatar's decorations: the brand's frame picture, its SVGA wreath and its medal suit. */
    val imgRole: ImageView get() = binding.imgRole

    val manageSvgIv: UiKitSVGAImageView get() = binding.manageSvgIv

    val imgMedalSuit: ImageView get() = binding.imgMedalSuit

    fun setTheme() {
        AppLogger.logger.i(TAG, "setTheme :: theme_id = ${ThemeColors.themeType}, textColor = ${ThemeColors.textColor}")
        // Only a theme type above zero recolors anything; the same theme text color is applied to
        // the more icon as a color filter and to the four text views.
        if (ThemeColors.themeType > 0) {
            binding.moreButton.setColorFilter(Color.parseColor(ThemeColors.textColor))
            binding.textNickname.setTextColor(Color.parseColor(ThemeColors.textColor))
            binding.textPublishTime.setTextColor(Color.parseColor(ThemeColors.textColor))
            binding.textContent.setTextColor(Color.parseColor(ThemeColors.textColor))
            binding.textToggle.setTextColor(Color.parseColor(ThemeColors.textColor))
        }
    }
}
