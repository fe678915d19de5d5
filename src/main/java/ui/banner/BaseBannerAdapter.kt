/*
 * A base RecyclerView adapter for banners that leaves holder creation and binding to subclass
 * hooks. In loop mode it reports Int.MAX_VALUE items so the banner can scroll without end. setData
 * replaces both the list and the mode, then refreshes everything. Binding maps each adapter
 * position back into the list, tags the view and sets a click handler that logs the item, sets the
 * accessibility description and forwards the item.
 */
package ui.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bannerview.BannerItemAdapter
import itemcallback.ItemCallback
import live.gift.scene.LoggerProvider
import styleable.TagKeys

/**
 * 轮播通用适配器（Integer.MAX_VALUE 实现左右无限滑动）
 */
abstract class BaseBannerAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), BannerItemAdapter<T, VH> {
    var currentHolder: VH? = null
    private val logTag: String = BaseBannerAdapter::class.java.simpleName
    private var items = arrayListOf<T>()

    var itemClickListener: ItemCallback<T>? = null

    // 1 表示无限循环模式
    private var loopMode: Int = 1

    /**
     * An empty list gives 0 even in loop mode, so binding never takes a modulo by zero.
     */
    override fun getItemCount(): Int = if (loopMode == 1 && items.isNotEmpty()) Int.MAX_VALUE else items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        currentHolder = holder
        (if (loopMode == 1) position % items.size else position).let { index ->
            val item = items[index]
            holder.itemView.setTag(TagKeys.itemTag, item)
            holder.itemView.setTag(TagKeys.positionTag, position)
            bindItem(holder, items[index], position, items.size)

            // item click
            holder.itemView.setOnClickListener {
                item.also { LoggerProvider.getLogger().d(logTag, "onClickItem :: ${getItemDescription(item)}") }.also {
                    holder.itemView.contentDescription = getItemDescription(item)
                }.also {
                    // The listener gets the adapter position, which in loop mode can be far beyond
                    // the list size.
                    itemClickListener?.accept(item, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createItemViewHolder(parent, viewType)
    }

    fun setData(data: ArrayList<T>, loopMode: Int) {
        this.items = data
        this.loopMode = loopMode
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemCallback<T>) {
        this.itemClickListener = listener
    }

    abstract fun getItemDescription(data: T): String
}
