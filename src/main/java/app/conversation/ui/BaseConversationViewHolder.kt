/*
 * Base holder for conversation rows: binds the shared parts (avatar, name, preview, unread badge
 * and date) through id lookups and leaves the rest to subclasses. bindWithPayloads is the entry
 * point. It records the conversation, does a full bind when no payloads arrive, and otherwise
 * flattens payloads of field names and rebinds only the matching parts, also offering each name to
 * handlePayload. A view missing from a subclass layout is skipped through the null-safe lookups.
 */
package app.conversation.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.daltavia.ui.message.bean.ConversationUIBean
import com.daltavia.utils.VestAppUtils
import density.dp
import imageloader.loadImage
import me.daltavia.R
import msgstyle.MessageStyleSwitch

/**
 * BaseConversationViewHolder
 *
 *
 */
abstract class BaseConversationViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val TAG = BaseConversationViewHolder::class.java.simpleName

    /**
     * Set at the start of every bindWithPayloads call, so subclasses read the item currently being
     * bound.
     */
    protected var conversation: ConversationUIBean? = null
        private set

    abstract fun bind(data: ConversationUIBean)

    /**
     * Subclasses override this to react to payload names beyond the shared fields; the base
     * accepts none.
     */
    protected open fun handlePayload(data: ConversationUIBean, payload: Any?): Boolean {
        return false
    }

    @RecordCost
    private fun bindCommon(data: ConversationUIBean?) {
        if (data == null) {
            return
        }
        bindAvatarAndName(data)
        bindPreview(data)
        bindUnreadCount(data)
        bindDateTime(data)
    }

    private fun bindAvatarAndName(data: ConversationUIBean) {
        itemView.findViewById<ImageView>(R.id.iv_avatar)?.apply {
            // Style 1 gives avatars rounded corners of 8 dp; any other value, or missing config
            // (treated as 0), gives a circle.
            val listAvatarStyle = VestAppUtils.getFlavorConfig()?.msg?.listAvatarStyle ?: 0
            if (listAvatarStyle == 1) {
                loadImage(data.mHeadUrl, R.drawable.img_default_avatar, cornerRadius = 8.dp())
            } else {
                loadImage(data.mHeadUrl, R.drawable.img_default_avatar, true)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_name)?.text = data.mName
    }

    private fun bindDateTime(data: ConversationUIBean) {
        itemView.findViewById<TextView>(R.id.tv_date)?.text = data.mDateStr
    }

    private fun bindPreview(data: ConversationUIBean) {
        itemView.findViewById<TextView>(R.id.tv_preview)?.text = data.mPreview?.spanned
    }

    private fun bindUnreadCount(data: ConversationUIBean) {
        // Only one of the two badge views is used per style, and the other is always hidden, so a
        // recycled row never keeps the other style's badge.
        if (MessageStyleSwitch.isNewStyle()) {
            itemView.findViewById<TextView>(R.id.tv_unread_count)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_unread_count_new)?.apply {
                visibility = if (data.mUnreadCount <= 0) View.GONE else View.VISIBLE
                // Counts up to 99 show as numbers, 150 shows "99+", and 0 or less hides the badge.
                text = (if (data.mUnreadCount <= 99) {
                    data.mUnreadCount
                } else {
                    "99+"
                }).toString()
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv_unread_count_new)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_unread_count)?.apply {
                visibility = if (data.mUnreadCount <= 0) View.GONE else View.VISIBLE
                text = (if (data.mUnreadCount <= 99) {
                    data.mUnreadCount
                } else {
                    "99+"
                }).toString()
            }
        }
    }

    internal fun bindWithPayloads(data: ConversationUIBean, payloads: List<Any>?) {
        conversation = data

        if (payloads.isNullOrEmpty()) {
            bindCommon(data)
            // Common parts bind first, then the subclass adds its own.
            bind(data)
            return
        }
        // Each payload should be an Iterable of field names; anything else adds nothing. For
        // example, [["mPreview","mDateStr"]] gives two names, each handled in turn.
        payloads.flatMap { it as? Iterable<Any> ?: emptyList() }
            .distinct()
            .forEach {
                handlePayloadChange(data, it)
                handlePayload(data, it)
            }
    }


    /**
     * "mHeadUrl" and "mName" both rebind avatar and name together; an unknown name binds nothing
     * and returns false.
     */
    private fun handlePayloadChange(data: ConversationUIBean, it: Any): Boolean {
        val change = when (it) {
            "mPreview" -> {
                bindPreview(data)
                true
            }
            "mUnreadCount" -> {
                bindUnreadCount(data)
                true
            }
            "mDateStr" -> {
                bindDateTime(data)
                true
            }
            "mHeadUrl",
            "mName" -> {
                bindAvatarAndName(data)
                true
            }
            else -> false
        }
        return change
    }

}
