/*
 * Binds recommended-user cards in a RecyclerView, using one layout picked by app flavour and a
 * single view type. onBindViewHolder hands each RecommendUserBean to bindUserItem, which runs the
 * UserViewHolder's bind methods and then decides which views to show: the live panel, online
 * indicator, action button or say-hi views. That choice depends on the member's live status and on
 * whether the CardStyle handles the say-hi label. Clicks go back through dispatchCardClick or
 * joinLiveRoom to the base adapter's listener. joinLiveRoom always ends in trackItemEvent, which
 * reports nothing until setTracking(true) has been called.
 */
package app.sayhi

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import liveentry.EventTrack
import liveenter.LiveEnterType
import api.appeal.PermissionDialogHelper
import app.account.AccountInfoManager
import badge.AuthBadge
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.data.message.bean.LabelModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.bean.MomentItemInfo
import com.daltavia.ui.home.recommend.BaseRecommendAdapter
import com.daltavia.ui.home.recommend.HomeFragment
import com.daltavia.ui.home.recommend.view.LiveStatusTextView
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.onlineStatusVisible
import com.daltavia.ui.me.view.MemberOnlineStatusTextView
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LiveStatusStyler
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.LiveVideoSvgView
import util.ContextUtils
import util.StringUtils
import display.ScreenUtils
import display.dp
import exposure.CardExposureHelper
import image.ImageLoader
import label.LabelTextHelper
import me.daltavia.R
import router.RouterHelper
import zj.SensorsTracker

/**
 * Recommend adapter; experiment-specific differences are delegated to [CardStyle].
 */
