/*
 * Feeds a RecyclerView grid of crystal-box gift cells. Each cell is inflated from a data-bound
 * layout, and GiftViewHolder caches its views. The item count can be padded to a fixed total, so a
 * bind either fills a cell from the gift at that position or blanks it through clearHolder when no
 * valid gift exists there. updateGifts swaps the list through a DiffUtil pass so that only changed
 * cells rebind. Taps and long presses on a filled cell go to the shared listener, which can be set
 * directly or through setListener.
 */
package com.daltavia.ui.gift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.widget.RepeatClickView
import gift.GiftClickListener
import me.daltavia.R
import me.daltavia.databinding.DaltaviaItemCrystalGiftViewBinding
import giftlist.GiftDataSource
import giftlist.GiftDiffCallback
import image.ImageLoader

/**
 * Description:水晶箱子适配器
 */
class CrystalGiftAdapter(var context: Context, var gifts: List<Gift>?, var fullTotalSize: Int, var itemWidth: Int) : RecyclerView.Adapter<CrystalGiftAdapter.GiftViewHolder>(), GiftDataSource {

    /**
     * Receives tap and long-press events for filled cells. The click lambdas read this property
     * when the click happens, so replacing it also affects cells that are already bound.
     */
    @JvmField
    var listener: GiftClickListener? = null

    /**
     * An empty or null list always gives zero cells, even when fullTotalSize is set. Otherwise a
     * positive fullTotalSize pads the grid: 3 gifts with fullTotalSize 8 give 8 cells, and the
     * last 5 are blank. A value of 0 or below falls back to the list size.
     */
    override fun getItemCount(): Int {
        return if (gifts == null || gifts!!.isEmpty()) 0 else {
            if (fullTotalSize <= 0)
                gifts?.size ?: 0
            else fullTotalSize
        }
    }

    /**
     * The diff is computed against the old list before that list is replaced, so the order
     * matters: assigning first would diff the new list against itself and dispatch no changes. A
     * null list on either side counts as empty, so going from null to a list dispatches plain
     * insertions.
     */
    override fun updateGifts(gifts: List<Gift>?) {
        val diffCallback = GiftDiffCallback(this.gifts
                ?: ArrayList(), gifts ?: ArrayList())
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.gifts = gifts
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Called only after onBindViewHolder has checked that the position holds a gift with a
     * positive id, so the index access below stays in range.
     */
    private fun bindGift(holder: GiftViewHolder?, position: Int) {
        if (this.gifts == null || this.gifts!!.isEmpty())
            return
        holder?.let {
            val gift = gifts!![position]
            gift.let {
                // Status 2 dims the image, name and price to half opacity, and status 1 restores
                // full opacity.
                when (it.status) {
                    2 -> {
                        holder.giftImage?.alpha = 0.5f
                        holder.giftDesc?.alpha = 0.5f
                        holder.giftRose?.alpha = 0.5f
                    }
                    1 -> {
                        holder.giftImage?.alpha = 1f
                        holder.giftDesc?.alpha = 1f
                        holder.giftRose?.alpha = 1f
                    }
                }
                holder.let {
                    val giftIcon = gift?.icon_url
                    it.giftImage?.visibility = View.VISIBLE
                    ImageLoader.loadImage(it.giftImage, giftIcon)
                    // The count badge is hidden only for a dimmed gift with none left. Otherwise
                    // it shows the count, such as ×0 for an active gift.
                    if (gift.gift_count == 0 && gift.status == 2) {
                        it.giftCount?.visibility = View.GONE
                    } else {
                        it.giftCount?.visibility = View.VISIBLE
                        it.giftCount?.text = StringBuilder().append("×")
                            .append(gift.gift_count)
                    }
                    if (!gift.desc.isNullOrEmpty()) {
                        it.giftTag?.visibility = View.VISIBLE
                        it.giftTag?.text = gift.desc
                    } else {
                        it.giftTag?.visibility = View.GONE
                    }
                    it.targetAvatar?.visibility = View.VISIBLE
                    ImageLoader.loadImage(it.targetAvatar, gift?.target?.avatar_url, circle = true)
                    it.giftDesc?.text = gift?.name
                    // Free gifts show the fixed free text in place of the price. Any other gift
                    // shows its price followed by the unit suffix.
                    it.giftRose?.text = if (gift?.is_free_gift == 1) "免费" else "${gift?.price}支"
                    it.giftTime?.text = gift?.next_count_content
                    // The lambda captures the position from this bind. It passes the holder's
                    // RepeatClickView to the listener along with the gift.
                    it.itemLayout?.setOnClickListener {
                        if (listener != null) {
                            listener?.onGiftClick(gift, position, holder.repeatClickView)
                        }
                    }

                    // Returns true whether or not a listener is set, so the long press is always
                    // consumed and no click follows it.
                    it.itemLayout?.setOnLongClickListener {
                        if (listener != null) {
                            listener?.onGiftLongClick(gift, position)
                            true
                        } else {
                            true
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // Some positions are blanked instead of bound: those past the real list, which exist when
        // fullTotalSize pads the count, and those holding a gift whose id is not positive.
        if (gifts != null && position < gifts!!.size && gifts!![position] != null && gifts!![position].gift_id > 0) {
            bindGift(holder, position)
        } else {
            clearHolder(holder)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        // The cell is inflated without attaching it to the parent, because RecyclerView attaches
        // it itself.
        val binding = DataBindingUtil.inflate<DaltaviaItemCrystalGiftViewBinding>(LayoutInflater.from(context), R.layout.M5, parent, false)
        return GiftViewHolder(binding)
    }

    fun setListener(listener: GiftClickListener) {
        this.listener = listener
    }

    /**
     * Undoes what bindGift set so that a recycled blank cell shows nothing stale. Texts are
     * emptied; the image, avatar and tag are hidden; and both click handlers are removed so that
     * the cell ignores taps.
     */
    private fun clearHolder(holder: GiftViewHolder?) {
        holder?.let {
            it.giftRose?.text = ""
            it.giftTime?.text = ""
            it.giftDesc?.text = ""
            it.giftCount?.text = ""
            it.giftTag?.text = ""
            it.targetAvatar?.visibility = View.GONE
            it.giftImage?.visibility = View.GONE
            it.giftTag?.visibility = View.GONE
            it.itemLayout?.setOnClickListener(null)
            it.itemLayout?.setOnLongClickListener(null)
        }
    }

    /**
     * Looks up the binding's views once per cell so that later binds reuse them.
     */
    class GiftViewHolder(itemViewBinding: DaltaviaItemCrystalGiftViewBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {
        val itemLayout: LinearLayout?
        val giftImage: ImageView?
        val giftCount: TextView?
        val targetAvatar: ImageView?
        val giftDesc: TextView?
        val giftRose: TextView?
        val giftTime: TextView?
        val giftTag: TextView?
        val repeatClickView: RepeatClickView?

        init {
            itemLayout = itemViewBinding.itemLayout
            giftImage = itemViewBinding.itemGift
            giftCount = itemViewBinding.tvGiftCount
            targetAvatar = itemViewBinding.ivGiftTarget
            giftDesc = itemViewBinding.tvGiftDesc
            giftRose = itemViewBinding.tvGiftRose
            giftTime = itemViewBinding.tvGiftTime
            giftTag = itemViewBinding.tvGiftTag
            repeatClickView = itemViewBinding.repeatClickView
        }
    }
}
