/*
 * The messages tab's conversation list: paged ConversationUIBean rows presented from the pager's
 * PagingData (submitData; refresh reloads from the first page). A chat row shows the other side's
 * avatar and name, the last message's preview, the date and the unread badge and opens the chat
 * (route /message/detail). refreshItem rebinds one row and onItemExposure hears a row come into
 * view, for lists that report exposures.
 */
package app.conversation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import com.daltavia.ui.message.bean.ConversationUIBean
import conversation.ConversationRouter
import imageloader.loadImage
import me.daltavia.R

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NormalHolder(LayoutInflater.from(context).inflate(R.layout.ui_layout_item_conversation_normal, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        (holder as? NormalHolder)?.bind(item)
    }

    /** A chat row: avatar, name, preview, date and unread badge; a tap opens the chat (or goes to the listener). */
    inner class NormalHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: ConversationUIBean) {
            itemView.findViewById<ImageView>(R.id.iv_avatar)?.loadImage(data.mHeadUrl, R.drawable.img_default_avatar, true)
            itemView.findViewById<TextView>(R.id.tv_name)?.text = data.mName
            itemView.findViewById<TextView>(R.id.tv_preview)?.text = data.mPreview?.spanned
            itemView.findViewById<TextView>(R.id.tv_date)?.text = data.mDateStr
            itemView.findViewById<TextView>(R.id.tv_unread_count)?.apply {
                visibility = if (data.mUnreadCount > 0) View.VISIBLE else View.GONE
                text = if (data.mUnreadCount <= 99) data.mUnreadCount.toString() else "99+"
            }
            itemView.setOnClickListener {
                val at = bindingAdapterPosition
                if (listener != null) listener.onConversationClick(data, at)
                else ConversationRouter.openConversation(context, data.mConversation?.conversationId)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        onItemExposure(holder.bindingAdapterPosition.takeIf { it >= 0 })
    }
}
