/*
 * Binds a RecyclerView list of LikedMeMember entries. Each row shows nickname, monologue, age with
 * a gender badge, VIP icon, online or live state and a timestamp; tapping the row or avatar opens
 * a member detail screen or a live room. onBindViewHolder fills the static parts through bindItem.
 * The animated avatar ring is started in onViewAttachedToWindow and hidden in
 * onViewDetachedFromWindow, so it runs only for rows on screen. The top-level helpers configure
 * the ring playback and fall back to a static decoration on error. Click outcomes reach the
 * listener only when the context is a VisitorRecordActivity.
 */
package com.galtenix.msg

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import toast.ToastUtil
import app.route.JumpUtils
import com.obrovan.core.uikit.emoji.view.UiKitEmojiconTextView
import com.obrovan.core.uikit.view.UiKitWaveView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.group.view.CustomStageAvatarView
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.MemberBrand
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.live.pk_live.view.PkInfoTagView
import com.daltavia.ui.me.view.MemberOnlineStatusTextView
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.daltavia.utils.VestAppUtils
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LiveStatusStyler
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.view.adapter.IVisitorAdapter
import com.daltavia.view.adapter.LikedMeListAdapter
import com.daltavia.view.common.LiveVideoSvgView
import liveenter.LiveEnterType
import util.StringUtils
import effect.EffectPlayScope
import effect.EffectPlayResult
import effectplayer.EffectPlayer
import me.daltavia.R

/**
 * 喜欢你的/来访列表数据适配器
 */
open class LikedMeAdapter(private val context: Context, private val likedMeList: ArrayList<LikedMeMember>, private val statPage: String?) : RecyclerView.Adapter<LikedMeAdapter.LikedMeViewHolder>(), IVisitorAdapter {
    /**
     * Set through setLikedMeListAdapterItemClick and null until then. Every use is null-safe, so
     * clicks still navigate without it.
     */
    private var onItemClickListener: LikedMeListAdapter.LikedMeListAdapterItemClick? = null
    private val tag: String = LikedMeAdapter::class.java.simpleName
    /**
     * Both values are read once at construction and used by the VIP-icon rule in bindItem. Later
     * changes to the signed-in member or the saved configuration are not seen by this adapter.
     */
    private var currentMember = ExtCurrentMember.mine(context)
    private var configuration = PreferenceUtils.getV3Configuration(context)
    /**
     * Styles the live-state views in bindLiveStatus and supplies the color for the wave view.
     */
    private var liveStatusHelper: LiveStatusStyler? = LiveStatusStyler()

    override fun getItemCount(): Int {
        return likedMeList.size
    }

    fun getOnLikedMeListAdapterItemClick(): LikedMeListAdapter.LikedMeListAdapterItemClick? {
        return onItemClickListener
    }

    /**
     * likedMeList is the caller's list held by reference, so a caller changes it in place and then
     * calls this or notifyChangedItem to redraw.
     */
    override fun notifyChange() {
        notifyDataSetChanged()
    }

    override fun notifyChangedItem(index: Int) {
        this.notifyItemChanged(index)
    }

    override fun setLikedMeListAdapterItemClick(onLikedMeListAdapterItemClick: LikedMeListAdapter.LikedMeListAdapterItemClick) {
        onItemClickListener = onLikedMeListAdapterItemClick
    }

    /**
     * 动态换设置头像框
     *
     * @param holder ViewHolder
     * @param position 位置
     */
    private fun initAvatarRingEffectView(holder: LikedMeViewHolder, position: Int) {
        // Optional lookup: a row whose layout lacks this view gets no ring effect.
        val view = holder.itemView.findViewById<CustomStageAvatarView?>(R.id.scd)

        if (view == null) {
            return
        }

        // Holders are recycled, so any decoration left from the previous member is cleared before
        // deciding whether this member gets an effect.
        view.setStageAvatarRole(null)

        var likeMeMember = likedMeList[position].member
        // A member without a brand, or a brand with neither svga_name nor effect_url, keeps the
        // cleared avatar and plays no effect.
        var brand: MemberBrand = likeMeMember?.brand ?: return
        if (StringUtils.isEmpty(brand.svga_name) && StringUtils.isEmpty(brand.effect_url)) {
            return
        }

        view.svgaView?.setVisibility(View.VISIBLE)
        // The first lambda fills the play scope with the animation sources. The second adds an
        // error handler to the builder, which replaces the ring with the brand's static decoration
        // and medal suit.
        view.svgaView?.playEffect(
                { playAvatarRingEffect(brand, view, this) },
                { playAvatarRingEffectScope(view, brand, this) }
        )
    }

