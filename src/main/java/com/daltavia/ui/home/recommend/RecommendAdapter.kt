/*
 * Binds recommended users into home feed cards and routes taps on those cards. The adapter reads
 * account, config and permission state once at construction and passes the location flag to
 * RecommendViewHolder on every bind. bindItem drives each card in order: basic profile, greeting
 * button, certificate, live status, monologue and moment album. Later steps overwrite visibility
 * that earlier steps set, so that order matters. Taps go through small handlers that call the item
 * listener, then onRefreshLiveStatus, then the click tracker; the card tap goes through onLiveClick, which
 * either joins the live room or opens the profile.
 */
package com.daltavia.ui.home.recommend

import app.account.AccountInfoManager
import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import auth.AuthIcons
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import com.obrovan.data.account.bean.BaseMemberBean
import com.obrovan.data.message.bean.LabelModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.bean.onlineStatusVisible
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LiveStatusStyler
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.VestAppUtils
import common.DensityUtils
import display.ScreenUtils
import dot.DotReporter
import label.LabelTextHelper
import label.TagLabelHelper
import liveentry.EventTrack
import liveenter.LiveEnterType
import me.daltavia.R
import me.daltavia.databinding.HomeUserListItemRecommendBinding
import app.relation2.MessageConverter
import api.appeal.PermissionDialogHelper
import zj.SensorsTracker
import util.ContextUtils
import util.StringUtils

/**
 * 首页推荐列表适配器
 */
