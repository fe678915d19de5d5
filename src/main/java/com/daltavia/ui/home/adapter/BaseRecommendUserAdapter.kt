/*
 * Base of the recommended-member list adapters that bind their own card layout (the video list's
 * RecommendUserAdapter): on top of BaseCardAdapter's members and listener it holds the v3
 * configuration, the module config of the home info A/B groups, the live-status styler and the card
 * width, and tells the card where it is shown (the hosting page's class, the same-city page, the
 * viewer's province). While attached to a list it hands the fling state to onScrollChanged.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LiveStatusStyler
import com.obrovan.data.account.bean.ClientLocation
import me.daltavia.R
import zj.SensorsTracker

abstract class BaseRecommendUserAdapter(
    context: Context,
    list: ArrayList<RecommendUserBean>
) : BaseCardAdapter(context, list) {
    val TAG: String = javaClass.simpleName

    var v3Configuration: V3Configuration? = null
    var itemWidth = 0
    private var recommendConfig: V3ModuleConfig? = null
    private var liveStatusStyler: LiveStatusStyler? = null
    private var overseasEnabled = false
    private var recyclerView: RecyclerView? = null

    protected val context: Context
        @JvmName("context") get() = getContext()

    /** The members shown, in list order. */
    val dataList: ArrayList<RecommendUserBean>
        get() = getItems()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            onScrollChanged(newState == RecyclerView.SCROLL_STATE_SETTLING)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        this.recyclerView = null
    }

    /** Whether the list is being flung (true) or has come to rest or is dragged (false). */
    open fun onScrollChanged(isFlying: Boolean) {}

    fun listener(): OnClickViewListener? = getItemListener()

    /** The module switches the cards follow (the home info A/B groups). */
    fun setRecommendConfig(config: V3ModuleConfig?) {
        recommendConfig = config
    }

    fun moduleConfig(): V3ModuleConfig? = recommendConfig

    fun setLiveStatusStyler(styler: LiveStatusStyler?) {
        liveStatusStyler = styler
    }

    fun liveStatusStyler(): LiveStatusStyler? = liveStatusStyler

    /** Side of a moment photo: a third of the card row, as the card width is worked out. */
    fun imageSize(): Int = itemWidth

    /** Child 0 of the moment card is its photo, child 1 the video mark (shown for a "video" moment). */
    fun loadMomentImage(layout: CardView, mediaType: String?, mediaUrl: String?) {
        layout.getChildAt(1)?.visibility = if ("video" == mediaType) View.VISIBLE else View.GONE
        ImageLoader.getInstance().loadCoverImage(context, layout.getChildAt(0) as ImageView, mediaUrl, R.drawable.scj)
    }

    /** The viewer's province as the cards print provinces ("广东省" -> "广东"). */
    fun currentProvince(): String =
        ClientLocation.formatProvince(ExtCurrentMember.mine(context)?.current_location?.province)

    fun setOverseasEnabled(enabled: Boolean) {
        overseasEnabled = enabled
    }

    fun isOverseasEnabled(): Boolean = overseasEnabled

    /** Whether the page now shown is the same-city ("tc", 同城) list rather than the recommend list. */
    fun isTcPage(): Boolean = SensorsTracker.getCurrentPageName() == "首页同城"

    /** Simple class name of the fragment whose list shows the cards ("" off a fragment). */
    fun pageName(): String = recyclerView
        ?.let { runCatching { FragmentManager.findFragment<Fragment>(it).javaClass.simpleName }.getOrNull() } ?: ""

    /** A card tap; the base opens the member. */
    open fun clickMember(live: LiveStatus?, member: RecommendUserBean, position: Int) {
        listener()?.onItemClick(member, position)
    }
}
