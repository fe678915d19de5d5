/*
 * Abstract adapter for recommended-member cards that holds the state its subclasses share: display
 * flags, filters, the item listener, the header count, a theme highlight color and a card width
 * worked out once from the screen. Attaching a member holder starts its decoration (an animation,
 * or an image as fallback) and its medal, and detaching hides the decoration again. Single-item
 * refreshes map a data position through getRealPosition and the header count before calling
 * notifyItemChanged. Member events reach the tracker only while trackEnabled is true.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LiveStatusStyler
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import textutil.TextUtil
import display.DensityUtils
import display.ScreenUtils
import image.ImageViewLoader
import me.daltavia.R
import svga.LowPriceGiftChecker
import util.StringUtils
import zj.SensorsTracker
import ui.binding.ItemRecommendUserBinding

abstract class RecommendUserAdapter(
    val context: Context,
    val recommendList: ArrayList<RecommendUserBean>,
) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private var inSayHiExp: Boolean = false
    private var sameCity: Boolean = false
    private var itemListener: RecommendItemListener? = null
    /**
     * Each non-null entry below a data position moves that position one step further. A null or
     * empty array leaves positions unchanged.
     */
    private var itemTypePositions: Array<Int?>? = null
    private var showAll: Boolean = true
    private var trackEnabled = false
    private var comeFrom: String = ""
    private val viewTypeHeader: Int = 1
    private val viewTypeMember: Int = 5
    val tag: String = javaClass.simpleName
    protected val currentMember: CurrentMember = ExtCurrentMember.mine(context)
    var v3Configuration: V3Configuration? = PreferenceUtils.getV3Configuration(context)
    var v3ModuleConfig: V3ModuleConfig? = PreferenceUtils.getV3ModuleConfig(context)
    var liveStatusStyler: LiveStatusStyler? = LiveStatusStyler()
    private var province: String? = null
    var itemWidth  = 0
    /**
     * Rows before the first data item, added to every refreshed position.
     */
    private var headerCount = 0

    var highlightColor: Int

    companion object

    /**
     * Counts the non-null entries strictly below position and adds that count. Example: entries
     * [2, null, 5] turn 4 into 5 and 5 into 6, since 5 is not below itself; 6 becomes 8.
     */
    private fun getRealPosition(position: Int): Int {
        val array = itemTypePositions
        LogUtils2.debug(tag, "getRealPosition :: position = $position, itemTypePositions size = ${array?.size}")
        var realPosition = position
        array?.let { a ->
            if (a.isNotEmpty()) {
                a.indices.forEach { index ->
                    val typePosition = a[index]
                    LogUtils2.debug(tag, "getRealPosition :: index = $index, typePosition = $typePosition")
                    typePosition?.let { tp ->
                        if (tp < position) {
                            realPosition++
                        }
                    }
                }
            }
        }
        LogUtils2.debug(tag, "getRealPosition :: realPosition = $realPosition")
        return realPosition
    }

    open fun setLoading(start: Boolean) {
        throw NullPointerException()
    }

    // 装扮特效-图片
    private fun loadDecorate(url: String?, decorateIcon: ImageView?) {
        // Only ever shows the icon. An empty URL leaves it as it is, which after a detach means
        // hidden.
        if (!TextUtil.isEmpty(url)) {
            decorateIcon?.visibility = View.VISIBLE
            ImageLoader.getInstance().loadImage(context, decorateIcon, url, R.drawable.t8)
        }
    }

    private fun loadMedal(medalUrl: String?, medalIcon: ImageView?) {
        // Unlike loadDecorate, an empty URL hides the medal explicitly.
        if (!StringUtils.isEmpty(medalUrl)) {
            medalIcon?.visibility = View.VISIBLE
            ImageViewLoader.loadImage(medalIcon, medalUrl)
        } else {
            medalIcon?.visibility = View.GONE
        }
    }

    private fun getDataPosition(adapterPosition: Int): Int {
        return recommendList.indices.firstOrNull { getNotifyItemPosition(it) == adapterPosition } ?: -1
    }

    private fun getNotifyItemPosition(position: Int): Int {
        // 需要加上 headerView 的数量
        val realPosition = getRealPosition(position)
        LogUtils2.debug(tag, "getNotifyItemPosition :: headerCount = $headerCount, realPosition = $realPosition")
        // Example: one header and a real position of 5 refresh adapter row 6.
        return headerCount + realPosition
    }

    open fun notifyItemViewChanged(position: Int) {
        val notifyPosition = getNotifyItemPosition(position)
        LogUtils2.debug(tag, "notifyItemViewChanged :: position = $position, notifyPosition= $notifyPosition")
        // An exception from notifyItemChanged, for example while the RecyclerView is computing a
        // layout, is printed and dropped rather than crashing.
        try {
            notifyItemChanged(notifyPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun trackMemberOperation(v2Member: RecommendUserBean?, type: String, position: Int) {
        if (trackEnabled) {
            // Position is sent one-based, so index 0 goes out as 1. A member without a live status
            // gets a fixed room-type label, a missing page tab becomes 0, and the two auto flags
            // are true only when exactly true.
            SensorsTracker.trackRecommendUserEvent(
                    type,
                    v2Member?.id,
                    v2Member?.sensorsOnlineState,
                    v2Member?.locationWithCity,
                    v2Member?.live_status?.roomType
                            ?: "没在直播",
                    v2Member?.live_status?.scene_id,
                    v2Member?.age,
                    v2Member?.vip,
                    v2Member?.recomId,
                    v2Member?.current_location?.distance,
                    v2Member?.request_id,
                    v2Member?.exp_id,
                    position = position + 1,
                    page_tab_id = v2Member?.user_card_page ?: 0,
                    is_auto_load = v2Member?.user_card_is_auto_load == true,
                    is_auto_expose = v2Member?.user_card_is_auto_expose == true
            )
        }
    }

    /**
     * Relies on the card's child order. Child 0 must be the cover ImageView, or the cast throws.
     * Child 1 is the video marker, shown only when mediaType is exactly "video", so null hides it.
     */
    open fun bindCardMedia(layout: CardView, mediaType: String?, mediaUrl: String?) {
        // 卡片封面
        val videoIcon = layout.getChildAt(1)
        if ("video" == mediaType) {
           videoIcon.visibility = View.VISIBLE
        } else {
           videoIcon.visibility = View.GONE
        }
        val coverImage = layout.getChildAt(0) as ImageView
        ImageLoader.getInstance().loadCoverImage(context, coverImage, mediaUrl, R.drawable.scj)
    }

    open fun bindLiveStatus(liveStatus: LiveStatus?, member: RecommendUserBean?, position: Int) {
        throw NullPointerException()
    }

    init {
        // A null attribute set with zero default style arguments reads the values from the
        // context's theme alone. The array is recycled only after highlightColor has been read.
        val array: TypedArray = context.obtainStyledAttributes(
                null,
                R.styleable.sjx,
                0, 0
        )
        highlightColor = array.getColor(R.styleable.sjx_sjy, ContextCompat.getColor(context, R.color.sdu))
        val screenWidth = ScreenUtils.screenWidth
        // 屏幕宽度小于 386dp 时，按屏幕宽度计算卡片宽度
        if (screenWidth < DensityUtils.dpToPx(386f)) {
            // Example: a 1080px screen at density 3 is 360dp, which is under 386dp, so itemWidth =
            // (1080 - 330) / 3 = 250px; wider screens keep 0.
            itemWidth = (screenWidth - DensityUtils.dpToPx(110f)) / 3
        }

        array.recycle()
    }

    inner class MemberViewHolder(val binding: ItemRecommendUserBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    override fun onViewAttachedToWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MemberViewHolder) {
            // Mapped back to an index into recommendList. The bounds check skips holders with no
            // matching data position.
            val position = getDataPosition(holder.position)
            if (position >= 0 && recommendList.size > position) {
                val v2Member = recommendList[position]

                val hasSvga = !TextUtil.isEmpty(v2Member.brand?.svga_name)
                // An animation name takes priority. If LowPriceGiftChecker gives no URL for it,
                // the static decoration image is loaded instead.
                if (hasSvga) {
                    holder.binding.svgaView?.visibility = View.VISIBLE
                    val svgUrl = LowPriceGiftChecker.getSvgUrl(v2Member.brand?.svga_name)
                    if (!TextUtil.isEmpty(svgUrl)) {
                        holder.binding.svgaView?.setSvg(svgUrl, false)
                        holder.binding.svgaView?.play()
                    } else {
                        loadDecorate(v2Member.brand?.decorate, holder.binding.decorateIcon)
                    }
                } else {
                    loadDecorate(v2Member.brand?.decorate, holder.binding.decorateIcon)
                }
                val medalUrl = v2Member.brand?.medal_suit
                loadMedal(medalUrl, holder.binding.medalIcon)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MemberViewHolder) {
            // Hides both decoration views so a reused holder starts hidden and shows only what the
            // next member has. The medal is left to loadMedal.
            holder.binding.svgaView?.visibility = View.GONE
            holder.binding.decorateIcon?.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The base version always throws, so the count must come from a subclass override.
        throw NullPointerException()
    }

    open fun setInSayHiExp(inSayHiExp: Boolean) {
        this.inSayHiExp = inSayHiExp
    }

    open fun setSameCity(sameCity: Boolean) {
        this.sameCity = sameCity
    }

    fun isSameCity(): Boolean = sameCity

    open fun setItemListener(listener: RecommendItemListener?) {
        itemListener = listener
    }

    fun getItemListener(): RecommendItemListener? = itemListener

    open fun setProvince(province: String) {
        this.province = province
    }

    fun getProvince(): String? = province

    open fun setComeFrom(comeFrom: String) {
        this.comeFrom = comeFrom
    }

    fun getComeFrom(): String = comeFrom

    open fun setShowAll(all: Boolean) {
        showAll = all
    }

    fun isShowAll(): Boolean = showAll

    /**
     * Must equal the number of rows shown before the data, or refreshes hit the wrong row.
     */
    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    /**
     * Callbacks for taps on a card, its avatar, its decoration and the more entry, and for member
     * exposure, with the member and its position where given.
     */
    interface RecommendItemListener {
        fun onMoreClick()
        fun onMemberClick(targetMember: RecommendUserBean, position: Int)
        fun onAvatarClick(v: View, targetMember: RecommendUserBean, position: Int)
        fun onDecorateClick(v: View, targetMember: RecommendUserBean, position: Int)
        fun onMemberExposed(targetMember: RecommendUserBean, position: Int)
    }
}