class RecommendAdapter(
    context: Context,
    list: ArrayList<RecommendUserBean>,
    val cardStyle: CardStyle = ImageSayHiStyle,
) : BaseRecommendAdapter(context, list) {

    companion object {
        private const val MAX_TAG_COUNT = 8
        /**
         * All five permissions must be granted for the adapter to treat location as available at
         * construction.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
        )
    }

    /**
     * Stays false until setTracking is called, so trackItemEvent does nothing by default.
     */
    private var trackingEnabled = false
    private val currentMember: CurrentMember? = ExtCurrentMember.mine(context)
    private var isLargeFont = false
    private var itemDpSize = 16
    private var hasLocationPermission: Boolean

    init {
        v3Configuration = PreferenceUtils.getV3Config(context)
        itemConfig = PreferenceUtils.getItemConfig(context)
        liveStatusStyler = LiveStatusStyler()
        // Splits the screen width, less 126 dp, into three columns: on a 1080 px screen at density
        // 3, (1080 − 378) / 3 = 234 px.
        itemWidth = (ScreenUtils.screenWidth - dp(126f)) / 3
        // Is true only when the system font scale is above 1: a scale of 1.15 gives 1/1.15 ≈ 0.87,
        // which is below 1, so itemDpSize drops from 16 to 14.
        isLargeFont = 1 / context.resources.configuration.fontScale < 1.0f
        if (isLargeFont) {
            itemDpSize = 14
        }
        // The permission flag needs both the granted permissions and an enabled location provider.
        // setLocationPermission can later replace it, and bindBasicInfo reads the current value on
        // every bind.
        hasLocationPermission = ContextUtils.hasPermissions(context, LOCATION_PERMISSIONS)
            && PermissionDialogHelper.getInstance().isLocationProviderEnabled(context)
    }

    /**
     * The checks run top to bottom and the first matching flavour wins. A build matching none of
     * them gets the default layout, so one adapter instance always inflates the same layout.
     */
    private fun getLayoutId(): Int = when {
        VestAppUtils.isXianbanApp() -> R.layout.snl
        VestAppUtils.isSihuaApp() -> R.layout.snj
        VestAppUtils.isShujianApp() -> R.layout.snh
        VestAppUtils.isShunbanApp() -> R.layout.sni
        VestAppUtils.isYuanhuaApp() -> R.layout.sno
        VestAppUtils.isYouxianApp() -> R.layout.snm
        VestAppUtils.isYouyuApp() -> R.layout.snn
        VestAppUtils.isOrangeMeetApp() -> R.layout.sne
        VestAppUtils.isGuyouApp() -> R.layout.snd
        VestAppUtils.isQianyuApp() -> R.layout.snf
        else -> R.layout.snk
    }

    /**
     * A null items list counts as empty rather than throwing.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Every row shares one view type, so any recycled holder can bind any member.
     */
    override fun getItemViewType(position: Int): Int = 1

    /**
     * Holders are always UserViewHolder, which is what makes the cast in onBindViewHolder hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return UserViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = items[position]
        bindUserItem(member, holder as UserViewHolder, position)
    }

    // region Item binding

    fun bindUserItem(member: RecommendUserBean, holder: UserViewHolder, position: Int) {
        // Apply card background per-experiment
        cardStyle.applyItemBackground(holder.itemView, position)

        // Basic info
        holder.bindBasicInfo(member, hasLocationPermission)

        // VIP
        holder.bindVipBadge(member) {
            // Tapping the VIP badge asks the listener to dismiss this card and then signals that
            // the data changed.
            listener?.onItemDismiss(member, position)
            listener?.onDataChanged()
        }

        // Say Hi label
        val conversationId = member.conversation_id
        // A match message of "1" counts as received. In that case the card is in the send-hi state
        // even when a conversation exists.
        val msgReceived = member.recommended_match_message == "1"
        // The send-hi state is true when the message was received, or the conversation id is null,
        // empty or "0". dispatchCardClick tests exactly the opposite condition, so the label shown
        // and the click outcome always agree.
        val sendHiState = msgReceived || StringUtils.isNullOrEmpty(conversationId) || "0" == conversationId

        // A true result means the style renders the say-hi label itself and wires clicks on the
        // item view. Otherwise the holder's action button is shown and carries the click.
        val sayHiLabelSupported = cardStyle.bindSayHiLabel(holder.itemView, sendHiState)

        if (sayHiLabelSupported) {
            cardStyle.bindClickListeners(holder.itemView) { v ->
                dispatchCardClick(member, v, position, conversationId)
                listener?.onDataChanged()
            }
        } else {
            // The button is made visible here before the live check. A live member then hides it
            // again further down, so the order of these two blocks matters.
            holder.getActionButton()?.visibility = View.VISIBLE
            cardStyle.setSayHiState(holder.getActionButton(), sendHiState)
            holder.getActionButton()?.setOnClickListener { v ->
                dispatchCardClick(member, v, position, conversationId)
                listener?.onDataChanged()
            }
        }

        // Track avatar exposure
        CardExposureHelper.trackAvatarExposure(v3Configuration, holder.getLikeButton(), member.member_id)

        // Live status
        val liveStatus = member.getLive_status()
        // This is the same condition joinLiveRoom uses, so the card looks live exactly when a tap
        // opens the live room.
        if (liveStatus != null && liveStatus.is_live && !VestAppUtils.isOppoMarket()) {
            val bgColor = liveStatusStyler?.styleLiveStatus(
                liveStatus,
                context,
                holder.getLiveStatusView(),
                holder.getLiveSvgView(),
                null,
                null,
                holder.getLivePanel(),
            )
            // A colour string that Color.parseColor rejects becomes null. A missing or unparseable
            // colour falls back to the colour resolved from R.color.sbr.
            val colorResId = bgColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ContextCompat.getColor(context, R.color.sbr)

            // Style "1" adds a 1 dp stroke with 8/4 dp padding. Style "2" does the same and also
            // shortens the status text. Any other value removes the stroke and padding, so a
            // recycled view does not keep the previous member's styling.
            val liveStatusStyle = member.getStrategy()?.live_status_style
            if (liveStatusStyle == "1") {
                holder.getLiveStatusView()?.setRoundCircleStroke(colorResId, dp(1))
                holder.getLiveStatusView()?.setPadding(dp(8), dp(4), dp(8), dp(4))
            } else if (liveStatusStyle == "2") {
                holder.getLiveStatusView()?.let {
                    it.text = it.text.toString().replace("相亲中", "相亲")
                }
                holder.getLiveStatusView()?.setRoundCircleStroke(colorResId, dp(1))
                holder.getLiveStatusView()?.setPadding(dp(8), dp(4), dp(8), dp(4))
            } else {
                holder.getLiveStatusView()?.disableStroke()
                holder.getLiveStatusView()?.setPadding(0, 0, 0, 0)
            }

            // A live card hides the online indicator, the action button and the views with ids qm
            // and in, leaving only the live panel.
            holder.getLiveStatusView()?.visibility = View.VISIBLE
            holder.getLivePanel()?.visibility = View.VISIBLE
            holder.getOnlineContainer()?.visibility = View.GONE
            holder.getActionButton()?.visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.qm)?.visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.`in`)?.visibility = View.GONE
        } else {
            // The non-live branch undoes every live-only change, because the holder may last have
            // shown a live member.
            holder.getAvatarBorder()?.setBackgroundResource(0)
            holder.getLiveStatusView()?.visibility = View.GONE
            holder.getLiveSvgView()?.visibility = View.GONE
            holder.getLivePanel()?.visibility = View.GONE
            // This restores whichever say-hi control the style chose earlier in this bind.
            if (sayHiLabelSupported) {
                holder.itemView.findViewById<View>(R.id.qm)?.visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.`in`)?.visibility = View.VISIBLE
            } else {
                holder.getActionButton()?.visibility = View.VISIBLE
            }
        }

        // Bottom text (monologue/proposal)
        holder.bindBottomText(member)

        // Moment images
        holder.bindMomentImages(member)

        // Click listener
        holder.itemView.setOnClickListener { v ->
            joinLiveRoom(liveStatus, member, position)
            listener?.onDataChanged()
        }
    }

    /**
     * The conversationId parameter is not read. The check uses the member's own fields, and a
     * conversation is valid only when no match message was received and the id is non-empty and
     * not "0".
     */
    fun dispatchCardClick(member: RecommendUserBean, v: View, position: Int, conversationId: String?) {
        val msgReceived = member.recommended_match_message == "1"
        val validConversationId = !msgReceived &&
            !StringUtils.isNullOrEmpty(member.conversation_id) && "0" != member.conversation_id
        if (validConversationId) {
            listener?.onItemClick(v, member, position)
        } else {
            // An invalid click disables the view. It stays non-clickable until a new click
            // listener is set on it, which happens on the next bind for the action button.
            v.isClickable = false
            listener?.onInvalidItemClick(v, member, position)
        }
    }

    // endregion

    // region Overridden interface methods

    override fun onSayHiExpChanged(isInSayHiExp: Boolean) {
        // No-op
    }

    override fun setTracking(tracking: Boolean) { trackingEnabled = tracking }

    override fun setLocationPermission(hasPermission: Boolean) { hasLocationPermission = hasPermission }

    override fun joinLiveRoom(liveStatus: LiveStatus?, member: RecommendUserBean, position: Int) {
        // This repeats bindUserItem's live check. When it fails, the tap falls through to
        // onItemOpen.
        if (liveStatus != null && liveStatus.is_live && !VestAppUtils.isOppoMarket()) {
            // Only the page tag differs between the two navigations: "tc" on the tc page, "recom"
            // otherwise.
            if (!isTcPage()) {
                RouterHelper.getInstance().navigate(
                    "/video_room/join",
                    DotApiModel().page("recom").recom_id(member.recomId).muid(member.id),
                )
            } else {
                RouterHelper.getInstance().navigate(
                    "/video_room/join",
                    DotApiModel().page("tc").recom_id(member.recomId).muid(member.id),
                )
            }
            PreferenceUtils.saveScene(
                context,
                "pref_key_save_apply_mic_scene",
                liveStatus.scene_id,
                EventTrack.EventKey.MAIN_HOME,
            )
            EventTrack.getInstance().track(EventTrack.EventKey.MAIN_HOME)
            // The enter type is HOME_TAB only when pageName equals HomeFragment's simple class
            // name; every other page reports CUPID_TAB. Each branch also tracks the value it
            // returns.
            val enterType: String? = if (pageName == HomeFragment::class.java.simpleName) {
                LiveEnterType.track(LiveEnterType.LiveEnterTypeValue.HOME_TAB.value)
                LiveEnterType.LiveEnterTypeValue.HOME_TAB.value
            } else {
                LiveEnterType.track(LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value)
                LiveEnterType.LiveEnterTypeValue.CUPID_TAB.value
            }
            LiveRouter.enterLiveRoom(
                context,
                liveStatus,
                VideoRoomExt.build(enterType)
                    .setFromType("首页")
                    .setFromSource(6)
                    .setRecomId(member.recomId)
                    .setExpId(member.exp_id)
                    .setFromWhoID(member.id ?: ""),
            )
        } else {
            listener?.onItemOpen(member, position)
        }
        // The click is tracked in both branches, live or not.
        trackItemEvent(member, "点击", position)
    }

    override fun refreshItem(position: Int) {
        // Any exception from notifyItemChanged, such as a call made while the RecyclerView is
        // laying out, is printed and swallowed.
        try {
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun trackItemEvent(v2Member: RecommendUserBean?, operation: String?, position: Int) {
        if (!trackingEnabled) return

        val labels = ArrayList<String>()
        // The label list holds every labels_v2 type, then the type of only the first legacy label.
        // For example, v2 [city, age] with legacy [nearby, x] gives [city, age, nearby].
        v2Member?.getLabels_v2()?.forEach { model -> labels.add(model.type) }
        v2Member?.getLabels()?.let { list ->
            list.firstOrNull()?.type?.let { firstLabelType -> labels.add(firstLabelType) }
        }

        val liveStatus = v2Member?.getLive_status()
        val roomType = liveStatus?.roomType
        // If the member, its live status or its room type is missing, a fixed not-live text is
        // reported instead of a room type.
        val liveRoomType = if (v2Member == null || liveStatus == null || roomType == null) {
            "没在直播"
        } else {
            roomType
        }

        // The position is reported one-based, and missing card page and auto-load/expose flags
        // default to 0 and false.
        SensorsTracker.trackRecommendCardEvent(
            operation,
            v2Member?.id,
            v2Member?.getSensorsOnlineState(),
            v2Member?.getLocationWithCity(),
            liveRoomType,
            v2Member?.getLive_status()?.scene_id,
            v2Member?.age,
            v2Member?.vip,
            v2Member?.recomId,
            v2Member?.current_location?.distance,
            v2Member?.request_id,
            v2Member?.exp_id,
            v2Member?.getReal_person() == 1,
            labels,
            position + 1,
            v2Member?.getUser_card_page() ?: 0,
            v2Member?.getUser_card_is_auto_load() ?: false,
            v2Member?.getUser_card_is_auto_expose() ?: false,
        )
    }

    // endregion

    // region Inner ViewHolder
    inner class UserViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        // region Cached view references
        private val avatarView: ImageView? = itemView.findViewById(R.id.k7)
        /**
         * Each view is looked up once when the holder is built. All are nullable because the
         * flavour layouts do not all contain every id.
         */
        private val nicknameView: TextView? = itemView.findViewById(R.id.iQ)
        private val vipBadge: ImageView? = itemView.findViewById(R.id.I5)
        private val verifyIcon: ImageView? = itemView.findViewById(R.id.AZ)
        private val distanceView: TextView? = itemView.findViewById(R.id.D00)
        private val avatarBorder: View? = itemView.findViewById(R.id.Mi)
        private val onlineContainer: View? = itemView.findViewById(R.id.wl)
        private val onlineStatusView: MemberOnlineStatusTextView? = itemView.findViewById(R.id.OA)
        private val likeButton: ImageView? = itemView.findViewById(R.id.mb)
        private val tagsContainer: View? = itemView.findViewById(R.id.n7)
        /**
         * When the layout has no WQ view, the w6 view is used as the action button.
         */
        private val actionButton: View? = itemView.findViewById(R.id.WQ)
            ?: itemView.findViewById(R.id.w6)
        private val liveStatusView: LiveStatusTextView? = itemView.findViewById(R.id.QP)
        private val liveSvgView: LiveVideoSvgView? = itemView.findViewById(R.id.fv)
        private val livePanel: RelativeLayout? = itemView.findViewById(R.id.m7)
        private val likeContainer: View? = itemView.findViewById(R.id.Jk)
        private val likeIcon: ImageView? = itemView.findViewById(R.id.O5)
        private val monologueText: TextView? = itemView.findViewById(R.id.fQ)
        private val subtitleText: TextView? = itemView.findViewById(R.id.BR)
        private val dividerView: View? = itemView.findViewById(R.id.vk)
        /**
         * Read once when the holder is created. Later binds of this holder keep using that
         * snapshot of the viewer's account.
         */
        private val baseMember = AccountInfoManager.member
        // endregion

        fun bindBasicInfo(member: RecommendUserBean, hasLocationPermission: Boolean) {
            // The style sizes the avatar before loading it, so the image is requested for the
            // final view size.
            val avatarCardView: View? = itemView.findViewById(R.id.Li)
            cardStyle.adjustAvatarSize(avatarCardView, avatarView, member)
            cardStyle.loadAvatar(avatarView, member.avatar_url)

            nicknameView?.text = member.nickname
            bindVerifyIcon(member)
            bindLocation(member, hasLocationPermission)
            bindOnlineStatus(member)
        }

        fun bindBottomText(member: RecommendUserBean) {
            if (VestAppUtils.isOppoMarket()) {
                // The divider is hidden only on the Oppo market build.
                dividerView?.isVisible = false
            } else {
                dividerView?.isVisible = true
            }

            val strategy = member.getStrategy()
            val bottomTextLineNumber = strategy?.bottom_text_line_number

            // A location label hides the "nearby" label
            var noMatchmakerStrategy = false
            // If the first matching labels_v2 entry is a district, city or distance label, every
            // legacy "nearby" label is dropped. For example, v2 [city] with legacy [nearby, hobby]
            // leaves only [hobby].
            member.getLabels_v2()?.firstOrNull { model ->
                model.type == "district" || model.type == "city" || model.type == "distance"
            }?.let {
                noMatchmakerStrategy = true
            }

            val labels = member.getLabels()?.filterNot { noMatchmakerStrategy && it.type == "nearby" }
                ?: emptyList()
            val hasLabelStyle = hasLabelStyle(labels)

            // Every bottom-text view is reset first, so a recycled holder shows nothing from the
            // previous member unless one of the branches below applies.
            monologueText?.isGone = true
            likeIcon?.isGone = true
            likeContainer?.background = null
            likeContainer?.isGone = true

            (monologueText as? TextView)?.maxLines =
                when {
                    // The strategy's "1" or "2" fixes the line count. Otherwise a male viewer gets
                    // one line and anyone else gets two.
                    bottomTextLineNumber == "1" -> 1
                    bottomTextLineNumber == "2" -> 2
                    else -> if (baseMember?.isMale == true) 1 else 2
                }

            if (baseMember?.isMale == true && hasLabelStyle) {
                monologueText?.isGone = true
            } else if (member.like_me) {
                monologueText?.let {
                    it.isVisible = true
                    // Sex 0 selects the first pronoun; any other value selects the second.
                    it.text = "${if (member.sex == 0) "他" else "她"}喜欢了我"
                }
                likeIcon?.isVisible = true
                likeContainer?.isVisible = true
                likeContainer?.setBackgroundResource(R.drawable.vd)
            } else if (member.monologue_status == 0 && !StringUtils.isNullOrEmpty(member.monologue)) {
                monologueText?.let {
                    it.text = member.monologue
                    it.isVisible = true
                }
                likeContainer?.isVisible = true
            } else if (member.relationship_proposal != null && !StringUtils.isNullOrEmpty(member.relationship_proposal?.getContent())) {
                monologueText?.let {
                    it.text = member.relationship_proposal?.getContent()
                    it.isVisible = true
                }
                likeContainer?.isVisible = true
            }

            // When the member has a brand decoration and is live, the avatar border background is
            // cleared.
            if (!StringUtils.isNullOrEmpty(member.brand?.decorate)) {
                if (member.getLive_status()?.is_live == true) {
                    avatarBorder?.setBackgroundResource(0)
                }
            }
        }

        fun bindVipBadge(member: RecommendUserBean, onClick: () -> Unit) {
            // The click handler is set whether or not the badge is visible. It can only fire while
            // the badge is shown.
            vipBadge?.isVisible = member.vip
            vipBadge?.setOnClickListener {
                onClick()
            }
        }

        fun bindVerifyIcon(member: RecommendUserBean) {
            // A non-null verification type decides the icon on its own. An unrecognised type hides
            // it without checking real_person. Each known type sets its own width at 16 dp height.
            member.getUser_verification_type()?.let {
                when (it) {
                    "1" -> {
                        verifyIcon?.layoutParams?.let { params -> params.width = dp(62f); params.height = dp(16) }
                        verifyIcon?.setImageResource(AuthBadge.REAL_PERSON_ICON)
                        verifyIcon?.isVisible = true
                    }

                    "2" -> {
                        verifyIcon?.layoutParams?.let { params -> params.width = dp(64f); params.height = dp(16) }
                        verifyIcon?.setImageResource(AuthBadge.REAL_IDENTITY_ICON)
                        verifyIcon?.isVisible = true
                    }

                    "3" -> {
                        verifyIcon?.layoutParams?.let { params -> params.width = dp(53f); params.height = dp(16) }
                        verifyIcon?.setImageResource(AuthBadge.REAL_ENTERPRISE_ICON)
                        verifyIcon?.isVisible = true
                    }

                    else -> verifyIcon?.isVisible = false
                }
            } ?: run {
                // The real-person fallback applies only when the verification type is null.
                if (member.getReal_person() == 1) {
                    verifyIcon?.layoutParams?.let { params -> params.width = dp(54.8); params.height = dp(16) }
                    verifyIcon?.setImageResource(R.drawable.soc)
                    verifyIcon?.isVisible = true
                } else {
                    verifyIcon?.isVisible = false
                }
            }
            // Runs after the icon is set, so the style can override the result of either path.
            cardStyle.bindAuthIcon(verifyIcon, member)
        }

        fun bindLocation(member: RecommendUserBean, hasLocationPermission: Boolean) {
            // Any null or blank label text hides the distance view, so a member with no usable
            // label shows no empty text.
            val finalText = LabelTextHelper.getLabelText(member.getLabels_v2(), hasLocationPermission)

            if (finalText.isNullOrBlank()) {
                distanceView?.isGone = true
            } else {
                distanceView?.isVisible = true
                distanceView?.text = finalText
            }
        }

        fun bindOnlineStatus(member: RecommendUserBean) {
            if (onlineStatusVisible(member) == View.VISIBLE) {
                onlineContainer?.isVisible = true
                onlineStatusView?.isVisible = true
                // The status view is made visible either way, but its text is updated only when
                // the style has say-hi enabled.
                if (cardStyle.isSayHiEnabled()) {
                    onlineStatusView?.updateMemberStatus(member.online)
                }
            } else {
                onlineContainer?.isVisible = false
                onlineStatusView?.isVisible = false
            }
            // Always runs last, so the style gets the final say over the tags and online
            // containers.
            cardStyle.updateOnlineIndicator(tagsContainer, onlineContainer, member)
        }

        // momentContainer — lazy initialized view containing moment image cards
        private var momentContainer: View? = null
        /**
         * Cached per holder alongside momentContainer.
         */
        private var momentPlaceholder: View? = null

        fun bindMomentImages(member: RecommendUserBean) {
            // Skip for review, oppo and youxian builds
            if (VestAppUtils.isInReview() || VestAppUtils.isOppoMarket() || VestAppUtils.isYouxianApp()) {
                return
            }

            val momentImageStyle = member.getStrategy()?.image_list_style == "1"
            val info: List<MomentItemInfo>? = member.getMoment_info()

            // Moments appear only when there are at least three items. With fewer, the container,
            // if it was ever inflated, is hidden.
            if (!info.isNullOrEmpty() && info.size >= 3) {
                // The stub is inflated at most once per holder. Later binds reuse the cached
                // container.
                if (momentContainer == null) {
                    val stub = getMomentStub()
                    momentContainer = if (stub is ViewStub) stub.inflate() else stub
                }
                momentContainer?.isVisible = true
                // The container must be a ConstraintLayout whose children are CardViews, since
                // both casts below depend on that.
                val container = momentContainer as ConstraintLayout
                for (index in 0 until container.childCount) {
                    val child = container.getChildAt(index)
                    // Children with no matching item are made INVISIBLE rather than GONE, so they
                    // keep their space. Items beyond the child count are not shown.
                    val item = member.getMoment_info()?.getOrNull(index)
                    if (item != null) {
                        child.isVisible = true
                        bindMomentImage(child as CardView, item.image_type, item.image_url)
                    } else {
                        child.visibility = View.INVISIBLE
                    }
                }
            } else {
                momentContainer?.isVisible = false
                momentPlaceholder?.isVisible = false
            }
        }

        /**
         * Each card is expected to hold the image at child 0 and a video marker at child 1. The
         * marker is shown only for the "video" image type.
         */
        private fun bindMomentImage(card: CardView, imageType: String?, imageUrl: String?) {
            (card.getChildAt(1)).visibility =
                if ("video" == imageType) View.VISIBLE else View.GONE
            val imageView = (card.getChildAt(0)) as ImageView
            // Loads with a 3.5 dp corner radius and the scj drawable as placeholder.
            ImageLoader.loadImage(imageView, imageUrl, R.drawable.scj, radius = dp(3.5))
        }

        fun hasLabelStyle(labels: List<LabelModel>): Boolean {
            return false
        }

        fun getLikeButton() = likeButton

        fun getAvatarBorder() = avatarBorder

        fun getOnlineContainer() = onlineContainer

        fun getLiveSvgView() = liveSvgView

        fun getActionButton() = actionButton

        fun getLivePanel() = livePanel

        fun getLiveStatusView() = liveStatusView

        /**
         * Called only while momentContainer is still null, so it is reached at most once per
         * holder.
         */
        fun getMomentStub() = itemView.findViewById<View>(R.id.zi)
    }
    // endregion
}
