/*
 * Shows at most one row for a list of top live entries: the count is 1 whenever the list is
 * non-empty, and that single TopLiveViewHolder receives the whole list in bind. setData compares
 * the old and new lists and signals an insert, remove or change at position 0, so the row appears,
 * disappears or refreshes. setFlag and setSourceTag must be called before the holder is created,
 * because both values go into its constructor. The holder's remove callback rebuilds the list
 * without the matching member and sends it back through setData.
 */
package app.conversation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.daltavia.ui.message.adapter.conversation.TopLiveViewHolder
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import live.gift.scene.LoggerProvider
import me.daltavia.databinding.UiLayoutItemConversationTopLiveBinding

internal class TopLiveAdapter : RecyclerView.Adapter<TopLiveViewHolder>() {

    private val TAG = TopLiveAdapter::class.java.simpleName

    private var topLives: MutableList<ConversationTopLiveBean>? = null
    private var isFlagSet: Boolean = false
    private var sourceTag: String? = null

    override fun getItemCount(): Int {
        return if (topLives.isNullOrEmpty()) {
            0
        } else {
            1
        }
    }

    fun setData(list: MutableList<ConversationTopLiveBean>?) {
        // Passing a list equal to the current one does nothing.
        if (topLives != list) {

            val oldIsNotEmpty = !topLives.isNullOrEmpty()
            val newIsNotEmpty = !list.isNullOrEmpty()

            // Example: old [a] and new null removes row 0; old null and new [b] inserts row 0; old
            // [a] and new [b] changes row 0; both empty sends nothing.
            if (oldIsNotEmpty && !newIsNotEmpty) {
                // 移除布局
                notifyItemRemoved(0)
            } else if (!oldIsNotEmpty && newIsNotEmpty) {
                // 添加更新布局
                notifyItemInserted(0)
            } else if (oldIsNotEmpty && newIsNotEmpty) {
                notifyItemChanged(0)
            }

            topLives = list
        }
    }

    fun setFlag(isSet: Boolean) {
        this.isFlagSet = isSet
    }

    fun setSourceTag(tag: String?) {
        this.sourceTag = tag
    }

    @RecordCost
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopLiveViewHolder {
        return TopLiveViewHolder(
            UiLayoutItemConversationTopLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), isFlagSet, sourceTag
        ) {
            removeItem(it)
        }
    }

    @RecordCost
    override fun onBindViewHolder(holder: TopLiveViewHolder, position: Int) {
        LoggerProvider.getLogger().i(TAG, "onBindViewHolder position = ${holder.layoutPosition}")
        holder.bind(topLives)
    }

    private fun removeItem(removeItem: ConversationTopLiveBean) {
        // Matches on member id, so the first entry with the same id is taken; two null ids also
        // count as equal.
        val topLive = topLives?.find {
            it.member?.id == removeItem.member?.id
        }

        if (topLive != null) {
            // A copy is edited instead of the held list, so setData still sees a different old
            // list and can choose between remove and change.
            val list = topLives?.toMutableList()?.apply {
                remove(topLive)
            }
            setData(list)
        }
    }

}
