/*
 * Shows a list of gifts in a RecyclerView and keeps one of them selected, reporting each selection
 * to an IntentStrategy. The selection is held in two places: the localSelected flag on each Gift
 * and the selectedPosition and selectedGift fields. A click updates both and then asks for a full
 * rebind. onBindViewHolder filters out entries that are out of range, null or have a non-positive
 * gift_id, and hands the rest to init. The first time any row binds, init also picks the first
 * valid gift as the default.
 */
package com.daltavia.ui.gift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.ReturnGiftItemBinding
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import me.daltavia.R

class ReturnGiftWinAdapter(
    private var context: Context?,
    private var gifts: List<Gift?>?,
    private var onItemClick: IntentStrategy?,
) : RecyclerView.Adapter<ReturnGiftWinAdapter.ViewHolder>() {
    /**
     * -1 means nothing is selected yet. init uses this value to trigger the default pick of the
     * first valid gift, so the default pick happens only once per adapter.
     */
    private var selectedPosition: Int = -1
    /**
     * The Gift last reported to the listener. The click handler sets it and reads it back through
     * setSelectedGift and getSelectedGift.
     */
    private var selectedGift: Gift? = null

    override fun getItemCount(): Int {
        return gifts?.size ?: 0
    }

    class ViewHolder(val binding: ReturnGiftItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var nameView: TextView? = binding.nameText
        private var priceView: TextView? = binding.priceText
        private var iconView: ImageView? = binding.iconImage
        private var frameLayout: FrameLayout? = binding.frameLayout
        private var checkIcon: ImageView? = binding.checkImage

        fun getFrameLayout(): FrameLayout? {
            return frameLayout
        }

        fun getIconView(): ImageView? {
            return iconView
        }

        fun getCheckIcon(): ImageView? {
            return checkIcon
        }

        fun getNameView(): TextView? {
            return nameView
        }

        fun getPriceView(): TextView? {
            return priceView
        }
    }

    /**
     * Binds one row. The caller must pass a position within gifts whose entry is non-null, because
     * the entry is dereferenced with !!.
     */
    fun init(holder: ViewHolder, position: Int) {
        gifts?.run {
            if (!(gifts?.isNullOrEmpty() == true)) {
                // Nothing selected yet: select the first valid gift by default
                if (selectedPosition == -1) {
                    val first = indexOfFirst { it != null && it.gift_id > 0 }
                    if (first >= 0) {
                        // The flag is set on the model itself, so that row draws as selected when
                        // it is bound, including in this same call when position is that row.
                        gifts!![first]!!.localSelected = true
                        selectedPosition = first
                        selectedGift = gifts!![first]
                        // The listener hears about the default choice here, during the first bind,
                        // with no user click.
                        onItemClick?.onGiftSelected(selectedGift)
                    }
                }

                val gift = gifts!![position]!!

                // Both branches set the background and the check icon, so a recycled holder always
                // matches the localSelected flag of the gift now bound to it.
                if (gift.localSelected) {
                    holder.getFrameLayout()?.run {
                        setBackgroundResource(R.drawable.return_gift_item_selected_bg)
                    }
                    holder.getCheckIcon()?.run {
                        visibility = View.VISIBLE
                    }
                } else {
                    holder.getFrameLayout()?.run {
                        setBackgroundResource(0)
                    }
                    holder.getCheckIcon()?.run {
                        visibility = View.GONE
                    }
                }

                ImageLoader.getInstance()
                    .loadImage(context, holder.getIconView(), gift.icon_url, R.drawable.gift_icon_default)
                holder.getNameView()?.run {
                    text = gift.name
                }
                holder.getPriceView()?.run {
                    // The price is shown as the number followed by 支, e.g. price 520 becomes
                    // "520支".
                    text = "${gift.price}支"
                }

                // Gifts for which isPacketGift returns true hide the price line entirely. The
                // others show it again, which matters for recycled holders.
                if (gift.isPacketGift()) {
                    holder.getPriceView()?.visibility = View.GONE
                    LogUtils2.i(TAG, "${gift.name} is 背包")
                } else {
                    holder.getPriceView()?.visibility = View.VISIBLE
                    LogUtils2.i(TAG, "${gift.name} not is 背包")
                }

                holder.itemView?.run {
                    setOnClickListener(object : NoDoubleClickListener(1000L) {
                        override fun onNoDoubleClick(v: View?) {
                            //相同位置的选中状态不需要改变
                            if (!(selectedPosition == position && selectedPosition >= 0)) {
                                // The handler uses the position captured at bind time. The steps
                                // run in order: flag the new gift, store it, clear the old index's
                                // flag, notify the listener, request a rebind, then record the new
                                // index. Example: with gift 0 selected, tapping row 2 flags
                                // gifts[2], clears gifts[0], and sets selectedPosition to 2.
                                gift.localSelected = true
                                setSelectedGift(gift)
                                // This guard is needed because selectedPosition is -1 when nothing
                                // has been selected yet.
                                if (selectedPosition >= 0) {
                                    gifts?.get(selectedPosition)?.localSelected = false
                                }
                                getItemClickListener()?.onGiftSelected(getSelectedGift())
                                // A full refresh is used so that both the old and the new selected
                                // rows redraw from their localSelected flags.
                                notifyDataSetChanged()
                                selectedPosition = position
                            }
                        }
                    })
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row that fails any of these checks skips init entirely, including the
        // default-selection step.
        if (position < gifts!!.size && gifts!![position] != null && gifts!![position]!!.gift_id > 0) {
            init(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ReturnGiftItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Replaces only the stored gift. It does not change any localSelected flag or
     * selectedPosition, and it notifies no one.
     */
    fun setSelectedGift(gift: Gift?) {
        this.selectedGift = gift
    }

    fun getSelectedGift(): Gift? {
        return selectedGift
    }

    fun getItemClickListener(): IntentStrategy? {
        return onItemClick
    }

    companion object {
        private const val TAG = "ReturnGiftWinAdapter"
    }
}
