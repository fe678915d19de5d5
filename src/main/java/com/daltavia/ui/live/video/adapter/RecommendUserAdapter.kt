/*
 * Binds each recommended-user card in a RecyclerView: age, verification, distance or place, tag
 * line, online state, live-room status, moment photos and a monologue or "liked me" line. Data
 * comes from the base adapter's dataList. onBindViewHolder hands each row to bindNormalItem, which
 * ends by calling bindUserInfo. Avatar decorations, SVGA effects and medals load when a holder is
 * attached and are hidden again when it is detached. Taps go to clickMember, which either reports
 * and enters a live room or forwards to the base listener. Holders are recycled, so every bind
 * must reset each view it may have changed before.
 */
package com.daltavia.ui.live.video.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.base.dot.model.DotApiModel
import com.obrovan.data.account.bean.ClientLocation
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.adapter.BaseRecommendUserAdapter
import com.daltavia.ui.home.recommend.HomeFragment
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.bean.onlineStatusVisible
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LiveStatusStyler
import databinding.VideoItemRecommendUserBinding
import resource.ResourceColorUtil
import java.math.BigDecimal
import java.util.ArrayList
import util.StringUtils
import util.ContextUtils
import textutil.TextUtil
import display.ScreenUtils
import display.DensityUtils
import me.daltavia.R
import image.ImageViewLoader
import app.relation2.MessageConverter
import liveentry.EventTrack
import liveenter.LiveEnterType.LiveEnterTypeTracker
import liveenter.LiveEnterType.LiveEnterTypeValue
import router.RouterHelper
import api.appeal.PermissionDialogHelper

