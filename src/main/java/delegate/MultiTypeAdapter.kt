/*
 * A list of mixed items: each registered delegate draws the items of its class that it accepts
 * (isForItem); the first registered one that fits an item draws it.
 */
package delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.uikit.view.recycleview.adapter.UiKitBaseViewHolder

open class MultiTypeAdapter : RecyclerView.Adapter<UiKitBaseViewHolder>() {

    interface ItemDelegate<T> {
        fun getLayoutId(): Int
        fun bindData(holder: UiKitBaseViewHolder, data: T, position: Int)
        fun isForItem(data: T): Boolean = true
    }

    /**
     * Callers edit this list directly; the adapter sends no change notifications itself.
     */
    val items: MutableList<Any> = ArrayList()
    /**
     * Registration order is match priority, and a delegate's index here is the view type it
     * serves.
     */
    private val delegates = ArrayList<Pair<Class<*>, ItemDelegate<Any>>>()

    /**
     * Reified shortcut: register<Foo>(d) uses Foo's class as the match type.
     */
    inline fun <reified T : Any> register(delegate: ItemDelegate<T>) = register(T::class.java, delegate)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(type: Class<T>, delegate: ItemDelegate<T>) {
        // The cast lets one list hold delegates of any item type. getItemViewType hands a delegate
        // only items that pass its type.isInstance check.
        delegates.add(type to (delegate as ItemDelegate<Any>))
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The first match wins. If a delegate for Any is registered before one for String, a
        // String item gets view type 0. With no match, check throws IllegalStateException naming
        // the item's class.
        return delegates.indexOfFirst { (type, delegate) -> type.isInstance(item) && delegate.isForItem(item) }
            .also { check(it >= 0) { "no delegate for ${item.javaClass.name}" } }
    }

    /**
     * viewType is the delegate index from getItemViewType, so the same delegate supplies the
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiKitBaseViewHolder =
        UiKitBaseViewHolder(LayoutInflater.from(parent.context).inflate(delegates[viewType].second.getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: UiKitBaseViewHolder, position: Int) {
        // holder.itemViewType selects the same delegate that created this holder's view.
        delegates[holder.itemViewType].second.bindData(holder, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