open class RecommendAdapter(context: Context, list: ArrayList<RecommendUserBean>) :
    BaseRecommendAdapter(context, list) {
    /**
     * Viewer's member record, loaded once from ExtCurrentMember when the adapter is built, so an
     * account change needs a new adapter.
     */
    protected var currentMember: CurrentMember?
    private var dotTrackingEnabled = false
    /**
     * Starts at 16 sp and becomes 14 sp when isSmallFont is true.
     */
    private var textSizeSp: Int
    /**
     * True when the system font scale is above 1; for example fontScale 1.15 gives 1 / 1.15 ≈
     * 0.87, which is below 1.0.
     */
    private var isSmallFont: Boolean
    /**
     * Passed to every holder.bind call, so labels follow this value; setLocationPermission can
     * replace the value computed at construction.
     */
    private var hasLocationPermission = false

    init {
        textSizeSp = 16
        currentMember = ExtCurrentMember.mine(context)
        setV3Configuration(PreferenceUtils.getV3Configuration(context))
        setHomeConfig(VestAppUtils.getHomeTabConfig())
        setLiveStatusStyler(LiveStatusStyler())
        // Three items share the screen width left after 126 dp; for example a 1080 px screen at
        // density 3 gives (1080 − 378) / 3 = 234 px.
        val itemWith = (ScreenUtils.screenWidth - DensityUtils.dp2px(126.0f)) / 3
        setItemWidth(itemWith)
        isSmallFont =
            1 / context.resources.configuration.fontScale < 1.0f
        if (isSmallFont) {
            textSizeSp = 14
        }
        // Needs both the listed permissions and an enabled location provider; if either check
        // fails, the value is false.
        hasLocationPermission =
            ContextUtils.hasPermissions(context, locationPermissions) && PermissionDialogHelper.getInstance()
                .isLocationProviderEnabled(context)
    }

    override fun getItemCount(): Int {
        // An absent list counts as zero items rather than failing.
        return getItems()?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // There is only one card layout, so every position reports the same view type.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: RecommendUserBean = getItems().get(position)
        // The cast holds because onCreateViewHolder only ever creates RecommendViewHolder.
        bindItem(bean, holder as RecommendViewHolder, position)
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = HomeUserListItemRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return RecommendViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The bounds check skips holders whose position is -1 or no longer inside the list, for
        // example after items were removed.
        val position: Int = holder.getPosition()
        if (position >= 0 && (getItems()?.size ?: 0) > position) {
            val item: V2Member = getItems().get(position)
            if (holder is RecommendViewHolder) {
                // The avatar image is drawn by the card itself, so this view keeps only the wreath
                // layer.
                holder.binding.uavWreath.setAvatarVisible(View.GONE)
                // The running effect is stopped before the new wreath is set, so a recycled holder
                // does not keep animating the previous user's decoration.
                holder.binding.uavWreath.stopWreathEffect()
                holder.binding.uavWreath.setWreath(
                    AvatarWreath(
                        svgaName = item.brand?.svga_name,
                        decorate = item.brand?.decorate,
                        source = "首页推荐列表-新适配器用户头像"
                    )
                )
                // Reads the medal suit from the same brand as the wreath; a null brand passes
                // null.
                holder.binding.uavWreath.setMedalSuit(item.brand?.medal_suit)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Detaching stops the animation and hides the wreath, so off-screen cards run no effect
        // until they attach again.
        super.onViewDetachedFromWindow(holder)
        if (holder is RecommendViewHolder) {
            holder.binding.uavWreath.stopWreathEffect()
            holder.binding.uavWreath.setWreathVisible(View.GONE)
        }
    }

    override fun onSayHiExpChanged(isInSayHiExp: Boolean) {

    }

    override fun setDotTrackingEnabled(start: Boolean) {
        // Controls only analytics from trackItemEvent; clicks still reach the listener whether
        // or not it is enabled.
        dotTrackingEnabled = start
    }

    override fun setLocationPermission(hasPermission: Boolean) {
        // This value is read during binding, so cards that are already bound keep their labels
        // until they are bound again.
        hasLocationPermission = hasPermission
    }

    override fun refreshItem(position: Int) {
        try {
            // RecyclerView throws IllegalStateException when notified during layout or scrolling;
            // here the stack trace is printed and that refresh is skipped.
            notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindItem(member: RecommendUserBean, holder: RecommendViewHolder, position: Int) {
        // Sets the background on every bind so that a recycled view always starts from the
        // standard card background.
        holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_recommend_item)
        holder.bind(member, hasLocationPermission)
        // The VIP badge tap calls onSayHiCallback, which reports onVipClick, not a greeting.
        holder.bindVipClick(member) { onSayHiCallback(member, position) }
        val conversationId: String? = member.conversation_id
        // Uses the same test as handleSayHiClick, so the label shown matches the action taken;
        // conversation_id "0" or empty gives true (打招呼), while "123" with
        // recommended_match_message not "1" gives false (发消息).
        val isInConversation: Boolean = member.recommended_match_message == "1"
                || StringUtils.isEmpty(conversationId)
                || "0" == conversationId
        // sayHelloStyle 1 hides the round button; the layout button appears only when the build is
        // also a vest build, so style 1 on other builds shows neither.
        holder.binding.imageSayHi.visibility =
            if (VestAppUtils.getHomeTabConfig()?.sayHelloStyle == 1)
                View.GONE
            else View.VISIBLE
        holder.binding.layoutVestSayHi.visibility =
            if (VestAppUtils.isVestBuild() && VestAppUtils.getHomeTabConfig()?.sayHelloStyle == 1)
                View.VISIBLE
            else View.GONE
        // 打招呼按钮样式
        if (isInConversation) {
            // Both button variants get their text, colour and background in each branch, because a
            // recycled holder may still carry the other state.
            holder.binding.textVestSayHi.setText("打招呼")
            holder.binding.textVestSayHi?.setTextColor(
                getContext().getResources().getColor(R.color.say_hi_text)
            )
            holder.binding.imageVestSayHi?.setImageResource(R.drawable.ic_vest_say_hi)
            holder.binding.layoutVestSayHi?.setBackgroundResource(R.drawable.bg_vest_say_hi)

            holder.binding.imageSayHi?.setText("打招呼")
            holder.binding.imageSayHi?.setTextColor(
                getContext().getResources().getColor(R.color.say_hi_text)
            )
            holder.binding.imageSayHi
                .setRoundCircleStroke(getContext().getResources().getColor(R.color.say_hi_stroke), DensityUtils.dp2px(1))
            // Clears the send-message cover that a previous bind of this view may have left.
            holder.binding.viewVestSayHiCoverBg?.setBackgroundResource(0)

        } else {
            holder.binding.textVestSayHi?.setText("发消息")
            holder.binding.textVestSayHi?.setTextColor(Color.parseColor("#888888"))
            holder.binding.imageVestSayHi?.setImageResource(R.drawable.ic_vest_send_msg)
            holder.binding.layoutVestSayHi?.setBackgroundResource(R.drawable.bg_vest_send_msg)
            // The cover background is only used in the send-message state.
            holder.binding.viewVestSayHiCoverBg?.setBackgroundResource(R.drawable.bg_vest_send_msg_cover)

            holder.binding.imageSayHi?.setText("发消息")
            holder.binding.imageSayHi?.setTextColor(Color.parseColor("#888888"))
            holder.binding.imageSayHi?.setRoundCircleStroke(Color.parseColor("#999999"), DensityUtils.dp2px(1))
        }

        // The listeners capture position and conversationId at bind time; a fresh listener also
        // makes the view clickable again after handleSayHiClick disabled it.
        holder.binding.imageSayHi?.setOnClickListener(View.OnClickListener { v ->
            onSayHiImageClick(member, position, conversationId, v)
        })
        holder.binding.layoutVestSayHi?.setOnClickListener(View.OnClickListener { v ->
            onSayHiLayoutClick(member, position, conversationId, v)
        })

        // 认证图标
        MessageConverter.bindCertIcon(
            getV3Configuration(),
            holder.binding.ivCert, member.member_id
        )
        // This live test matches the one in onLiveClick, so a card styled as live also opens the
        // room when tapped.
        val liveStatus: LiveStatus? = member.live_status
        // 在直播
        if (liveStatus != null && liveStatus.is_live && !VestAppUtils.isOppoMarket()) {
            // The styler fills the live views and returns a colour string for the ring and icon.
            val colorText: String? =
                getLiveStatusStyler()?.bindLiveStatus(
                    liveStatus, getContext(), holder.binding.textLiveStatus,
                    holder.binding.lottieLiveStatus, holder.binding.layoutAvatarBg,
                    null, holder.binding.imgAvatarLiveStatus
                )
            var liveColor: Int =
                getContext().getResources().getColor(R.color.live_status_default)
            try {
                // Null or malformed colour text throws here; the exception is swallowed and the
                // default live colour stays.
                liveColor = Color.parseColor(colorText)
            } catch (e: Exception) {
                // ignored
            }
            // Style "1" adds a stroke and padding; style "2" does the same and also shortens the
            // text "相亲中" to "相亲"; any other value removes both, which resets recycled views.
            if ("1" == member.strategy?.live_status_style) {
                holder.binding.textLiveStatus.setRoundCircleStroke(
                    liveColor,
                    DensityUtils.dp2px(1)
                )
                holder.binding.textLiveStatus.setPadding(
                    DensityUtils.dp2px(8), DensityUtils.dp2px(4),
                    DensityUtils.dp2px(8), DensityUtils.dp2px(4)
                )
            } else if ("2" == member.strategy?.live_status_style) {
                holder.binding.textLiveStatus.setText(
                    holder.binding.textLiveStatus.getText().toString().replace("相亲中", "相亲")
                )
                holder.binding.textLiveStatus.setRoundCircleStroke(
                    liveColor,
                    DensityUtils.dp2px(1)
                )
                holder.binding.textLiveStatus
                    .setPadding(
                        DensityUtils.dp2px(8), DensityUtils.dp2px(4),
                        DensityUtils.dp2px(8), DensityUtils.dp2px(4)
                    )
            } else {
                holder.binding.textLiveStatus?.disableStroke()
                holder.binding.textLiveStatus?.setPadding(0, 0, 0, 0)
            }

            // A live card hides both greeting buttons and the online row, overriding what bind and
            // the code above set.
            holder.binding.textLiveStatus?.setVisibility(View.VISIBLE)
            holder.binding.imgAvatarLiveStatus.setVisibility(View.VISIBLE)
            holder.binding.imageSayHi?.setVisibility(View.GONE)
            holder.binding.layoutVestSayHi?.setVisibility(View.GONE)
            holder.binding.layoutOnlineNew?.setVisibility(View.GONE)
            holder.binding.iconLiving?.setColor(liveColor)
            holder.binding.iconLiving.setVisibility(View.VISIBLE)
        } else {
            // When the user is not live, every live element is cleared so that a recycled live
            // card does not keep its ring or badge.
            holder.binding.layoutAvatarBg.setBackgroundResource(0)
            holder.binding.textLiveStatus?.setVisibility(View.GONE)
            holder.binding.lottieLiveStatus.setVisibility(View.GONE)
            holder.binding.imgAvatarLiveStatus.setVisibility(View.GONE)
            holder.binding.iconLiving.setVisibility(View.GONE)
        }
        // Runs after the live block because it may again clear layoutAvatarBg and iconLiving when
        // the user has an avatar decoration.
        holder.bindMonologue(member)
        holder.bindMomentAlbum(member)
        // The whole card uses one handler; onLiveClick decides between the live room and the
        // profile.
        holder.getRootView().setOnClickListener(View.OnClickListener { v ->
            onLiveStatusClick(liveStatus, member, position, v)
        })
    }

    public override fun onLiveClick(
        liveStatus: LiveStatus?,
        member: RecommendUserBean,
        position: Int,
    ) {
        // 直播中
        if (liveStatus != null && liveStatus.is_live && !VestAppUtils.isOppoMarket()) {
            // The join report uses the page "tc" on the tc page and "recom" everywhere else, with
            // the same recommendation and user ids.
            if (!isTcPage()) {
                DotReporter.getInstance()
                    .report(
                        "/video_room/join", DotApiModel()
                            .page("recom")
                            .recom_id(member.recomId)
                            .muid(member.id)
                    )
            } else {
                DotReporter.getInstance()
                    .report(
                        "/video_room/join", DotApiModel()
                            .page("tc")
                            .recom_id(member.recomId)
                            .muid(member.id)
                    )
            }
            val context: Context = getContext()
            val sceneId: String? = liveStatus.scene_id
            // The scene id is saved under the home key before joining, presumably for later
            // mic-application logic that reads this preference.
            PreferenceUtils.saveScene(
                context, "pref_key_save_apply_mic_scene",
                sceneId, EventTrack.EventKey.MAIN_HOME
            )
            EventTrack.EventTracker.getInstance().setEventKey(EventTrack.EventKey.MAIN_HOME)
            var fromPage: String
            // Only a page named exactly after HomeFragment counts as the home tab; any other page
            // name is reported as the cupid tab.
            if (getCurrentPageName() == HomeFragment::class.java.simpleName) {
                fromPage = LiveEnterType.LiveEnterTypeValue.HOME_TAB
                    .value
                LiveEnterType.record(fromPage)
            } else {
                fromPage = LiveEnterType.LiveEnterTypeValue.CUPID_TAB
                    .value
                LiveEnterType.record(fromPage)
            }
            // 跳转到直播间
            LiveRouter.enterLiveRoom(
                getContext(), liveStatus, VideoRoomExt.build(fromPage)
                    .setFromType("首页")
                    .setFromSource(6)
                    .setRecomId(member.recomId)
                    .setExpId(member.exp_id)
                    .setFromWhoID(member.id ?: "")
            )
        } else {
            // Users who are not live, or any user in the OPPO market build, open through the
            // listener's item click instead.
            getItemListener()?.onClickItem(
                member,
                position
            )
        }
        // Runs on both paths, but records nothing unless dot tracking is enabled.
        trackItemEvent(member, "点击", position)
    }

    override fun trackItemEvent(
        v2Member: RecommendUserBean?,
        operation: String?,
        position: Int
    ) {
        if (!dotTrackingEnabled) return
        // Collects every labels_v2 type first, then appends the type of the first legacy label if
        // there is one.
        val labels: MutableList<String?> = ArrayList()
        v2Member?.labels_v2?.forEach { labels.add(it.type) }
        v2Member?.labels?.firstOrNull()?.type?.let { labels.add(it) }
        // Missing fields fall back to defaults such as "没在直播", page 0 and false; the position is
        // sent one-based, so position 0 is reported as 1.
        SensorsTracker.trackMemberOperation(
            operation,
            v2Member?.id,
            v2Member?.sensorsOnlineState,
            v2Member?.locationWithCity,
            v2Member?.live_status?.roomType ?: "没在直播",
            v2Member?.live_status?.scene_id,
            v2Member?.age,
            v2Member?.vip,
            v2Member?.recomId,
            v2Member?.current_location?.distance,
            v2Member?.request_id,
            v2Member?.exp_id,
            v2Member?.real_person == 1,
            labels,
            position + 1,
            v2Member?.user_card_page ?: 0,
            v2Member?.user_card_is_auto_load ?: false,
            v2Member?.user_card_is_auto_expose ?: false
        )
    }

    /**
     * Holds the view binding for one card; the adapter calls bind, bindVipClick, bindMonologue and
     * bindMomentAlbum on each bind.
     */
    class RecommendViewHolder(val binding: HomeUserListItemRecommendBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Read once in init from AccountInfoManager; bindMonologue uses it to apply the
         * male-viewer rules.
         */
        private val currentMember: BaseMemberBean?
        var albumView: View? = null
        var albumNewView: View? = null

        fun getRootView(): View {
            return binding.getRoot()
        }

        private fun getContext(): Context {
            return binding.root.getContext()
        }

        /**
         * 在线状态
         */
        private fun updateOnlineStatus(member: RecommendUserBean) {
            // onlineStatusVisible decides whether the whole online row shows; the avatar dot shows
            // only when online equals 1.
            val visible: Int = onlineStatusVisible(member)
            if (visible == View.VISIBLE) {
                binding.layoutOnlineNew.setVisibility(View.VISIBLE)
                binding.imgAvatarOnlineStatus
                    .setVisibility(if (member.online == 1) View.VISIBLE else View.GONE)
                binding.onlineHint.setVisibility(View.VISIBLE)
                binding.onlineHint.updateMemberStatus(member.online == 1)
            } else {
                binding.layoutOnlineNew.setVisibility(View.GONE)
                binding.imgAvatarOnlineStatus.setVisibility(View.GONE)
                binding.onlineHint.setVisibility(View.GONE)
            }
        }

        /**
         * Returns whether a tag is shown; bindMonologue uses the result to hide the monologue for
         * male viewers.
         */
        private fun bindTagLabel(labels: List<LabelModel>): Boolean {
            val pair: Pair<Drawable?, String>? =
                TagLabelHelper.getFirstTag(labels)
            if (pair != null) {
                var text: String = pair.second
                // Text longer than 16 characters is cut; for example 20 characters become the
                // first 16 plus "...", 19 characters in total.
                if (text.length > 16) {
                    text = text.substring(0, 16) + "..."
                }
                binding.textTag.setText(text)
                binding.textTag.setCompoundDrawables(pair.first, null, null, null)
                binding.textTag.setVisibility(View.VISIBLE)
                return true
            } else {
                binding.textTag.setVisibility(View.GONE)
                return false
            }
        }

        // 标签
        private fun bindLabels(member: RecommendUserBean, hasLocationPermission: Boolean) {
            // The location flag goes to the label builder; null or blank text hides the row
            // instead of showing an empty one.
            val contentLabel: String? =
                LabelTextHelper.buildLabelText(member.labels_v2, hasLocationPermission)
            if (contentLabel.isNullOrBlank()) {
                binding.tvLabels.setVisibility(View.GONE)
            } else {
                binding.tvLabels.setVisibility(View.VISIBLE)
                binding.tvLabels.setText(contentLabel)
            }
        }

        // 认证图标
        private fun bindAuthIcon(member: RecommendUserBean) {
            // A non-null verification type takes precedence over real_person; an unknown type such
            // as "9" hides the icon even when real_person is 1.
            if (member.user_verification_type != null) {
                when (member.user_verification_type) {
                    "0" -> {
                        binding.tvHomeAuthIcon.setVisibility(View.GONE)
                    }

                    "1" -> {
                        // Each verification icon has its own width at a fixed 16 dp height, and
                        // the width is set before the image is swapped.
                        binding.tvHomeAuthIcon.getLayoutParams().width =
                            (DensityUtils.dp2px(62.0f))
                        binding.tvHomeAuthIcon.getLayoutParams().height =
                            (DensityUtils.dp2px(16))
                        binding.tvHomeAuthIcon.setImageResource(AuthIcons.iconVerifyType1)
                        binding.tvHomeAuthIcon.setVisibility(View.VISIBLE)
                    }

                    "2" -> {
                        binding.tvHomeAuthIcon.getLayoutParams().width =
                            (DensityUtils.dp2px(64.0f))
                        binding.tvHomeAuthIcon.getLayoutParams().height =
                            (DensityUtils.dp2px(16))
                        binding.tvHomeAuthIcon.setImageResource(AuthIcons.iconVerifyType2)
                        binding.tvHomeAuthIcon.setVisibility(View.VISIBLE)
                    }

                    "3" -> {
                        binding.tvHomeAuthIcon.getLayoutParams().width =
                            (DensityUtils.dp2px(53f))
                        binding.tvHomeAuthIcon.getLayoutParams().height =
                            (DensityUtils.dp2px(16))
                        binding.tvHomeAuthIcon.setImageResource(AuthIcons.iconVerifyType3)
                        binding.tvHomeAuthIcon.setVisibility(View.VISIBLE)
                    }

                    else -> binding.tvHomeAuthIcon.setVisibility(View.GONE)
                }
            } else if (member.real_person == 1) {
                // Real-person badge used only when no verification type is present.
                binding.tvHomeAuthIcon.getLayoutParams().width =
                    (DensityUtils.dp2px(54.8))
                binding.tvHomeAuthIcon.getLayoutParams().height =
                    (DensityUtils.dp2px(16))
                binding.tvHomeAuthIcon.setImageResource(R.drawable.ic_real_person_auth)
                binding.tvHomeAuthIcon.setVisibility(View.VISIBLE)
            } else {
                binding.tvHomeAuthIcon.setVisibility(View.GONE)
            }
        }

        private fun invokeOnClick(onClick: () -> Unit, v: View) {
            // The callback runs before the click is recorded.
            onClick.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        private fun bindMomentCard(momentCard: CardView, imageType: String?, imageUrl: String?) {
            val cardView: CardView? = momentCard
            // Expects the card's first child to be the image and its second the play icon; the
            // icon shows only for type "video".
            val playIcon: View = cardView!!.getChildAt(1)
            playIcon.setVisibility(if ("video" == imageType) View.VISIBLE else View.GONE)
            val imageView: ImageView = cardView.getChildAt(0) as ImageView
            ImageLoader.getInstance().loadRound(
                imageView.context, imageView, imageUrl,
                DensityUtils.dp2px(3.5).toFloat(), R.drawable.img_moment_placeholder
            )
        }

        /**
         * Sets avatar, name, auth icon, labels and online state; the adapter may later hide the
         * online row for live users.
         */
        fun bind(
            member: RecommendUserBean,
            hasLocationPermission: Boolean,
        ) {
            // 头像
            ImageLoader.getInstance()
                .loadAvatar(getContext(), binding.imgAvatar, member.avatar_url, R.drawable.img_avatar_placeholder)
            // 昵称
            binding.textName.setText(member.nickname)
            // 实人认证
            bindAuthIcon(member)
            // 标签列表
            bindLabels(member, hasLocationPermission)
            // 更新在线状态
            updateOnlineStatus(member)
        }

        fun bindMonologue(member: RecommendUserBean) {
            // Server line count "1" or "2" wins; otherwise male viewers get 1 line and everyone
            // else gets 2.
            val line: String? = member.strategy?.bottom_text_line_number
            // 小标签
            val hasDistanceTag: Boolean = member.labels_v2?.firstOrNull {
                it.type in listOf("district", "city", "distance")
            } != null
            val labels = member.labels?.filter {
                !(hasDistanceTag && it.type == "nearby")
            } ?: emptyList()
            val hasTag: Boolean = bindTagLabel(labels)
            // 独白
            binding.textMonologue.setVisibility(View.GONE)
            binding.imageLiked.setVisibility(View.GONE)
            binding.layoutLike.setBackground(null)
            binding.layoutLike.setVisibility(View.GONE)
            binding.textMonologue.setMaxLines(
                when {
                    line == "1" -> 1
                    line == "2" -> 2
                    currentMember?.isMale == true -> 1
                    else -> 2
                }
            )
            // A male viewer who sees a tag gets no monologue at all.
            if (currentMember != null && currentMember!!.isMale && hasTag) {
                binding.textMonologue.setVisibility(View.GONE)
            } else {
                val params = binding.textMonologue.getLayoutParams() as LinearLayout.LayoutParams
                // Leaves 20 dp at the end when sayHelloStyle is 1, which keeps room beside the
                // monologue.
                params.marginEnd = DensityUtils.dp2px(
                    if (VestAppUtils.getHomeTabConfig()?.sayHelloStyle == 1) 20 else 0
                )
                binding.textMonologue.setLayoutParams(params)
                // Priority is like_me, then an approved non-empty monologue (status 0), then a
                // relationship proposal's content; if none apply, the text stays hidden.
                if (member.like_me) {
                    binding.textMonologue.setVisibility(View.VISIBLE)
                    binding.textMonologue.setText(
                        (if (member.sex == 0) "他" else "她") + "喜欢了我"
                    )
                    binding.imageLiked.setVisibility(View.VISIBLE)
                    binding.layoutLike.setVisibility(View.VISIBLE)
                    binding.layoutLike.setBackgroundResource(R.drawable.bg_like_me)
                } else if (member.monologue_status == 0 && !StringUtils.isEmpty(member.monologue)) {
                    binding.textMonologue.setText(member.monologue)
                    binding.textMonologue.setVisibility(View.VISIBLE)
                    binding.layoutLike.setVisibility(View.VISIBLE)
                } else if (member.relationship_proposal != null && !StringUtils.isEmpty(
                        member.relationship_proposal?.content
                    )
                ) {
                    binding.textMonologue.setText(member.relationship_proposal?.content)
                    binding.textMonologue.setVisibility(View.VISIBLE)
                    binding.layoutLike.setVisibility(View.VISIBLE)
                }
            }
            // 头像挂件非空且在直播时隐藏直播装饰
            if (!StringUtils.isEmpty(member.brand?.decorate)
                && member.live_status != null
                && member.live_status!!.is_live
            ) {
                // An avatar decoration on a live user removes the live ring background and badge
                // that bindItem set just before.
                binding.layoutAvatarBg.setBackgroundResource(0)
                binding.iconLiving.setVisibility(View.GONE)
            }
            // Decides layoutLike's final visibility whatever the branches above chose: hidden in
            // the OPPO market build, shown otherwise.
            if (VestAppUtils.isOppoMarket()) {
                binding.layoutLike.setVisibility(View.GONE)
            } else {
                binding.layoutLike.setVisibility(View.VISIBLE)
            }
        }

        fun bindMomentAlbum(member: RecommendUserBean) {
            // Returns at once in review mode and leaves the album views as they are.
            if (VestAppUtils.isInReview()) return

            val useNewStyle: Boolean = member.strategy?.image_list_style == "1"
            // The album needs at least three moments; with fewer, both album layouts are hidden.
            if (!member.moment_info.isNullOrEmpty() && (member.moment_info?.size ?: 0) >= 3) {
                val album: View? = if (useNewStyle) {
                    // Each stub is inflated at most once per holder, and the layout not in use is
                    // hidden so only one album shows.
                    if (!binding.layoutAlbumNew.isInflated) {
                        albumNewView = binding.layoutAlbumNew.viewStub?.inflate()
                    }
                    albumView?.setVisibility(View.GONE)
                    albumNewView
                } else {
                    if (!binding.layoutAlbum.isInflated) {
                        albumView = binding.layoutAlbum.viewStub?.inflate()
                    }
                    albumNewView?.setVisibility(View.GONE)
                    albumView
                }
                album?.setVisibility(View.VISIBLE)
                val consAlbum: ConstraintLayout = album as ConstraintLayout
                // Every child is treated as a moment card; cards past the last moment become
                // INVISIBLE and keep their space, so with four cards and three moments the fourth
                // is blank.
                for (i in 0 until consAlbum.childCount) {
                    val momentCard = consAlbum.getChildAt(i)
                    member.moment_info?.let { it.getOrNull(i) }?.apply {
                        momentCard.setVisibility(View.VISIBLE)
                        bindMomentCard(momentCard as CardView, image_type, image_url)
                    } ?: kotlin.run {
                        momentCard.setVisibility(View.INVISIBLE)
                    }
                }
            } else {
                albumView?.setVisibility(View.GONE)
                albumNewView?.setVisibility(View.GONE)
            }
        }

        fun bindVipClick(member: RecommendUserBean, onClick: () -> Unit) {
            // The listener is set even when the badge is hidden, so the badge only responds to
            // taps when member.vip is true.
            binding.imageInfoVip.setVisibility(
                if (member.vip) View.VISIBLE else View.GONE
            )
            binding.imageInfoVip.setOnClickListener { v -> invokeOnClick(onClick, v) }
        }

        init {
            currentMember = AccountInfoManager.getMember()
        }
    }

    private fun onSayHiImageClick(
        member: RecommendUserBean,
        position: Int,
        conversationId: String?,
        v: View
    ) {
        // Both greeting buttons share this flow: decide the action, call onRefreshLiveStatus, then record
        // the click.
        handleSayHiClick(member, v, position, conversationId)
        getItemListener()?.onRefreshLiveStatus()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onSayHiLayoutClick(
        member: RecommendUserBean,
        position: Int,
        conversationId: String?,
        v: View
    ) {
        handleSayHiClick(member, v, position, conversationId)
        getItemListener()?.onRefreshLiveStatus()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onLiveStatusClick(
        liveStatus: LiveStatus?,
        member: RecommendUserBean,
        position: Int,
        v: View
    ) {
        onLiveClick(liveStatus, member, position)
        getItemListener()?.onRefreshLiveStatus()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onSayHiCallback(member: RecommendUserBean, position: Int) {
        // The VIP badge reports onClickVipFlag and then onRefreshLiveStatus; the click itself is recorded in
        // invokeOnClick.
        getItemListener()?.onClickVipFlag(member, position)
        getItemListener()?.onRefreshLiveStatus()
    }

    private fun handleSayHiClick(
        member: RecommendUserBean, v: View, position: Int,
        conversationId: String?
    ) {
        // Checks the member's fields again rather than the conversationId argument; with no real
        // conversation or a match message, a greeting is sent, otherwise the message action runs.
        if (member.recommended_match_message == "1"
            || StringUtils.isEmpty(member.conversation_id)
            || member.conversation_id == "0"
        ) {
            // Blocks repeat taps while the greeting is sent; the next bind sets a new listener,
            // which makes the view clickable again.
            v.setClickable(false)
            getItemListener()?.onClickHi(v, member, position)
        } else {
            getItemListener()?.onClickSendMsg(v, member, position)
        }
    }

    companion object {
        /**
         * The set that must be granted, together with an enabled location provider, for labels to
         * use location.
         */
        private val locationPermissions: Array<String> = arrayOf<String>(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE
        )

        /**
         * Gives callers the same permission list, for example for a permission request, without
         * exposing the private field.
         */
        val permissions: Array<String>
            get() = locationPermissions
    }
}