    /**
     * 绑定对象信息
     *
     * @param holder LikedMeViewHolder
     * @param position 数组位置
     */
    private fun bindItem(holder: LikedMeViewHolder, position: Int) {
        val line = holder.itemView.findViewById<View>(R.id.vc0)
        // Only the first row shows this divider; every other row hides it, which also resets
        // recycled holders.
        line?.visibility = if (position == 0) View.VISIBLE else View.GONE
        val likeMeMember = likedMeList[position]
        val member = likeMeMember.member
        LogUtils2.d(tag, "initItem :: distance = ${member?.current_location?.distance}")
        if (member != null) {
            holder.itemView.findViewById<CustomStageAvatarView>(R.id.scd)?.setStageAvatar(member.avatar_url)
            holder.itemView.findViewById<TextView>(R.id.Uz)?.text = member.nickname
            // The monologue is shown only when it is non-empty, is not the literal 保密 and
            // monologue_status is 0. Otherwise the view is cleared so a recycled row does not keep
            // old text.
            if (!StringUtils.isEmpty(member.monologue) && "保密" != member.monologue && member.monologue_status == 0) {
                holder.itemView.findViewById<UiKitEmojiconTextView>(R.id.smy)?.setText(member.monologue)
            } else {
                holder.itemView.findViewById<UiKitEmojiconTextView>(R.id.smy)?.text = ""
            }

            // Live state wins over online state. While live, the online marker is hidden and the
            // status view gets -1. Example: online == 1 and not live shows the marker and passes
            // 1.
            val isLive = bindLiveStatus(holder, likeMeMember.live_status)
            holder.itemView.findViewById<TextView>(R.id.MA)?.visibility = if (!isLive && member.online == 1) View.VISIBLE else View.GONE
            holder.itemView.findViewById<MemberOnlineStatusTextView>(R.id.NA)?.updateMemberStatus(if (!isLive) member.online else -1)
            // Outside the main app, the status view loses its background resource.
            if (!VestAppUtils.isMainApp()) {
                holder.itemView.findViewById<MemberOnlineStatusTextView>(R.id.NA)?.setBackgroundResource(0)
            }

            holder.itemView.findViewById<PkInfoTagView>(R.id.N7)?.visibility = View.VISIBLE
            // Icon and background follow member.isMale, and the badge text is the age as a plain
            // number.
            holder.itemView.findViewById<PkInfoTagView>(R.id.N7)?.setInfoIcon(if (member.isMale) R.drawable.N9 else R.drawable.L9)
            holder.itemView.findViewById<PkInfoTagView>(R.id.N7)?.setInfoBackground(if (member.isMale) R.drawable.cd else R.drawable.Pd)
            holder.itemView.findViewById<PkInfoTagView>(R.id.N7)?.setInfoText(member.age.toString())

            // If the signed-in member is female and the configuration has
            // buy_vip_privilege.like_open == 1, the VIP icon is always hidden. In every other
            // case, including a null current member or configuration, it follows member.is_vip.
            // Each inner branch ends in an assignment, so let yields Unit and the elvis fallbacks
            // run only when a takeIf returns null.
            currentMember?.takeIf { it.isFemale }?.let {
                configuration?.takeIf { it.buy_vip_privilege?.like_open == 1 }
                    ?.let {
                        holder.itemView.findViewById<ImageView>(R.id.Xc0)?.visibility = View.GONE
                    }
                    ?: run {
                        holder.itemView.findViewById<ImageView>(R.id.Xc0)?.visibility = if (member.is_vip) View.VISIBLE else View.GONE
                    }
            } ?: run {
                holder.itemView.findViewById<ImageView>(R.id.Xc0)?.visibility = if (member.is_vip) View.VISIBLE else View.GONE
            }
        } else {
            holder.itemView.findViewById<CustomStageAvatarView>(R.id.scd)?.setStageAvatar(null)
            holder.itemView.findViewById<TextView>(R.id.Uz)?.text = ""
            holder.itemView.findViewById<UiKitEmojiconTextView>(R.id.smy)?.text = ""
            holder.itemView.findViewById<PkInfoTagView>(R.id.N7)?.visibility = View.GONE
            holder.itemView.findViewById<PkInfoTagView>(R.id.L7)?.visibility = View.GONE
            bindLiveStatus(holder, null)
            holder.itemView.findViewById<TextView>(R.id.MA)?.visibility = View.GONE
            holder.itemView.findViewById<MemberOnlineStatusTextView>(R.id.NA)?.updateMemberStatus(-1)
            holder.itemView.findViewById<ImageView>(R.id.Xc0)?.visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.sub)?.text = if (!StringUtils.isEmpty(likeMeMember.created_at)) likeMeMember.created_at else ""
        // Opens the member detail screen with the target id, source page and both recommendation
        // ids; a logged-out member only gets a toast. In VisitorRecordActivity the listener is
        // told in both cases. A null member does nothing beyond click tracking.
        holder.itemView.findViewById<View>(R.id.o8)?.setOnClickListener { v ->
            if (member != null) {
                if (member.logout) {
                    ToastUtil.show(R.string.sfp)
                } else {
                    val intent = Intent()
                    intent.putExtra("target_id", member.id)
                    intent.putExtra("detail_from", statPage)
                    intent.putExtra("recommend_id", likeMeMember.recom_id)
                    intent.putExtra("visitor_recom_id", likeMeMember.visitor_recom_id)
                    JumpUtils.setMemberDetailClass(context, intent)
                    context.startActivity(intent)
                }
                if (context is VisitorRecordActivity) {
                    onItemClickListener?.onLikedMeListAdapterItemClick(likeMeMember)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The avatar listener captures this row's member at bind time, so each rebind installs a
        // fresh one.
        holder.itemView.findViewById<CustomStageAvatarView>(R.id.scd)?.setOnClickViewListener(AvatarClickListener(member, likeMeMember, this))
        // Forwarded to the listener only; with no listener set, the tap is just tracked.
        holder.itemView.findViewById<ImageView>(R.id.Xc0)?.setOnClickListener { v ->
            onItemClickListener?.onClickVipIcon(likeMeMember)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Returns true only when the member is live and the styler yields a non-empty color string.
     * That string goes through Color.parseColor, which throws on a string it cannot parse, and
     * then colors the wave view. A null or non-live status hides all four live views and clears
     * the background. If the member is live but no color comes back, the styler's changes stay and
     * the wave view's visibility is left untouched.
     */
    private fun bindLiveStatus(holder: LikedMeViewHolder, liveStatus: LiveStatus?): Boolean {
        val liveVideoSvgView = holder.itemView.findViewById<LiveVideoSvgView>(R.id.qr)
        val effectivenessLayout = holder.itemView.findViewById<RelativeLayout>(R.id.or)
        val liveLayout = holder.itemView.findViewById<RelativeLayout>(R.id.pr)
        val liveWaveView = holder.itemView.findViewById<UiKitWaveView>(R.id.rr)

        if (liveStatus == null || !liveStatus.is_live()) {
            liveWaveView?.visibility = View.GONE
            effectivenessLayout?.setBackgroundResource(0)
            liveLayout?.visibility = View.GONE
            liveVideoSvgView?.visibility = View.GONE
            return false
        }

        val liveStatusColor = liveStatusHelper?.bindLiveStatus(liveStatus, context, null, liveVideoSvgView, effectivenessLayout, null, liveLayout)
        if (!StringUtils.isEmpty(liveStatusColor)) {
            liveWaveView?.setColor(Color.parseColor(liveStatusColor))
            liveWaveView?.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * Behaves like the row click, except that a live member opens the live room instead of the
     * detail screen. That entry is tracked as a chat-list-avatar entry, with from-source 9 and the
     * live status recom_id.
     */
    internal class AvatarClickListener(private val member: V2Member?, private val likedMeMember: LikedMeMember, private val adapter: LikedMeAdapter) : CustomStageAvatarView.ClickListener {
        override fun onClickAvatar() {
            if (member != null) {
                if (member.logout) {
                    ToastUtil.show(R.string.sfp)
                } else {
                    if (likedMeMember.live_status != null && likedMeMember.live_status!!.is_live()) {
                        LiveEnterType.track(LiveEnterType.LiveEnterTypeValue.CHAT_LIST_AVATAR.value)
                        LiveRouter.enterLiveRoom(
                            adapter.context, likedMeMember.live_status!!, VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CHAT_LIST_AVATAR.value)
                                .setFromType(adapter.context.resources.getString(R.string.sry)).setFromSource(9).setRecomId(likedMeMember.live_status?.recom_id)
                        )
                    } else {
                        val intent = Intent()
                        intent.putExtra("target_id", member.id)
                        intent.putExtra("detail_from", adapter.statPage)
                        intent.putExtra("recommend_id", likedMeMember.recom_id)
                        intent.putExtra("visitor_recom_id", likedMeMember.visitor_recom_id)
                        JumpUtils.setMemberDetailClass(adapter.context, intent)
                        adapter.context.startActivity(intent)
                    }
                }
                if (adapter.context is VisitorRecordActivity) {
                    adapter.getOnLikedMeListAdapterItemClick()?.onLikedMeListAdapterItemClick(likedMeMember)
                }
            }
        }

        override fun onClickIcon() {
            super.onClickIcon()
        }
    }

    inner class LikedMeViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: LikedMeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Inflated without attaching; RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikedMeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.t, parent, false)
        return LikedMeViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: LikedMeViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition is -1 when the holder has no bound position. It can also fall outside
        // the list if the list shrank without a notify. Both cases skip the effect.
        val pos = holder.adapterPosition
        if (pos < 0 || pos >= likedMeList.size) {
            return
        }
        this.initAvatarRingEffectView(holder, pos)
    }

    override fun onViewDetachedFromWindow(holder: LikedMeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val stageAvatarView = holder.itemView.findViewById<CustomStageAvatarView?>(R.id.scd)
                ?: return
        // Hiding the ring here pairs with onViewAttachedToWindow, which restarts it when the row
        // returns to screen.
        stageAvatarView.svgaView?.setVisibility(View.GONE)
    }
}

private fun playAvatarRingEffect(brand: MemberBrand, view: CustomStageAvatarView, scope: EffectPlayScope) {
    // A null effect_url becomes one empty entry, so effectUri always gets a one-element list. The
    // source is the simple class name of the view's context.
    scope.svga(brand.svga_name)
    scope.effectUri(listOf(brand.effect_url.orEmpty()))
    scope.source(view.context.javaClass.simpleName)
}

private fun playAvatarRingEffectScope(view: CustomStageAvatarView, brand: MemberBrand, player: EffectPlayer.Builder) {
    player.onError { e, scope, result -> onAvatarRingEffectError(view, brand, e, scope, result) }
}

// On a playback error the ring effect is hidden and the static decoration is shown instead.
private fun onAvatarRingEffectError(view: CustomStageAvatarView, brand: MemberBrand, e: Throwable, scope: EffectPlayScope, result: EffectPlayResult?) {

    // The error, scope and result are not read; only the view and brand decide the fallback.
    view.svgaView?.setVisibility(View.GONE)
    view.setStageAvatarRole(brand.decorate)
    view.setStageMedalSuit(brand.medal_suit)

}
