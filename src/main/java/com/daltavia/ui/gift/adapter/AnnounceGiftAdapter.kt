/*
 * Displays announcement gifts in a RecyclerView. Each row shows the gift icon, an optional tag,
 * the target's circular avatar, the gift name, a price or free label, and the send_content text.
 * New lists arrive through submitList, which diffs them against the current list with
 * GiftDiffCallback, so only the changed rows are notified. A full bind runs bindGiftItem, which
 * also wires click, long-click and repeat-click handling to the GiftClickListener. A payload bind
 * that carries the key refresh_time runs bindGiftInfo instead, which redraws the same content
 * without touching any handler. The handlers read the listener field only when clicked, so
 * setListener may be called before or after binding.
 */
package com.daltavia.ui.gift.adapter

import android.content.Context
import android.os.Bundle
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
import com.daltavia.utils.LogUtils2
import giftlist.GiftDataSource
import giftlist.GiftDiffCallback
import gift.GiftClickListener
import image.ImageViewLoader
import me.daltavia.R
import me.daltavia.databinding.DaltaviaItemAnnounceGiftViewBinding

class AnnounceGiftAdapter(
    private var context: Context?,
    private var gifts: List<Gift>?
) :
    RecyclerView.Adapter<AnnounceGiftAdapter.ViewHolder>(),
    GiftDataSource {

    /**
     * Null until setListener is called. Until then the safe calls make clicks and long clicks do
     * nothing.
     */
    private var listener: GiftClickListener? = null
    private val TAG = AnnounceGiftAdapter::class.java.simpleName

    class ViewHolder(itemViewBinding: DaltaviaItemAnnounceGiftViewBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        private var itemLayout: LinearLayout? = itemViewBinding.itemLayout
        private var giftImage: ImageView? = itemViewBinding.itemGift
        private var targetImage: ImageView? = itemViewBinding.ivGiftTarget
        private var descView: TextView? = itemViewBinding.tvGiftDesc
        private var roseView: TextView? = itemViewBinding.tvGiftRose
        private var timeView: TextView? = itemViewBinding.tvGiftTime
        private var tagView: TextView? = itemViewBinding.tvGiftTag
        private var repeatClickView = itemViewBinding.repeatClickView

        fun getGiftImage(): ImageView? {
            return giftImage
        }

        fun getItemLayout(): LinearLayout? {
            return itemLayout
        }

        fun getTargetImage(): ImageView? {
            return targetImage
        }

        fun getRepeatClickView(): RepeatClickView? {
            return repeatClickView
        }

        fun getDescView(): TextView? {
            return descView
        }

        fun getRoseView(): TextView? {
            return roseView
        }

        fun getTagView(): TextView? {
            return tagView
        }

        fun getTimeView(): TextView? {
            return timeView
        }
    }

    override fun getItemCount(): Int {
        return gifts?.size ?: 0
    }

    /**
     * The diff is computed against the old list before this.gifts is replaced. The adapter must
     * already hold the new list when dispatchUpdatesTo sends its notifications, because the rows
     * it reports are rebound from gifts. A null old or new list is treated as empty, so submitting
     * null removes every row.
     */
    override fun submitList(gifts: List<Gift>?) {
        val diffCallback = GiftDiffCallback(this.gifts ?: mutableListOf(), gifts ?: mutableListOf())
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.gifts = gifts
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Full bind of one row: content plus all handlers. position indexes gifts directly, and an
     * empty list returns without binding anything.
     */
    fun bindGiftItem(holder: ViewHolder, position: Int) {
        gifts?.run {
            if (this.isNotEmpty()) {
                val gift = gifts?.get(position)
                // The item label lets the click lambdas below pass the Gift itself as this@item,
                // rather than the view that is the inner receiver.
                gift?.run item@{
                    holder.getGiftImage()?.run {
                        visibility = View.VISIBLE
                    }
                    ImageViewLoader.loadImage(holder.getGiftImage(), icon_url)
                    // A null or empty desc hides the tag. Otherwise the tag is made visible with
                    // desc as its text.
                    if (desc.isNullOrEmpty()) {
                        holder.getTagView()?.visibility = View.GONE
                    } else {
                        holder.getTagView()?.run {
                            visibility = View.VISIBLE
                        }
                        holder.getTagView()?.run {
                            text = desc
                        }
                    }
                    // Only these two exact desc values set a background drawable. Any other desc
                    // leaves the tag's background as it is.
                    if (desc == "浪漫官宣") holder.getTagView()?.run {
                        setBackgroundResource(R.drawable.announce_gift_tag_romantic_bg)
                    } else if (desc == "梦幻官宣") holder.getTagView()?.run {
                        setBackgroundResource(R.drawable.announce_gift_tag_dream_bg)
                    }

                    holder.getTargetImage()?.visibility = View.VISIBLE
                    ImageViewLoader.loadImage(holder.getTargetImage(), target?.avatar_url, isCircle = true)
                    holder.getDescView()?.run {
                        text = name
                    }
                    holder.getRoseView()?.run {
                        // is_free_gift equal to 1 shows 免费. Any other value shows the price with
                        // 支, e.g. price 99 gives "99支".
                        text = if (is_free_gift == 1) "免费" else "${price}支"
                    }
                    holder.getTimeView()?.run {
                        text = send_content
                    }

                    LogUtils2.d(
                        TAG,
                        "repeatClickView hashcode = ${holder.getRepeatClickView()?.hashCode()}  " +
                                "position = $position  giftName = $name"
                    )

                    holder.getItemLayout()?.run {
                        setOnClickListener {
                            // Passes the gift, the position captured at bind time, and this row's
                            // RepeatClickView, so the listener receives all three together.
                            listener?.onGiftClick(
                                this@item,
                                position,
                                holder.getRepeatClickView()
                            )
                        }
                    }

                    holder.getItemLayout()?.run {
                        setOnLongClickListener {
                            listener?.onGiftLongClick(this@item, position)
                            // Returning true marks the long press as consumed.
                            true
                        }
                    }

                    // Each repeat click replays a normal click on the item layout, so onGiftClick
                    // fires again for the same gift and position. When the repeating ends, the
                    // view hides itself.
                    holder.getRepeatClickView()?.setListener(object :
                        RepeatClickView.Listener {
                        override fun onRepeatClick() {
                            holder.getItemLayout()?.performClick()
                        }

                        override fun onRepeatEnd() {
                            holder.getRepeatClickView()?.visibility = View.GONE
                        }
                    })
                    // Every full bind starts with the repeat view hidden, whatever state the
                    // recycled holder was left in.
                    holder.getRepeatClickView()?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs the same content steps as bindGiftItem without the handler wiring. A payload update
     * therefore keeps the existing handlers and the repeat view's current visibility.
     */
    fun bindGiftInfo(holder: ViewHolder, position: Int) {
        gifts?.run {
            if (this.isNotEmpty()) {
                val gift = gifts?.get(position)
                gift?.run {
                    holder.getGiftImage()?.run {
                        visibility = View.VISIBLE
                    }
                    ImageViewLoader.loadImage(holder.getGiftImage(), icon_url)
                    if (desc.isNullOrEmpty()) {
                        holder.getTagView()?.visibility = View.GONE
                    } else {
                        holder.getTagView()?.run {
                            visibility = View.VISIBLE
                        }
                        holder.getTagView()?.run {
                            text = desc
                        }
                    }
                    if (desc == "浪漫官宣") holder.getTagView()?.run {
                        setBackgroundResource(R.drawable.announce_gift_tag_romantic_bg)
                    } else if (desc == "梦幻官宣") holder.getTagView()?.run {
                        setBackgroundResource(R.drawable.announce_gift_tag_dream_bg)
                    }

                    holder.getTargetImage()?.visibility = View.VISIBLE
                    ImageViewLoader.loadImage(holder.getTargetImage(), target?.avatar_url, isCircle = true)
                    holder.getDescView()?.run {
                        text = name
                    }
                    holder.getRoseView()?.run {
                        text = if (is_free_gift == 1) "免费" else "${price}支"
                    }
                    holder.getTimeView()?.run {
                        text = send_content
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindGiftItem(holder, position)
    }

    /**
     * Only the first payload is read, and it is cast to Bundle. If none of its keys is
     * refresh_time, the row is left untouched. An empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            LogUtils2.d(TAG, "onBindViewHolder  ${payloads[0]}")
            // Partial refresh: only rebind the gift info, without listeners
            for (key in (payloads[0] as Bundle).keySet()) {
                if (key == "refresh_time") {
                    bindGiftInfo(holder, position)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnounceGiftAdapter.ViewHolder {
        LogUtils2.d(TAG, "onCreateViewHolder")
        // The non-null assertion expects inflation to return a binding for this layout.
        val itemViewBinding = DataBindingUtil.inflate<DaltaviaItemAnnounceGiftViewBinding>(
            LayoutInflater.from(context),
            R.layout.daltavia_item_announce_gift_view,
            parent,
            false
        )!!
        return ViewHolder(itemViewBinding)
    }

    fun setListener(listener: GiftClickListener) {
        this.listener = listener
    }
}
