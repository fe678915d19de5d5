/*
 * Base adapter of the relation lists (who follows me, friend requests): holds the rows, appends
 * pages (updateList), and does the row actions. A tap on a row's avatar opens that member
 * (Listener.onAvatarClick); agreeing to a request follows the member back through
 * POST v3/relations/follow, then tells Listener.onFollowChanged so the row shows "agreed".
 */
package relation

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.bean.v1.ConversationId
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class RelationshipAdapter(
    protected val context: Context,
    val relationType: RelationType,
    private val listener: Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class RelationType { BE_FOLLOW }

    interface Listener {
        fun onStart()
        fun onEnd()
        fun onRelationClick(relationshipId: String, position: Int)
        fun onAvatarClick(member: V2Member)
        fun onFollowChanged(isFollow: Boolean, position: Int)
    }

    protected val dataList: MutableList<Any> = ArrayList()

    val items: List<Any> get() = dataList

    open fun isSelectable(): Boolean = true

    override fun getItemCount(): Int = dataList.size

    /** Appends a page of rows (nulls left out). */
    fun updateList(list: List<Any?>) {
        val start = dataList.size
        val added = list.filterNotNull()
        dataList.addAll(added)
        notifyItemRangeInserted(start, added.size)
    }

    /** fromAvatar: open the member; else accept the request as agreeRequest does. */
    fun acceptMember(member: V2Member?, position: Int, currentMember: FollowMember, fromAvatar: Boolean = false) {
        if (fromAvatar) {
            member?.let { listener?.onAvatarClick(it) }
            return
        }
        if (!currentMember.is_follow) agreeRequest(member, position)
    }

    /** Follows the requesting member back; success marks the row followed via the listener. */
    fun agreeRequest(member: V2Member?, position: Int) {
        val id = member?.id ?: return
        listener?.onStart()
        NetworkManager.instance.createService(MomentApi::class.java)
            .followUser(id, true, "new_friend", "", "")
            .enqueue(object : Callback<ConversationId> {
                override fun onResponse(call: Call<ConversationId>, response: Response<ConversationId>) {
                    listener?.onEnd()
                    if (response.isSuccessful) listener?.onFollowChanged(true, position)
                }

                override fun onFailure(call: Call<ConversationId>, t: Throwable) {
                    listener?.onEnd()
                }
            })
    }
}
