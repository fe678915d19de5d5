/*
 * One member's home swipe card (home_card_view_info): the avatar with the live effect and the
 * member's labels over it, name, gender and age, place, badges, distance and online state, the
 * monologue, the profile tags and the gifts the member received. The owner binds a member with
 * setView and gets the clicks through setOnClickViewListener: the avatar and the "more" row open
 * the live room of a member who is live and the profile otherwise, the gifts row the gift page.
 * A member from the card list is fetched once more in full (v3/members/info) and bound again.
 */
package com.daltavia.home_api.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.home.member.CardMemberRepositoryImpl
import com.daltavia.home_api.DrawableIds
import com.daltavia.home_api.HomeCardFragment
import com.daltavia.home_api.StringIds
import com.daltavia.home_api.databinding.HomeCardViewInfoBinding
import com.daltavia.home_common.bean.CardMember
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.uikit.view.BannerTextView
import density.DensityUtils
import geo.DistanceUtils
import image.ImageLoader
import log.Logger2

/**
 * A scrolling member card whose section layouts are inflated once and rebound for each member
 * through setView; it keeps the member and configurations from the last setView, which the click
 * listeners and the full-record fetch read later.
 */
class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private val TAG = CardItemView::class.java.simpleName

    /**
     * Inflated with attachToRoot true, so the layout's views become this card's only child; every
     * set* method below writes into one of its sections.
     */
    private val mBinding: HomeCardViewInfoBinding =
        HomeCardViewInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * These four are kept only so that getMemberInfo can call setView again with the same fragment
     * and configurations.
     */
    private var mFragment: HomeCardFragment? = null
    private var mMember: CardMember? = null
    private var mConfig: V3Configuration? = null
    private var mModuleConfig: ModuleConfiguration? = null
    private var mV3ModuleConfig: V3ModuleConfig? = null
    /**
     * Null until setOnClickViewListener is called; a click before that does nothing, because every
     * call goes through mListener?.
     */
    private var mListener: OnClickListener? = null
    private val repository = CardMemberRepositoryImpl()
    /**
     * The repository's callback is posted here, so that the fetched member is bound on the main
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Whether this card hosts the member's moments (the second card of the stack does). */
    var mBindingMomentFragment: Boolean = true

    init {
        // One listener serves both the avatar and the "more" row. It reads mMember at click time,
        // so it always acts on the member bound last, and it does nothing while no member is
        // bound.
        val openMember = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val member = mMember ?: return
                // A null live_status counts as not live and opens the profile.
                if (member.live_status?.is_live == true) mListener?.onLiveClick(member) else mListener?.onDetailClick(member)
            }
        }
        mBinding.cardInfoAvatarIv.setOnClickListener(openMember)
        mBinding.cardInfoMoreLl.setOnClickListener(openMember)
        mBinding.cardInfoLiveStatusRl.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mMember?.let { mListener?.onLiveClick(it) }
            }
        })
        mBinding.cardInfoGiftsLl.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The id is preferred and member_id is the fallback; with neither, no gifts
                // callback is made.
                val id = mMember?.id ?: mMember?.member_id ?: return
                mListener?.onGiftsClick(id)
            }
        })
    }

    /**
     * Rebinds every section from scratch, so a reused card shows nothing of its previous member.
     * It returns this so calls can be chained with setOnClickViewListener.
     */
    fun setView(
        fragment: HomeCardFragment?,
        member: CardMember,
        config: V3Configuration?,
        moduleConfig: ModuleConfiguration?,
        v3ModuleConfig: V3ModuleConfig?
    ): CardItemView {
        mFragment = fragment
        mMember = member
        mConfig = config
        mModuleConfig = moduleConfig
        mV3ModuleConfig = v3ModuleConfig
        // A reused card would otherwise keep the scroll offset of the member it showed before.
        scrollTo(0, 0)
        setBaseInfoView(member)
        setDistanceView(member)
        setLivingView(member)
        setBannerTagsView(member)
        setMonologueView(member)
        setTagsView(member)
        setGiftsView(member)
        mBinding.cardInfoMomentsFl.visibility = View.GONE
        // A member from the card list starts the full fetch. The fetched copy comes back with
        // isDetailInfo set, so the second setView it triggers does not fetch again.
        if (!member.isDetailInfo) getMemberInfo(member)
        return this
    }

    fun setOnClickViewListener(listener: OnClickListener): CardItemView {
        mListener = listener
        return this
    }

    /** Fetches the member's full record and binds it, if the card still shows that member. */
    private fun getMemberInfo(member: CardMember) {
        // A member without an id is shown as it is and is never fetched.
        val id = member.id ?: return
        repository.getMemberInfo(id, member.live_status?.scene_id, member.live_status?.scene_type, 0) { success, body ->
            mainHandler.post {
                // A body that is not a CardMember is treated as no result.
                val full = body as? CardMember
                // The card may have been rebound to another member while the request ran; a result
                // whose id differs from the current member's is dropped.
                if (success && full != null && full.id == mMember?.id) {
                    full.isDetailInfo = true
                    // The full record keeps the list member's location, live status and recomId
                    // wherever it has none of its own.
                    if (full.current_location == null) full.current_location = member.current_location
                    if (full.live_status == null) full.live_status = member.live_status
                    full.recomId = full.recomId ?: member.recomId
                    setView(mFragment, full, mConfig, mModuleConfig, mV3ModuleConfig)
                } else if (!success) {
                    Logger2.i(TAG, "getMemberInfo :: failed :: $body")
                }
            }
        }
    }

    private fun setBaseInfoView(member: CardMember) {
        member.avatar_url?.let { ImageLoader.load(mBinding.cardInfoAvatarIv, it) }
        mBinding.cardInfoBaseRl.apply {
            nicknameTv.text = member.nickname ?: ""
            // The label starts as the police-mark text stored under the member's id. An excellent
            // creator's label_text replaces it, even when that text is null.
            var label = mConfig?.police_mark?.get(member.id)?.desc
            // The creator icon is cleared first, so a reused card drops the previous member's
            // icon.
            excellentCreatorIv.setImageDrawable(null)
            if (member.creator_label?.is_excellent_creator == true) {
                excellentCreatorIv.setImageResource(DrawableIds.excellentCreatorIcon)
                label = member.creator_label?.label_text
            }
            creatorLabelTv.text = label ?: ""
            // The label background is hidden when the label is null or empty.
            creatorLabelBg.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
            // isMale is true only for sex 0, so any other value gets the female icon and
            // background.
            genderAge.genderIv.setImageResource(if (member.isMale()) DrawableIds.maleGenderIcon else DrawableIds.femaleGenderIcon)
            genderAge.genderBg.setBackgroundResource(if (member.isMale()) DrawableIds.maleGenderBackground else DrawableIds.femaleGenderBackground)
            genderAge.ageTv.text = member.age?.toString() ?: ""
            position.positionIv.setImageResource(DrawableIds.positionIcon)
            position.positionBg.setBackgroundResource(DrawableIds.positionBackground)
            val positionDesc = member.ab_position?.getPositionDesc()
            position.positionTv.text = positionDesc ?: ""
            // Only a null description hides the position chip; an empty one still shows it, with
            // no text.
            position.positionBg.visibility = if (positionDesc != null) View.VISIBLE else View.GONE
            // The container's first two children are kept. The tags a previous bind appended after
            // them are removed, so the tags do not pile up on a reused card.
            if (identityTagContainer.childCount > 2) {
                identityTagContainer.removeViews(2, identityTagContainer.childCount - 2)
            }
            // Exactly one video-auth icon is added: the verified icon only when the status equals
            // that exact string, else the unverified one.
            addIdentityTag(if (member.video_auth?.checkStatus("avaliable") == true) DrawableIds.videoAuthIcon else DrawableIds.noVideoAuthIcon, 50, 15)
            if (member.is_vip) addIdentityTag(DrawableIds.vipIcon, 28, 14)
            uidTv.text = context.getString(StringIds.uidFormat, AppContextHolder.getAppName(), member.uid)
        }
    }

    /**
     * Appends an icon of the given dp size, converted to pixels, with a 5 dp end margin after the
     * tags already in the container.
     */
    private fun addIdentityTag(iconId: Int, widthDp: Int, heightDp: Int) {
        val imageView = ImageView(context)
        imageView.setImageResource(iconId)
        val params = LinearLayout.LayoutParams(DensityUtils.dp(widthDp), DensityUtils.dp(heightDp))
        params.marginEnd = DensityUtils.dp(5)
        mBinding.cardInfoBaseRl.identityTagContainer.addView(imageView, params)
    }

    /** The distance in km (from two hundredths up), else the district; then the online state. */
    private fun setDistanceView(member: CardMember) {
        mBinding.cardInfoDistanceLl.apply {
            var place = member.current_location?.district ?: ""
            val distance = member.current_location?.distance
            if (!distance.isNullOrEmpty()) {
                // The text is parsed as metres and divided down to km. If it parses to 2350
                // metres, that is 2.35 and "2.35km" is shown. At 5 metres, 0.005 is below 0.01, so
                // the district stays.
                val km = DistanceUtils.parseDistance(distance) / 1000
                if (km >= 0.01) place = String.format("%.2f", km) + "km"
            }
            distanceTv.text = place
            distanceIcon.visibility = if (place.isEmpty()) View.GONE else View.VISIBLE
            // The dot is reset on each bind; only the online code 1 shows it again.
            onlineDot.visibility = View.GONE
            // A member with no group is looked up as group -1.
            val group = mV3ModuleConfig?.getHomeInfoABGroup(member.group ?: -1)
            // When the member's A/B group sets onlineDistance to 1 and the server sent an active
            // text, that text is shown. Otherwise code 1 shows online, code 2 shows recently
            // online, and any other code shows nothing.
            val online = if (group?.onlineDistance == 1 && !member.active.isNullOrEmpty()) {
                member.active ?: ""
            } else {
                when (member.online) {
                    1 -> {
                        onlineDot.visibility = View.VISIBLE
                        "在线"
                    }
                    2 -> "刚刚在线"
                    else -> ""
                }
            }
            onlineTv.text = online
            onlineLayout.visibility = if (online.isEmpty()) View.GONE else View.VISIBLE
            // The whole row is hidden only when both the place and the online text are empty.
            distanceLayout.visibility = if (place.isEmpty() && online.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun setLivingView(member: CardMember) {
        mBinding.cardInfoLiveStatusRl.apply {
            val liveStatus = member.live_status
            if (liveStatus?.is_live == true) {
                visibility = View.VISIBLE
                setmLoops(0)
                // The effect file follows the scene type: "SyriVel" and "Room" each have their
                // own. Any other scene plays the training effect when simple_desc contains the
                // training text, and the living effect otherwise.
                showEffect(
                    when (liveStatus.scene_type) {
                        "SyriVel" -> "live_group_chatting.svga"
                        "Room" -> "live_audio_chatting.svga"
                        else -> if (liveStatus.containsSimpleDesc("培训中")) "member_detail_training.svga" else "member_detail_living.svga"
                    }
                )
            } else {
                // The effect is stopped before the area is hidden, so a reused card does not keep
                // playing the previous member's effect.
                stopEffect()
                visibility = View.GONE
            }
        }
    }

    private fun setBannerTagsView(member: CardMember) {
        mBinding.cardInfoBannerRl.apply {
            // Labels with a null value are skipped.
            val tags = member.labels.orEmpty().mapNotNull { label ->
                label.value?.let { BannerTextView.BannerTag(it, Color.parseColor("#F3F3F3"), 13f, null, DrawableIds.bannerTagIcon) }
            }
            // The previous member's rotation is stopped first; it is restarted only when this
            // member has at least one tag.
            stopAnim()
            if (tags.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setTags(tags)
                setInterval(3000)
                startAnim()
            }
        }
    }

    private fun setMonologueView(member: CardMember) {
        // A null or empty monologue falls back to the first configured monologue text; with
        // neither, the view is hidden.
        val monologue = member.monologue?.takeIf { it.isNotEmpty() }
            ?: mModuleConfig?.me?.monologue_texts?.firstOrNull()?.content
        mBinding.cardInfoMonologueTv.apply {
            if (monologue.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setContent(monologue)
            }
        }
    }

    private fun setTagsView(member: CardMember) {
        val tags = ArrayList<String>()
        // The city-and-district tag is added only when ab_position gives no position.
        if (member.ab_position?.getPosition().isNullOrEmpty()) tags.add(member.getLocationWithDistrict())
        member.height?.takeIf { it > 0 }?.let { tags.add("${it}cm") }
        member.detail?.profession?.let { tags.add(it) }
        // The education tag is added only when it is non-empty and the flag check is false. A
        // non-empty university goes before it: university "A" with education "B" gives "A B".
        member.detail?.education?.takeIf { it.isNotEmpty() && !No.ConfigHelper.isEnabled() }?.let { education ->
            tags.add(member.detail?.university?.takeIf { it.isNotEmpty() }?.let { "$it $education" } ?: education)
        }
        member.hometown?.takeIf { it.isNotEmpty() }?.let { tags.add("家乡 $it") }
        member.detail?.marriage?.let { tags.add(it) }
        member.detail?.salary?.takeIf { it.isNotEmpty() }?.let { tags.add("月收入 $it") }
        member.detail?.living_condition?.let { tags.add(it) }
        member.members_tags?.forEach { tag -> tag.tag_name?.let { tags.add(it) } }
        // This drops empty entries, such as the "" that getLocationWithDistrict returns when city
        // and district are both missing, or an empty profession.
        tags.removeAll { it.isEmpty() }
        mBinding.cardInfoTagsLl.apply {
            // The chips from the previous bind are removed before the new ones are added.
            tagsFlow.removeAllViews()
            tagsLayout.visibility = if (tags.isEmpty()) View.GONE else View.VISIBLE
            for (text in tags) {
                val chip = TextView(context)
                chip.text = text
                chip.setTextColor(Color.parseColor("#303030"))
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                chip.setBackgroundColor(Color.parseColor("#F5F5F5"))
                chip.setPadding(DensityUtils.dp(8), DensityUtils.dp(2), DensityUtils.dp(8), DensityUtils.dp(2))
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.rightMargin = DensityUtils.dp(6)
                params.topMargin = DensityUtils.dp(8)
                tagsFlow.addView(chip, params)
            }
        }
    }

    /** The received gifts: each gift's icon with its count. */
    private fun setGiftsView(member: CardMember) {
        val gifts = member.gifts.orEmpty()
        mBinding.cardInfoGiftsLl.apply {
            // The gifts row is hidden when the list is null or empty, but its container is still
            // cleared.
            root.visibility = if (gifts.isEmpty()) View.GONE else View.VISIBLE
            giftsContainer.removeAllViews()
            for (gift in gifts) {
                val item = LinearLayout(context)
                item.orientation = LinearLayout.VERTICAL
                val icon = ImageView(context)
                gift.icon_url?.let { ImageLoader.load(icon, it) }
                item.addView(icon, LinearLayout.LayoutParams(DensityUtils.dp(40), DensityUtils.dp(40)))
                val count = TextView(context)
                // The count is shown after an "x": a count of 3 reads "x3".
                count.text = "x${gift.count}"
                count.setTextColor(Color.parseColor("#999999"))
                item.addView(count)
                val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                params.rightMargin = DensityUtils.dp(10)
                giftsContainer.addView(item, params)
            }
        }
    }

    /**
     * The live effect is stopped when the card leaves the window; the live branch of setLivingView
     * starts it again on the next bind.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mBinding.cardInfoLiveStatusRl.stopEffect()
    }

    interface OnClickListener {
        fun onDetailClick(member: CardMember)
        fun onLiveClick(member: CardMember)
        /**
         * Unlike the other two callbacks, this one gets only the member's id (or member_id) rather
         * than the member.
         */
        fun onGiftsClick(targetId: String)
    }
}
