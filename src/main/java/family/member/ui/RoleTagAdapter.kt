/*
 * Shows one row per Triple entry. first supplies the avatar image, second the role tag text and, by
 * matching fixed strings, its background colour, and third the target_id sent to the member detail
 * route when the avatar is tapped. setData empties the list given at construction, refills it and
 * redraws all rows.
 */
package family.member.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familymanage.StringHelper
import databinding.RoleTagItemBinding
import image.ImageLoader
import log.Logger2
import router.Router

class RoleTagAdapter(val context: Context, private var items: ArrayList<Triple<String, String, String>>?) :
    RecyclerView.Adapter<RoleTagAdapter.RoleTagViewHolder>() {
    val TAG = RoleTagAdapter::class.java.simpleName
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RoleTagViewHolder, position: Int) {
        ImageLoader.loadImage(holder.binding.avatar, items?.get(position)?.first, circleCrop = true)
        holder.binding.roleTag.text = items?.get(position)?.second
        // Colours match on the exact tag text and reuse the StringHelper colours that
        // RoleMemberAdapter picks by numeric role code. Any other text sets no background colour.
        when (items?.get(position)?.second) {
            "家族长" -> holder.binding.roleTag.setNormalBackgroundColor(ContextCompat.getColor(context,StringHelper.patriarchColor))
            "副族长" -> holder.binding.roleTag.setNormalBackgroundColor(ContextCompat.getColor(context,StringHelper.vicePatriarchColor))
            "主持人" -> holder.binding.roleTag.setNormalBackgroundColor(ContextCompat.getColor(context,StringHelper.hostColor))
            "小姐姐" -> holder.binding.roleTag.setNormalBackgroundColor(ContextCompat.getColor(context,StringHelper.missColor))
            "小哥哥" -> holder.binding.roleTag.setNormalBackgroundColor(ContextCompat.getColor(context,StringHelper.misterColor))
        }
        holder.binding.avatar.setOnClickListener {
            // The entry is looked up by the position captured during this bind.
            Router.build("/member/detail").withParam("target_id", items?.get(position)?.third).navigate()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleTagViewHolder {
        val binding: RoleTagItemBinding =
            RoleTagItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RoleTagViewHolder(binding)
    }

    inner class RoleTagViewHolder(val binding: RoleTagItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The lint suppression covers the full redraw below. With a null items list, clear and addAll
     * are both skipped, so the adapter keeps showing nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(members: List<Triple<String, String, String>>) {
        Logger2.log(TAG,"setData ::" + members.size)
        items?.clear()
        items?.addAll(members)
        notifyDataSetChanged()
    }
}
