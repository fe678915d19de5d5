/*
 * The three-column card grid of a CP room list (vest_item_cp_room_grid): room picture and name,
 * owner's nickname and age, and, on the party hall tab (several modes), the family the room
 * belongs to. A tap on a card hands its room to the item click listener.
 */
package roomlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.home.bean.CPRoomBean
import com.daltavia.utils.ImageLoader
import me.daltavia.databinding.VestItemCpRoomGridBinding

class CPRoomListAdapter(val data: MutableList<CPRoomBean>) :
    RecyclerView.Adapter<CPRoomListAdapter.Holder>() {

    class Holder(val binding: VestItemCpRoomGridBinding) : RecyclerView.ViewHolder(binding.root)

    private var modes: List<Int> = emptyList()
    private var onItemClick: ((CPRoomBean) -> Unit)? = null

    /** The room modes the list shows; more than none marks the party hall tab. */
    fun updateModes(modes: List<Int>) {
        this.modes = modes
    }

    fun setOnItemClickListener(listener: (CPRoomBean) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(VestItemCpRoomGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val room = data[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.roomName.text = room.roomName
        binding.nickname.text = room.nickname
        binding.roomMemberAge.text = room.age?.toString().orEmpty()
        ImageLoader.getInstance().load(context, binding.roomAvatar, room.avatarUrl)
        val showFamily = modes.isNotEmpty() && !room.familyName.isNullOrEmpty()
        binding.roomFamily.visibility = if (showFamily) View.VISIBLE else View.GONE
        binding.roomFamilyAvatar.visibility = if (showFamily) View.VISIBLE else View.GONE
        if (showFamily) {
            binding.roomFamily.text = room.familyName
            ImageLoader.getInstance().load(context, binding.roomFamilyAvatar, room.familyAvatarUrl)
        }
        binding.root.setOnClickListener { onItemClick?.invoke(room) }
    }
}
