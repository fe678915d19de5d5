/*
 * Rows of a small team's online or member list (LiveGroupListFragment): avatar, nickname and, in
 * the online list (type 0), an "邀请上麦" button for every member but oneself. The adapter reads the
 * fragment's list instance, so the fragment changes it and calls notifyDataSetChanged. Taps on a
 * row and on its button go to the ItemListener.
 */
package live.group.ktv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.group.model.STLiveMember
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.utils.ImageLoader
import me.daltavia.R

class LiveGroupOnlineMemberListAdapter(
    private val context: Context,
    private val members: List<STLiveMember>,
    private val type: Int,
    private val syriVel: SyriVel?
) : RecyclerView.Adapter<LiveGroupOnlineMemberListAdapter.MemberViewHolder>() {

    interface ItemListener {
        fun onItemClick(position: Int)
        fun onButtonClick(buttonText: String, positon: Int)
    }

    private var listener: ItemListener? = null

    fun setItemListener(listener: ItemListener?) {
        this.listener = listener
    }

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.member_avatar)
        val nickname: TextView = view.requireViewById(R.id.member_nickname)
        val button: TextView = view.requireViewById(R.id.member_button)
    }

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_group_online_member, parent, false))

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val member = members[position].member
        ImageLoader.getInstance().load(context, holder.avatar, member?.avatar_url)
        holder.nickname.text = member?.nickname
        val canInvite = type == TYPE_ONLINE && member?.id != null && member.id != ExtCurrentMember.uid()
        holder.button.visibility = if (canInvite) View.VISIBLE else View.GONE
        holder.button.text = INVITE_MIC
        holder.button.setOnClickListener { listener?.onButtonClick(holder.button.text.toString(), holder.bindingAdapterPosition) }
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }

    companion object {
        private const val TYPE_ONLINE = 0
        const val INVITE_MIC = "邀请上麦"
    }
}
