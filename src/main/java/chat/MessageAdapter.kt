/*
 * Lists the messages of the local matchmaker chat in the order they were added: the user's on the
 * right with the user's avatar beside them, the other side's on the left.
 */
package chat

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Adapter of the local matchmaker chat that builds its rows in code, without a layout file.
 * addMessage appends at the end and notifies only that one inserted position, so nothing already
 * shown is rebound. onCreateViewHolder makes a horizontal row holding an avatar square and a text
 * view. onBindViewHolder reorders those two children for each message, because a recycled holder
 * may have last shown a message from the other side.
 */
class MessageAdapter(private val userAvatar: String?) : RecyclerView.Adapter<MessageAdapter.Holder>() {

    private val messages = mutableListOf<ChatMessage>()

    class Holder(val row: LinearLayout, val avatar: ImageView, val text: TextView) : RecyclerView.ViewHolder(row)

    fun addMessage(message: ChatMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    fun getMessage(position: Int): ChatMessage = messages[position]

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // 40dp in pixels, truncated. At density 2.75 that is 110 px, so the row padding is 27 px
        // (110 / 4) and the text's vertical padding is 22 px (110 / 5).
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(size / 4, size / 4, size / 4, size / 4)
        }
        val avatar = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(size, size) }
        val text = TextView(context).apply { setPadding(size / 4, size / 5, size / 4, size / 5) }
        row.addView(avatar)
        row.addView(text)
        return Holder(row, avatar, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        holder.text.text = message.content
        // Both children are removed before being re-added in this message's order. Adding a view
        // that still has a parent throws in LinearLayout, so skipping this would crash on the
        // first bind.
        holder.row.removeAllViews()
        if (message.isFromUser) {
            holder.row.gravity = Gravity.END
            holder.text.setBackgroundColor(Color.rgb(0x9E, 0xE0, 0x7A))
            holder.row.addView(holder.text)
            holder.row.addView(holder.avatar)
            Glide.with(holder.avatar).load(userAvatar).into(holder.avatar)
        } else {
            holder.row.gravity = Gravity.START
            holder.text.setBackgroundColor(Color.WHITE)
            // Cancels any avatar load still pending from when this holder showed a user message,
            // so the user's picture cannot arrive late on the other side's row.
            Glide.with(holder.avatar).clear(holder.avatar)
            holder.avatar.setImageDrawable(null)
            holder.avatar.setBackgroundColor(Color.rgb(0xF0, 0x62, 0x92))
            holder.row.addView(holder.avatar)
            holder.row.addView(holder.text)
        }
    }
}
