/*
 * Displays the pinned horizontal strip at the top of the conversation screen, choosing one of four
 * row layouts from each item's type flags. getItemViewType picks a numeric type and
 * onCreateViewHolder inflates the matching binding and holder. onBindViewHolder binds the item,
 * and for team and generic rows it wires clicks that notify the host and send two analytics
 * events. Like-me and chat holders get the live flag and timing name from the constructor and do
 * their own binding. Lists arrive through ListAdapter.submitList and are diffed by conversation
 * id.
 */
package app.conversation.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.relation2.MessageConverter
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.message.bean.ConversationTopLiveBean
import common.LongUtils
import me.daltavia.databinding.ItemViewConversationTopItemBinding
import me.daltavia.databinding.ItemViewConversationTopItemChatBinding
import me.daltavia.databinding.ItemViewConversationTopItemLikeMeBinding
import me.daltavia.databinding.ItemViewConversationTopItemStBinding
import zj.SensorsTracker

class ConversationTopAdapter(
    private val mIsFromLive: Boolean,
    private val mSensorTimeName: String,
) : ListAdapter<ConversationTopLiveBean, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConversationTopLiveBean>() {
            override fun areItemsTheSame(
                oldItem: ConversationTopLiveBean,
                newItem: ConversationTopLiveBean,
            ): Boolean {
                // Items match by conversation_id, so an entry keeps its row across updates as long
                // as its id is unchanged.
                return oldItem.conversation_id == newItem.conversation_id
            }

            // Always reports a change, so every item found in both lists is rebound after each
            // submitted list, even when nothing in it differs.
            override fun areContentsTheSame(
                oldItem: ConversationTopLiveBean,
                newItem: ConversationTopLiveBean,
            ): Boolean = false
        }
    }

    var onItemClick: ((ConversationTopLiveBean, Int) -> Unit)? = null

    var onLiveStateChanged: ((Boolean) -> Unit)? = null

    /**
     * A publicly mutable set; within this class it is only emptied, through clearShownIds.
     */
    val shownConversationIds = mutableSetOf<String>()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The first matching flag wins, so an item that is both say-hello and like-me gets type 2.
        // These type numbers must stay in step with the cases in onCreateViewHolder.
        return when {
            item.isSyriVel() -> 0
            item.isSayHello() -> 2
            item.isLikeMe() -> 3
            item.isSomeoneNearby() -> 4
            item.isRecentVisitor() -> 5
            item.isVideoBlindDate() -> 6
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is TopTeamViewHolder) {
            // Reports whether the team is live: a live_id that parses to 42 gives true, while 0
            // gives false.
            holder.bindData(item) { bean ->
                onLiveStateChanged?.invoke(LongUtils.parseLong(bean.live_id) > 0L)

                // Analytics module_index is 1-based, so the first cell reports 1. The position
                // used is the one captured at bind time.
                trackMutualClick(
                    elementContent = "我的小队",
                    recomId = item.recom_id,
                    position = position + 1,
                )
                trackTopModuleClick(holder.binding.root.context, position + 1, item)
            }
        }

        if (holder is TopItemViewHolder) {
            // The host callback gets the adapter's item, while the tracked element name comes from
            // the bean the holder passes back: family hall, union hall, or the fixed
            // entertainment-room label.
            holder.bindData(item) { bean ->
                onItemClick?.invoke(item, position)
                trackMutualClick(
                    elementContent = when {
                        bean.isFamilyHall -> "家族大厅"
                        bean.isUnionHall -> "联盟大厅"
                        else -> "娱乐房固定推荐位"
                    },
                    recomId = item.recom_id,
                    position = position + 1,
                )
                trackTopModuleClick(holder.binding.root.context, position + 1, item)
            }
        }

        if (holder is LikeMeTopViewHolder) {
            holder.bind(item, position)
        }

        if (holder is ChatTopViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemViewConversationTopItemStBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TopTeamViewHolder(binding)
            }
            // Say-hello, nearby, recent-visitor and video-blind-date items share the chat layout.
            2, 4, 5, 6 -> {
                val binding = ItemViewConversationTopItemChatBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ChatTopViewHolder(binding, mIsFromLive, mSensorTimeName)
            }
            3 -> {
                val binding = ItemViewConversationTopItemLikeMeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LikeMeTopViewHolder(binding, mIsFromLive, mSensorTimeName)
            }
            else -> {
                // Type 1 and any type not listed above fall back to the generic item layout.
                val binding = ItemViewConversationTopItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TopItemViewHolder(binding)
            }
        }
    }

    fun clearShownIds() {
        shownConversationIds.clear()
    }

    /**
     * Every value is sent as a string: a missing member gives an empty target_id, and a null
     * unread_count gives "0".
     */
    fun trackTopModuleClick(context: Context, position: Int, clickItem: ConversationTopLiveBean) {
        val params = mutableMapOf(
            "name" to resolveTopName(clickItem),
            "target_id" to (clickItem.member?.id ?: ""),
            "title" to "消息",
            "operation" to "点击",
            "unread_count" to "${clickItem.unread_count ?: 0}",
            "module_index" to "$position",
            "recom_id" to clickItem.recom_id,
        )
        MessageConverter.trackEvent(null, "top_module_click", params)
    }

    /**
     * Follows the same order as getItemViewType but also separates the two hall kinds. The five
     * chat-style kinds report their own tag, or an empty string when it is null.
     */
    private fun resolveTopName(data: ConversationTopLiveBean): String {
        return when {
            data.isSyriVel() -> "我的小队"
            data.isFamilyHall -> "家族大厅"
            data.isUnionHall -> "联盟大厅"
            data.isSayHello() || data.isLikeMe() ||
                data.isSomeoneNearby() || data.isRecentVisitor() || data.isVideoBlindDate() -> data.tag ?: ""
            else -> "娱乐房固定推荐位"
        }
    }

    /**
     * Builds the mutual-click event for the pinned strip, adding the referring page and the
     * 1-based index it is given.
     */
    private fun trackMutualClick(elementContent: String, recomId: String?, position: Int) {
        SensorsTracker.track(
            "mutual_click_template",
            SensorsModel.build().title("消息")
                .mutual_click_type("点击")
                .mutual_click_refer_page(SensorsTracker.getReferPage())
                .mutual_object_type("消息页_置顶横栏")
                .recom_id(recomId)
                .element_content(elementContent)
                .module_index(position.toString())
        )
    }
}