@SuppressLint("SetTextI18n")
class RecommendUserAdapter(
    context: Context,
    list: ArrayList<RecommendUserBean>
) : BaseRecommendUserAdapter(context, list) {

    /**
     * Five dp converted to pixels; it sizes and pads the tag icon drawn beside tvLabel.
     */
    private var imageSpacing = DensityUtils.dp2px(5)
    private val viewTypeNormal = 1
    private val columnCount = 5

    /**
     * Set by onScrollChanged while the list is flung; nothing in this adapter reads it.
     */
    var scrolling = false
    /**
     * When true, non-live cards keep layoutMatch hidden; when false, bindNormalItem shows it for
     * members who are not live.
     */
    var showLiveBadge: Boolean = true

    /**
     * Character budget shared by the age, distance and tag texts on one card row; init lowers it
     * to 14 when the system font is enlarged.
     */
    private var maxTextLength = 16  // 最大文本显示长度
    /**
     * Checked as a group through ContextUtils.hasPermissions before a numeric distance may replace
     * the city or district name.
     */
    private val locationPermissions = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_STATE",
        "android.permission.ACCESS_NETWORK_STATE"
    )

    /**
     * Only shows and loads the image when the URL is non-empty; an empty URL leaves visibility
     * unchanged, so onViewDetachedFromWindow is what hides a stale decoration.
     */
    private fun loadDecorateImage(decorate: String?, imgView: ImageView?) {
        if (!StringUtils.isEmpty(decorate)) {
            imgView?.visibility = View.VISIBLE
            ImageLoader.getInstance()
                .loadImage(context, imgView, decorate, R.drawable.t8)
        }
    }

    /**
     * The viewing user, read once at construction; bindUserInfo uses the viewer's sex to choose
     * monologue lines and visibility.
     */
    var currentMember: CurrentMember? = ExtCurrentMember.mine(context)

    var bigFontSize = false

    init {
        v3Configuration = PreferenceUtils.getV3Configuration(context)
        setRecommendConfig(PreferenceUtils.getRecommendConfig(context))
        setLiveStatusStyler(LiveStatusStyler())
        // Card width is a third of the screen minus 126dp; on a 1080px screen at density 3, 126dp
        // is 378px, so (1080 - 378) / 3 = 234px.
        this.itemWidth = (ScreenUtils.screenWidth - DensityUtils.dp2px(126)) / 3
        // True when fontScale is above 1: at 1.15, 1 / 1.15 ≈ 0.87 < 1, so the row budget drops
        // from 16 to 14 characters.
        bigFontSize = (1 / context.resources.configuration.fontScale) < 1
        if (bigFontSize) maxTextLength = 14
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Every row uses the same type, so onCreateViewHolder ignores viewType and always inflates the
     * same binding.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypeNormal
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns RecommendViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = dataList!![position]
        Log.e(TAG, "onBindViewHolder: ")
        bindNormalItem(member, holder as RecommendViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendViewHolder(
            VideoItemRecommendUserBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Decorations and SVGA effects start here rather than in bind, so animation runs only for
     * visible cards.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val vh = holder as? RecommendViewHolder ?: return
        val position = vh.position
        // The holder's position can be -1 or out of range while the list is changing, so the bean
        // is read only after this bounds check.
        if (position >= 0 && (dataList?.size ?: 0) > position) {
            val bean = dataList!![position]
            bean.run {
                // With an SVGA name, the static decoration is loaded and the SVGA view shown; the
                // first play callback hides the decoration and the second hides the SVGA view.
                if (!StringUtils.isEmpty(this.brand?.svga_name)) {
                    loadDecorateImage(this.brand?.decorate, vh.binding.avatarDecorate)
                    vh.binding.svgView?.visibility = View.VISIBLE
                    vh.binding.svgView?.setSvg(this.brand?.svga_name, false)
                    vh.binding.svgView?.play({
                        vh.binding.avatarDecorate?.visibility = View.GONE
                    }, {
                        vh.binding.svgView?.visibility = View.GONE
                    })
                } else {
                    loadDecorateImage(this.brand?.decorate, vh.binding.avatarDecorate)
                }
                loadMedalSuit(this.brand?.medal_suit, vh.binding.imgMedalSuit)
            }
        }
    }

    /**
     * Hides both effect views so a recycled holder never shows the previous member's decoration
     * before its next attach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val vh = holder as? RecommendViewHolder ?: return
        vh.binding.svgView?.visibility = View.GONE
        vh.binding.avatarDecorate.visibility = View.GONE
    }

    /**
     * Called by the base adapter with the fling state.
     */
    override fun onScrollChanged(isFlying: Boolean) {
        scrolling = isFlying
    }

    /**
     * 更新用户在线状态的方法，通过传入的 ViewHolder 和成员信息来更新显示。
     *
     * @param holder VideoItemRecommendUserBinding 的 ViewHolder 实例。
     * @param member 用户信息，用于更新在线状态。
     */
    fun updateOnlineStatus(holder: RecommendViewHolder, member: V2Member) {
        // The dot can only appear under a visible status container, so bindNormalItem must set
        // onlineStatusView's visibility before this runs.
        val onlineIconVisibility = holder.binding.onlineStatusView.visibility == View.VISIBLE
        // Shown only when the container is visible and online equals 1; any other online value
        // hides the dot.
        holder.binding.onlineDot.visibility = if (onlineIconVisibility && member.online == 1) View.VISIBLE else View.GONE
        if (holder.binding.onlineStatusView.visibility == View.VISIBLE) {
            holder.binding.onlineStatus.updateMemberStatus(member.online)
        } else {
            holder.binding.onlineStatus.visibility = View.GONE
        }
    }

    /**
     * Makes the button unclickable before forwarding so a second tap cannot send a duplicate match
     * request; nothing here enables it again.
     */
    private fun handleMatchClick(member: RecommendUserBean, view: View, position: Int, conversationId: String?) {
        view.isClickable = false
        listener()?.onMatchClick(view, member, position)
    }

    /**
     * Fills every field of a normal card in a fixed order: the location and distance text come
     * first because the tag line measures their lengths, and bindUserInfo runs last because it
     * reads the visibilities set here.
     */
    @SuppressLint("RestrictedApi")
    fun bindNormalItem(member: RecommendUserBean, holder: RecommendViewHolder, position: Int) {
        holder.binding.cardClick.setBackgroundResource(R.drawable.Gc)
        val liveStatus: LiveStatus? = member.live_status

        //认证信息
        val showVip = member.vip
        holder.binding.btnDetail.visibility = if (showVip) View.VISIBLE else View.GONE
        holder.binding.btnDetail.setOnClickListener {
            listener()?.onVipClick(member, position)
        }

        //年龄
        holder.binding.tvAge.text = member.age.toString() + "岁"

        holder.binding.imgRealPerson.visibility =
            if (member.real_person?.toInt() == 1) View.VISIBLE else View.GONE

        // Reset to visible on every bind; later steps may hide it when a distance is shown or when
        // no label is left.
        holder.binding.tvLabel.visibility = View.VISIBLE
        val conversationId = member.conversation_id
        if (member.recommended_match_message != "1"
            && !StringUtils.isEmpty(conversationId)
        ) {
            "0" == conversationId
        }

        //相识按钮
        holder.binding.layoutMatch.visibility = View.GONE
        holder.binding.btnMatch.visibility = View.VISIBLE
        holder.binding.btnMatch.setOnClickListener {
            handleMatchClick(member, it, position, conversationId)
        }

        //位置距离
        val locationVisibility = View.VISIBLE
        // The district is preferred and the city is the fallback; both may be null, leaving
        // locationStr null.
        holder.binding.layoutLocation.visibility = locationVisibility
        val locationSource = if (StringUtils.isEmpty(member.current_location?.district)) {
            member.current_location?.city
        } else {
            member.current_location?.district
        }
        var locationStr = locationSource
        val distance = member.current_location?.distance
        //尝试用经纬度距离，获取失败则用定位
        if (!StringUtils.isEmpty(distance)
            && !distance!!.contains("nu")
        ) {
            // Under 1000 the value shows as "1km"; from 1000 up it is divided by 1000 and rounded
            // half up, so 2500 gives "3km" and 1499 gives "1km"; zero or negative gives an empty
            // string.
            val distanceStr = distance.toFloat()
            val distanceStrKm = if (distanceStr > 0f && distanceStr < 1000f) {
                "1" + "km"
            } else if (distanceStr >= 1000) {
                BigDecimal(
                    distanceStr / 1000.0
                ).setScale(
                    0, BigDecimal.ROUND_HALF_UP
                ).toString() + "km"
            } else {
                ""
            }
            //已打开位置权限
            if (ContextUtils.hasPermissions(context, locationPermissions)) {
                // The distance replaces the place name only when the permissions are held and
                // location services are on; it also hides tvLabel.
                if (PermissionDialogHelper.obtainInstance().isLocationEnabled(context)){
                    //更新距离
                    if(!StringUtils.isEmpty(distanceStrKm)){
                        locationStr = distanceStrKm
                        holder.binding.tvLabel?.visibility = View.GONE
                    }
                }

            }
        }

        // The distance view is made visible here; live members hide it again in the live-status
        // branch below.
        holder.binding.tvDistance.visibility = View.VISIBLE

        //在线状态
        holder.binding.onlineStatusView.visibility = member.onlineStatusVisible()

        if (!StringUtils.isEmpty(locationStr)) {
            locationStr!!.contains("km")
        }

        val moduleConfig = moduleConfig()
        val abGroup = moduleConfig?.getHomeInfoABGroup(member.group)
        LogUtils2.debug(TAG, "initNormalItem :: onlineDistance = " + abGroup?.onlineDistance + ", active = " + member.active + "  bigFontSize = " + bigFontSize)
        val age_text = holder.binding.tvAge
        // The age counts toward the row budget only while its view is visible.
        val ageLen = if (age_text?.visibility == View.VISIBLE) age_text.length() else 0

        // Drops the place text when age plus " · " plus the text would pass the budget: age "25岁"
        // (3 chars) plus " · 3km" (6) is 9, which fits within 16.
        if (ageLen + (" " + "·" + " " + locationStr).length > maxTextLength) locationStr = ""
        // "0km" is treated like an empty value and shows no distance.
        holder.binding.tvDistance.text =
            if (StringUtils.isEmpty(locationStr) || "0km" == locationStr) "" else " · $locationStr"

        // 用户标签
        val tvTag = member.labels?.size ?: 0
        // Only the first label is shown; a "nearby" label is replaced by the second label, or
        // removed, whenever a place or distance text is already shown.
        if (tvTag > 0) {

            // 标签文案
            var tagText = member.labels?.get(0)?.value ?: ""
            // 标签类型
            var tagType = member.labels?.get(0)?.type ?: ""

            //已展示距离时不再展示附近标签，改用下一个标签或不展示
            if (!StringUtils.isEmpty(locationStr) && "nearby" == tagType) {
                if ((member.labels?.size ?: 0) > 1) {
                    tagText = member.labels?.get(1)?.value ?: ""
                    tagType = member.labels?.get(1)?.type ?: ""
                } else {
                    holder.binding.tvLabel.visibility = View.GONE
                    tagText = ""
                    tagType = ""
                }
            }

            // Labels longer than 16 characters are cut to 16 and given an ellipsis.
            if (tagText.length > 16) tagText = tagText.substring(0, 16) + "..."
            holder.binding.tvLabel.text = tagText

            // Unknown types, including an empty one, fall back to the same icon as "browse_just".
            val drawableRes = when (tagType) {
                "salary" -> R.drawable.sic
                "house" -> R.drawable.sib
                "height" -> R.drawable.shz
                "hometown" -> R.drawable.sia
                "profession" -> R.drawable.sid
                "location" -> R.drawable.sia
                "nearby" -> R.drawable.sig
                "universitys" -> R.drawable.sih
                "browse_more" -> R.drawable.sif
                "browse_just" -> R.drawable.sie
                "education" -> R.drawable.sih
                "creat_at" -> R.drawable.sie
                else -> R.drawable.sie
            }
            val drawable = ResourceColorUtil.getDrawable(context!!.resources, drawableRes, context!!.theme)
            val drawableTag = drawable

            // The icon is enlarged by imageSpacing in both directions and pushed down a quarter
            // spacing: with 15px spacing and a 36px icon, the bounds are 0, 3, 51, 54.
            drawableTag?.setBounds(
                0,
                imageSpacing / 4,
                drawableTag.intrinsicWidth + imageSpacing,
                drawableTag.intrinsicHeight + imageSpacing + imageSpacing / 4
            )
            holder.binding.tvLabel.compoundDrawablePadding = imageSpacing / 2
            holder.binding.tvLabel.setCompoundDrawables(drawableTag, null, null, null)
        } else {
            holder.binding.tvLabel.visibility = View.GONE
        }

        MessageConverter.bindMemberView(
            v3Configuration, holder.binding.trackView, member.member_id
        )

        //直播状态
        if (null != liveStatus && liveStatus.is_live) {
            // For live members the styler draws the cover, loading view and badge. The card then
            // hides match, location, online and distance views, because the live badge takes their
            // place.
            val liveStatusConfig = liveStatusStyler()
            liveStatusConfig?.style(
                liveStatus,
                context,
                holder.binding.liveCover,
                holder.binding.liveLoading,
                holder.binding.liveContainer,
                null,
                holder.binding.liveBadgeIcon
            )
            holder.binding.liveCover.visibility = View.VISIBLE
            holder.binding.liveBadgeIcon.visibility = View.VISIBLE
            holder.binding.layoutMatch.visibility = View.GONE
            holder.binding.btnMatch.visibility = View.GONE
            holder.binding.layoutLocation.visibility = View.GONE
            holder.binding.onlineStatusView.visibility = View.GONE
            holder.binding.tvDistance.visibility = View.GONE
            holder.binding.liveBadgeIndicator.setColor(
                ContextCompat.getColor(
                    holder.binding.liveBadgeIndicator.context,
                    R.color.sbr
                )
            )
            holder.binding.liveBadgeIndicator.visibility = View.VISIBLE

        } else {
            // Clears any live background styled for a previous member in this recycled holder.
            holder.binding.liveContainer.setBackgroundResource(0)
            holder.binding.layoutMatch.visibility = if (showLiveBadge) View.GONE else View.VISIBLE
            holder.binding.liveCover.visibility = View.GONE
            holder.binding.liveLoading.visibility = View.GONE
            holder.binding.liveBadgeIcon.visibility = View.GONE
            holder.binding.liveBadgeIndicator.visibility = View.GONE

        }
        LogUtils2.debug(TAG, "imageSize = ${imageSize()}")

        // 鲜活照片
        val momentList = member.moment_info
        // The photo strip needs at least three moments; with fewer it stays hidden.
        if (!momentList.isNullOrEmpty() && (member.moment_info?.size ?: 0) >= 3) {
            // The stub is inflated on the first qualifying bind, and the resulting view is kept on
            // the holder for reuse.
            if (holder.binding.momentStub is ViewStub) {
                val view = (holder.binding.momentStub as ViewStub).inflate()
                holder.momentView = view
            }
            holder.momentView?.visibility = View.VISIBLE
            val momentViewParent = holder.momentView as ConstraintLayout
            imageSize()
            // The child at index i shows moment i, so the layout may not have more CardView
            // children than the list has entries.
            for (i in 0 until momentViewParent.childCount) {
                imageSize()
                val cardView: CardView = momentViewParent.getChildAt(i) as CardView
                loadMomentImage(cardView, member.moment_info?.get(i)?.image_type, member.moment_info?.get(i)?.image_url)
            }
        } else {
            holder.momentView?.visibility = View.GONE
        }

        // 点击直播间 和 卡视图
        holder.binding.cardClick.setOnClickListener(View.OnClickListener {
            // The card and the live cover share clickMember, which decides between entering a room
            // and opening the member.
            clickMember(
                liveStatus,
                member,
                position
            )
        })
        // 点击直播视频封面
        holder.binding.btnLive.setOnClickListener({
            clickMember(
                liveStatus,
                member,
                position
            )
        })
        // 定位信息展示
        val locationProvince = ClientLocation.formatProvince(
            member.current_location?.province
        )
        val mLocation =
            if (!StringUtils.isEmpty(member.current_location?.city) && locationProvince == currentProvince()) {
                val cityLength = member.current_location?.city?.length ?: 0
                if (cityLength >= 5) member.current_location?.city?.substring(
                    0,
                    5
                ) else member.current_location?.city
            } else if (!StringUtils.isEmpty(member.getLocationWithCity())) {
                val cityLength = member.getLocationWithCity()?.length!!
                if (cityLength >= 5) member.getLocationWithCity()?.substring(
                    0,
                    5
                ) else member.getLocationWithCity()
            } else {
                member.getLocationWithCity()
            }

        // 国外位置信息显示
        val overseas = isOverseasEnabled()
        if (overseas && "海外" != currentProvince() && StringUtils.isEmpty(member.current_location?.province)) {
        }

        // 标签内容展示
        val show = member.labels_v2
        // Built from labels_v2 as " · value" segments appended while the row stays within
        // maxTextLength.
        var tagStr = ""
        if (!show.isNullOrEmpty()) {
            val fristLength = if (age_text?.visibility == View.VISIBLE) age_text.length() else 0
            val locationLength =
                if (holder.binding.tvDistance?.visibility == View.VISIBLE) holder.binding.tvDistance.length() else 0
            // A "universitys" tag anywhere in the list suppresses every "education" tag, so
            // schooling is not shown twice.
            var hasEducation = false
            for (mTagsV2 in show) {
                if ("universitys" == mTagsV2.type) {
                    hasEducation = true
                }
            }

            for (mTagsV2 in show.toList()) {
                if ("education" == mTagsV2.type && hasEducation) continue
                if (StringUtils.isEmpty(mTagsV2.value)) continue
                // The loop skips a segment that does not fit but keeps going: with 3 + 6 used, " ·
                // 本科" (5) fits at 14, " · 170cm" (8) would reach 22 and is skipped, and a later,
                // shorter tag may still fit.
                if (fristLength + locationLength + tagStr.length + (" " + "·" + " " + mTagsV2.value).length <= maxTextLength) {
                    tagStr += " " + "·" + " " + mTagsV2.value
                }
            }
            holder.binding.tagsView?.visibility = View.VISIBLE
            holder.binding.tagsView?.text = tagStr
        } else {
            holder.binding.tagsView?.visibility = View.GONE
        }

        //用户信息
        bindUserInfo(member, holder)

    }

    /**
     * Avatar, nickname, online state and one line of secondary text. It relies on bindNormalItem
     * having already set tvLabel and onlineStatusView for this member.
     */
    fun bindUserInfo(member: RecommendUserBean, holder: RecommendViewHolder) {
        ImageLoader.getInstance().loadAvatar(
            context,
            holder.binding.imgAvatar,
            member.avatar_url, R.drawable.eb
        )
        holder.binding.tvNickname.text = member.nickname

        // 在线状态
        updateOnlineStatus(holder, member)

        // All like and monologue views are reset first, so only the branch chosen below turns any
        // back on.
        holder.binding.tvMonologue.visibility = View.GONE
        holder.binding.ivLike.visibility = View.GONE
        holder.binding.likeBg.setBackgroundResource(0)
        holder.binding.likeBg.visibility = View.GONE

        // Male viewers get one line of monologue, all others two.
        holder.binding.tvMonologue?.maxLines = if (currentMember?.isMale() == true) 1 else 2

        val tvLabel = holder.binding.tvLabel

        // Only the first matching branch is used: a male viewer with a visible label sees nothing;
        // otherwise "liked me" wins over an approved monologue (status 0), which wins over a
        // relationship proposal.
        if (currentMember?.isMale() == true && tvLabel?.visibility == View.VISIBLE) {
            holder.binding.tvMonologue.visibility = View.GONE
        } else if (member.like_me) {
            holder.binding.tvMonologue.visibility = View.VISIBLE
            // Sex 0 takes the first pronoun, any other value the second.
            holder.binding.tvMonologue.text = "" + (if (member.sex == 0) "他" else "她") + "喜欢了我"

            holder.binding.ivLike.visibility = View.VISIBLE
            holder.binding.likeBg.visibility = View.VISIBLE
            holder.binding.likeBg.setBackgroundResource(R.drawable.vd)
        } else if (member.monologue_status == 0 && !StringUtils.isEmpty(member.monologue)) {
            holder.binding.tvMonologue.text = member.monologue
            holder.binding.tvMonologue.visibility = View.VISIBLE
            holder.binding.likeBg.visibility = View.VISIBLE
        } else if (member.relationship_proposal != null && !StringUtils.isEmpty(
                member.relationship_proposal?.content
            )
        ) {
            holder.binding.tvMonologue.text = member.relationship_proposal?.content
            holder.binding.tvMonologue.visibility = View.VISIBLE
            holder.binding.likeBg.visibility = View.VISIBLE
        }

        // For a live member with a decoration, this undoes the live background and indicator set
        // in bindNormalItem, so the decoration is not covered.
        if (!StringUtils.isEmpty(member.brand?.decorate) && member.live_status != null && member.live_status!!.is_live) {
            holder.binding.liveContainer.setBackgroundResource(0)
            holder.binding.liveBadgeIndicator.visibility = View.GONE
        }

    }

    /**
     * Unlike loadDecorateImage, an empty medal URL hides the view, so no extra reset is needed on
     * detach.
     */
    fun loadMedalSuit(medal: String?, imgView: ImageView) {
        if (!TextUtil.isEmpty(medal)) {
            imgView.visibility = View.VISIBLE
            ImageViewLoader.load(imgView, medal)
        } else {
            imgView.visibility = View.GONE
        }
    }

    /**
     * Live members get a join report, saved scene and tracking events, and are sent into the room;
     * anyone else is forwarded to the listener's onItemClick.
     */
    override fun clickMember(live: LiveStatus?, member: RecommendUserBean, position: Int) {
        if (null != live && live.is_live) {
            // The report is the same apart from the page value, "tc" or "recom", chosen by
            // isTcPage.
            if (!isTcPage()) {
                val model = DotApiModel().page("recom")
                    .recom_id(member.recomId)
                    .muid(member.id)
                RouterHelper.instance().reportDot("/video_room/join", model)
            } else {
                val model = DotApiModel().page("tc")
                    .recom_id(member.recomId)
                    .muid(member.id)
                RouterHelper.instance().reportDot("/video_room/join", model)
            }

            // 记录进入视频房间的麦位场景
            val sceneId = live.scene_id
            // The room's scene_id is saved under a fixed preference key with the home event key,
            // then that event is tracked.
            val saName = EventTrack.EventKey.MAIN_HOME
            PreferenceUtils.saveString(context, "pref_key_save_apply_mic_scene", sceneId, saName)
            EventTrack.EventTracker.instance().track(saName)

            // The enter type is HOME_TAB only when pageName matches HomeFragment's simple class
            // name; any other page counts as CUPID_TAB.
            val type = if (this.pageName() == HomeFragment::class.java.simpleName) {
                LiveEnterTypeValue.HOME_TAB.value.also {
                    LiveEnterTypeTracker.track(it)
                }
            } else {
                LiveEnterTypeValue.CUPID_TAB.value.also {
                    LiveEnterTypeTracker.track(it)
                }
            }

            // The room extras carry the recommendation and experiment ids from the bean, so the
            // room entry can be tied back to this card.
            LiveRouter.enterLiveRoom(
                context,
                live,
                VideoRoomExt.build(type).setFromType("为你推荐")
                    .setFromSource(0).setRecomId(member.recomId).setExpId(member.exp_id)
            )
        } else {
            listener()?.onItemClick(member, position)
        }
    }


    /**
     * Inner class so it can reach the adapter's context; momentView stays null until the moment
     * stub is first inflated for this holder.
     */
    inner class RecommendViewHolder(val binding: VideoItemRecommendUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var momentView: View? = null
    }

}
