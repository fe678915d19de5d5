/*
 * The messages tab's conversation list: paged ConversationUIBean rows presented from the pager's
 * PagingData (submitData; refresh reloads from the first page). Each row's kind picks its holder:
 * the liked-me list opens the say-hi cards, the 1v1 video entry the 1v1 screen, the pinned live room
 * its room, a row still loading toasts; a chat row shows the other side's avatar and name, the last
 * message's preview, the date and the unread badge and opens the chat (route /message/detail).
 * refreshItem rebinds one row and onItemExposure hears a row come into view, for lists that report
 * exposures.
 */
package app.conversation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import com.daltavia.ui.message.bean.ConversationUIBean
import conversation.ConversationRouter
import conversation.holder.FixLiveRoomHolder
import conversation.holder.LikeMeHolder
import conversation.holder.Love1v1Holder
import conversation.holder.UnknownHolder
import me.daltavia.R
import me.daltavia.databinding.UiLayoutItemConversationFixLiveRoomBinding
import me.daltavia.databinding.UiLayoutItemConversationLikeMeBinding
import me.daltavia.databinding.UiLayoutItemConversationLove1v1Binding
import me.daltavia.databinding.UiLayoutItemConversationUnknowBinding

open class BaseConversationAdapter(
    private val listener: OnConversationClickListener?,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val presenter = object : PagingDataPresenter<ConversationUIBean>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<ConversationUIBean>) {
            notifyDataSetChanged()
        }
    }

    /** Shows the pages of [data] until the next submit; suspends while they load. */
    suspend fun submitData(data: PagingData<ConversationUIBean>) = presenter.collectFrom(data)

    fun refresh() = presenter.refresh()

    fun snapshot(): ItemSnapshotList<ConversationUIBean> = presenter.snapshot()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    override fun getItemCount(): Int = presenter.size

    /** The row at [position]; reading it lets the pager load the next page in time. */
    fun getItem(position: Int): ConversationUIBean? = presenter[position]

    /** Hears a tapped row; without one the tap opens the chat. */
    fun interface OnConversationClickListener {
        fun onConversationClick(item: ConversationUIBean, position: Int)
    }

    fun getContext(): Context = context

    fun refreshItem(position: Int) {
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    open fun onItemExposure(index: Int?) {}

    /** The row's kind picks its holder: a pinned live room (its room given), the liked-me list, the 1v1 video entry, a row still loading, or a chat. */
    override fun getItemViewType(position: Int): Int {
        val item = presenter.peek(position) ?: return TYPE_UNKNOWN
        val conversation = item.mConversation
        return when {
            item.controlMsg != null -> TYPE_FIX_LIVE_ROOM
            conversation?.isBeLikedListType() == true || conversation?.isSayHelloListType() == true -> TYPE_LIKE_ME
            conversation?.entity?.conversation_type == TYPE_NAME_LOVE_1V1 -> TYPE_LOVE_1V1
            else -> TYPE_NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_FIX_LIVE_ROOM -> FixLiveRoomHolder(UiLayoutItemConversationFixLiveRoomBinding.inflate(inflater, parent, false))
            TYPE_LIKE_ME -> LikeMeHolder(UiLayoutItemConversationLikeMeBinding.inflate(inflater, parent, false))
            TYPE_LOVE_1V1 -> Love1v1Holder(UiLayoutItemConversationLove1v1Binding.inflate(inflater, parent, false))
            TYPE_UNKNOWN -> UnknownHolder(UiLayoutItemConversationUnknowBinding.inflate(inflater, parent, false))
            else -> NormalHolder(inflater.inflate(R.layout.ui_layout_item_conversation_normal, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    /** Binds the whole row, or with payloads (lists of changed field names) only those parts. */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return
        (holder as? BaseConversationViewHolder)?.bindWithPayloads(item, payloads)
    }

    /** A chat row: avatar, name, preview, date and unread badge (bound by the base); a tap opens the chat (or goes to the listener). */
    inner class NormalHolder(view: View) : BaseConversationViewHolder(view) {
        init {
            itemView.setOnClickListener {
                val data = conversation ?: return@setOnClickListener
                if (listener != null) listener.onConversationClick(data, bindingAdapterPosition)
                else ConversationRouter.openConversation(context, data.mConversation?.conversationId)
            }
        }

        override fun bind(data: ConversationUIBean) {}
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        onItemExposure(holder.bindingAdapterPosition.takeIf { it >= 0 })
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_LIKE_ME = 1
        const val TYPE_LOVE_1V1 = 2
        const val TYPE_FIX_LIVE_ROOM = 3
        const val TYPE_UNKNOWN = 4

        /** The 1v1 video entry's conversation type (the list leaves it out while friction video is off). */
        const val TYPE_NAME_LOVE_1V1 = "loving_1v1"
    }
}
