/*
 * Adapts a list of arbitrary data objects, preceded by a run of header rows, to a RecyclerView,
 * with each row's layout, binding and span handled by an ItemType. Headers sit in a SparseArray
 * under increasing keys and fill adapter positions 0 to headerCount minus 1. Data rows follow, and
 * the subclass's getItemType maps each data index to its ItemType. getItemViewType records each
 * item type class under its class hash, so onCreateViewHolder must run after it to find the type
 * for a view type. The RecyclerView is held weakly from attach until detach.
 */
package ui.recycler.adapter

import android.content.Context
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.refresh.RefreshLogs
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * This adapter allows you to add or remove headers in the list through [addHeader] [removeHeader]
 */
abstract class HeaderItemAdapter(mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep a detached RecyclerView alive;
     * onViewAttachedToWindow reads it through the recyclerView property.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    protected var context: Context = mContext

    protected val tag = HeaderItemAdapter::class.java.name

    protected val inflater: LayoutInflater
    /**
     * Maps a view type, which is an ItemType class hash, to the first instance of that class seen,
     * so onCreateViewHolder can build holders for it.
     */
    private val itemTypes = SparseArray<ItemType<*, out RecyclerView.ViewHolder>>()
    /**
     * 数据列表
     */
    val dataItems = ArrayList<Any>()
    /**
     * header types
     */
    private val headerTypes = SparseArray<ItemType<*, out RecyclerView.ViewHolder>>()
    /**
     * Header keys start at 1000000 and only grow, so SparseArray's ascending key order equals
     * insertion order and keyAt(position) is the header at that adapter position.
     */
    private var footKeyBase = 2000000
    private var headerKeyIndex = 1000000

    /**
     * header count
     */
    val headerCount: Int
        get() = headerTypes.size()

    /**
     * item count
     */
    val dataCount: Int
        get() = dataItems.size

    override fun getItemCount(): Int {
        return dataItems.size + headerCount
    }

    /**
     * getItemViewType = 自定义的相应 ItemType 的hashcode， 或者自增 header key
     */
    override fun getItemViewType(position: Int): Int {
        // A header's view type is its key, which is kept apart from the class hashes in itemTypes
        // by the lookup order in onCreateViewHolder.
        if (isHeaderPosition(position)) {
            RefreshLogs.getRefreshLogger().d(tag, "getItemViewType:: header type=" + headerTypes.keyAt(position))
            return headerTypes.keyAt(position)
        }
        val item = getItemTypeOrEmpty(position - headerCount)
        // All instances of one ItemType class share a view type, so their holders are recycled
        // among each other.
        val itemViewType = item.javaClass.hashCode()
        if (itemTypes.indexOfKey(itemViewType) < 0) {
            itemTypes.put(itemViewType, item)
        }
        RefreshLogs.getRefreshLogger().d(tag, "getItemViewType:: item type=$itemViewType")
        return itemViewType
    }

    /**
     * Returns the item type at the data position, or a hidden placeholder when there is none.
     */
    fun getItemTypeOrEmpty(position: Int): ItemType<*, out RecyclerView.ViewHolder> {
        var item: ItemType<*, out RecyclerView.ViewHolder>? = getItemType(position)
        if (item == null) {
            // A missing item still takes up its position, but the placeholder's view is GONE and
            // uses no space.
            item = PlaceholderItemType()
            Log.e(tag, "getItemViewItem:: " + position + " dataitem is null")
        }
        return item
    }

    /**
     * get item, or null when the position is out of range
     */
    @Suppress("UNCHECKED_CAST")
    fun getItemTypeAt(position: Int): ItemType<*, RecyclerView.ViewHolder>? {
        // Rejects indices outside dataItems before the subclass is asked, so callers passing a
        // header-adjusted negative index get null.
        if (position < 0 || position >= dataItems.size) {
            return null
        }
        return getItemTypeOrEmpty(position) as ItemType<*, RecyclerView.ViewHolder>
    }

    protected abstract fun getItemType(position: Int): ItemType<*, out RecyclerView.ViewHolder>?

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val maxSpan = layoutManager.spanCount
            // Headers span the whole row; a data item uses its own span size, and a size of zero
            // or less also means the whole row, so with spanCount 3 a size of 0 gives 3 and a size
            // of 1 gives 1.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (isHeaderPosition(position)) {
                        return maxSpan
                    } else {
                        val itemPosition = position - headerCount
                        if (dataItems.size > itemPosition) {
                            val item = getItemTypeAt(itemPosition)
                            if (item != null) {
                                val spanSize = item.getSpanSize()
                                return if (spanSize <= 0) maxSpan else spanSize
                            }
                        }
                        return maxSpan
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            val dataItem = headerTypes.valueAt(position) as? ItemType<*, RecyclerView.ViewHolder>
            if (dataItem != null) {
                // The item is given this adapter just before each bind, so it can reach the
                // adapter while binding.
                dataItem.onAttachedToAdapter(this)
                dataItem.onBindViewHolder(holder, position)
                RefreshLogs.getRefreshLogger().d(
                    tag,
                    "onBindViewHolder:: header position=" + position 
                            + " dataItem= " + dataItem.javaClass.simpleName
                )
            }
        } else {
            // Data items are bound with their index in dataItems, not the adapter position, so
            // with 2 headers adapter position 5 binds index 3.
            val itemPosition = position - headerCount
            val dataItem = getItemTypeAt(itemPosition)
            dataItem?.onAttachedToAdapter(this)
            dataItem?.onBindViewHolder(holder, itemPosition)
            RefreshLogs.getRefreshLogger().d(
                tag,
                "onBindViewHolder:: item itemPosition=" + itemPosition 
                        + " position =" + position 
                        + " dataItem= " + (dataItem?.javaClass?.simpleName ?: null)
            )
        }
    }

    /**
     * create viewholder
     */
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item: ItemType<*, out RecyclerView.ViewHolder>
        // Header keys are checked first; otherwise the type must already have been stored by
        // getItemViewType.
        if (headerTypes.indexOfKey(viewType) >= 0) {
            item = headerTypes[viewType]
        } else {
            item = itemTypes[viewType]
        }

        // An item supplying its own view takes precedence; only when it returns null is its layout
        // resource inflated, and a negative resource is logged first.
        var view: View? = item.getItemView(parent)
        if (view == null) {
            val layoutRes = item.getItemLayoutRes()
            if (layoutRes < 0) {
                RefreshLogs.getRefreshLogger().e(
                    tag,
                    "dataItem:" + item.javaClass.name + " must override getItemView or getItemLayoutRes"
                )
            }
            view = inflater.inflate(layoutRes, parent, false)
        }
        RefreshLogs.getRefreshLogger().d(
            tag,
            "onCreateViewHolder:: viewType=" + viewType + " dataItem= " + item.javaClass.simpleName
        )
        // The holder class comes from the item type's generic superclass; see createViewHolder.
        return createViewHolder(item.javaClass, view!!)
    }

    /**
     * recyclerView detached
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (recyclerViewRef != null) {
            recyclerViewRef!!.clear()
        }
    }

    /**
     * view attached
     *
     * @param holder holder
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Without an attached RecyclerView there is no position to resolve, so nothing is
        // dispatched.
        val recyclerView = recyclerView ?: return
        val childPosition = recyclerView.getChildAdapterPosition(holder.itemView)
        val isHeader = isHeaderPosition(childPosition)
        val position = childPosition - headerCount
        val params = holder.itemView.layoutParams
        if (isHeader && params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
            return
        }
        val dataItem = getItemTypeAt(position) ?: return
        // Only staggered grids need this, because GridLayoutManager spans are set by the lookup
        // made in onAttachedToRecyclerView.
        if (params != null && params is StaggeredGridLayoutManager.LayoutParams) {
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager?
            if (isHeader) {
                val lp = params as StaggeredGridLayoutManager.LayoutParams
                lp.isFullSpan = true
                return
            } else {
                val spanSize = dataItem.getSpanSize()
                // A data item becomes full-span only when its span size equals the column count
                // exactly.
                if (spanSize == layoutManager!!.spanCount) {
                    val lp = params as StaggeredGridLayoutManager.LayoutParams
                    lp.isFullSpan = true
                }
            }
        }
        RefreshLogs.getRefreshLogger().d(tag, "onViewAttachedToWindow::position= " + childPosition + " ")
        dataItem.onViewAttachedToWindow(holder)
    }

    /**
     * view detached
     *
     * @param holder holder
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // When the holder has no adapter position the value is -1, which is neither a header nor a
        // valid data index, so no item is told.
        val position = holder.adapterPosition
        if (isHeaderPosition(position)) {
            val dataItem = headerTypes.valueAt(position) as? ItemType<*, RecyclerView.ViewHolder>
            if (dataItem != null) {
                dataItem.onViewDetachedFromWindow(holder)
            }
            RefreshLogs.getRefreshLogger().d(
                tag,
                "onViewDetachedFromWindow:: header position = " + position + " "
            )
        } else {
            val itempos = position - headerCount
            val dataItem = getItemTypeAt(itempos)
            if (dataItem != null) {
                dataItem.onViewDetachedFromWindow(holder)
                RefreshLogs.getRefreshLogger().d(
                    tag,
                    "onViewDetachedFromWindow:: item itemPosition = " + itempos 
                            + " type=" + dataItem.javaClass
                )
            }
        }
    }

    /**
     * 添加一个头
     *
     * @param headerView the header to add
     */
    fun addHeader(headerView: ItemType<*, out RecyclerView.ViewHolder>) {
        // The same header instance is never added twice, and the insert is reported at the end of
        // the header block.
        if (headerTypes.indexOfValue(headerView) < 0) {
            headerTypes.put(headerKeyIndex++, headerView)
            notifyItemInserted(headerTypes.size() - 1)
        }
    }

    /**
     * 添加一个item
     *
     * @param dataItem the item to add
     */
    fun addItem(dataItem: Any, notifyChange: Boolean) {
        dataItems.add(dataItem)
        val index = dataItems.size - 1

        if (notifyChange) {
            // The new item's adapter position is its list index shifted past the headers.
            notifyItemInserted(index + headerCount)
        }
    }

    /**
     * 在某index添加一个dataItem，index 小于 0 时添加到末尾
     */
    fun addItemAt(index: Int, dataItem: Any, notifyChange: Boolean) {
        // A negative index appends; with 2 headers and 5 items after the append, index becomes 4
        // and position 6 is reported.
        var index = index
        if (index >= 0) {
            dataItems.add(index, dataItem)
        } else {
            dataItems.add(dataItem)
        }
        if (index < 0) {
            index = dataItems.size - 1
        }

        if (notifyChange) {
            notifyItemInserted(index + headerCount)
        }
    }

    /**
     * With 3 existing items, 1 header and 2 added, positions 4 and 5 are reported as inserted.
     */
    fun addItems(adds: List<Any>, notifyChange: Boolean) {
        val oldSize = dataItems.size
        for (i in adds) {
            dataItems.add(i)
        }

        if (notifyChange) {
            notifyItemRangeInserted(oldSize + headerCount, adds.size)
        }
    }

    /**
     * 移除某个item
     */
    fun removeItemAt(index: Int): Any? {
        // Out-of-range indices change nothing and return null; a valid removal always notifies, as
        // there is no flag here.
        if (index >= 0 && index < dataItems.size) {
            val result = dataItems.removeAt(index)

            notifyItemRemoved(index + headerCount)
            return result
        }
        return null
    }

    /**
     * 刷新某个item
     */
    fun refreshItem(dataItem: Any, itemType: ItemType<*, out RecyclerView.ViewHolder>) {
        // The data item is looked up by equals in dataItems; when it is absent, the header
        // position of the given type is refreshed instead.
        val itemPosition = dataItems.indexOf(dataItem)
        if (itemPosition >= 0) {
            notifyItemChanged(itemPosition + headerCount)
        } else {
            notifyItemChanged(headerTypes.indexOfValue(itemType))
        }
    }

    fun removeHeader(itemType: ItemType<*, out RecyclerView.ViewHolder>) {
        val index = headerTypes.indexOfValue(itemType)
        if (index < 0) {
            return
        }
        // Removing by index keeps the other keys, so headers added later still come after the
        // remaining ones.
        headerTypes.removeAt(index)
        notifyItemRemoved(index)
    }

    fun clear() {
        // Only data items are cleared; headers stay in place.
        dataItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Instantiates the ViewHolder type declared on the item type's generic superclass,
     * falling back to an empty holder.
     */
    fun createViewHolder(
        javaClass: Class<ItemType<*, out RecyclerView.ViewHolder>>,
        view: View
    ): RecyclerView.ViewHolder {
        // For a class declared as ItemType<Foo, FooHolder>, the argument FooHolder is a ViewHolder
        // subclass and is built through its public constructor taking a View.
        val genericSuperclass: Type? = javaClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            for (type in genericSuperclass.actualTypeArguments) {
                if (type is Class<*> && RecyclerView.ViewHolder::class.java.isAssignableFrom(type)) {
                    // A constructor that is missing or throws is only printed, and the next type
                    // argument is tried.
                    try {
                        return type.getConstructor(View::class.java).newInstance(view) as RecyclerView.ViewHolder
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Reached when the superclass is not parameterized, for example an item class extending
        // another ItemType subclass, or when no argument could be built.
        return EmptyViewHolder(view)
    }

    fun isHeaderPosition(position: Int): Boolean {
        // Headers always occupy the leading positions, so a position is a header exactly when it
        // falls below the header count.
        return position >= 0 && position < headerTypes.size()
    }

    private val recyclerView: RecyclerView?
        get() = if (recyclerViewRef == null) {
            null
        } else recyclerViewRef!!.get()

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Stands in for a data index with no item type; it binds nothing and gives a hidden view.
     */
    class PlaceholderItemType : ItemType<String, RecyclerView.ViewHolder>("") {
        override fun getItemView(parent: ViewGroup): View? {
            val view = TextView(parent.context)
            view.visibility = View.GONE
            return view

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }


    /**
     * Runs after the property initializers above, so context is already set when the inflater is
     * created.
     */
    init {
        inflater = LayoutInflater.from(context)
    }
}
