/*
 * Lists family members one row per FamilyMember, with role tag, online badge, avatar, nickname and
 * score, and loads them page by page. After construction, data only enters through addMembers:
 * page 0 replaces the list and redraws everything, while later pages append and announce only the
 * inserted range. onBindViewHolder reads each field from the shared list by position. It maps
 * numeric role and online codes to colours, texts and backgrounds from StringHelper and
 * DrawableHelper. Tapping the nickname or avatar opens the member detail route with that member's
 * id.
 */
package family.member.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familymanage.DrawableHelper
import com.daltavia.feature.live.familymanage.StringHelper
import com.daltavia.feature.live.familymanage.bean.FamilyMember
import databinding.RoleMemberItemBinding
import image.ImageLoader
import log.Logger2
import router.Router

class RoleMemberAdapter(val context: Context, val members: ArrayList<FamilyMember>?) :
    RecyclerView.Adapter<RoleMemberAdapter.RoleMemberViewHolder>() {
    /**
     * Log tag for Logger2 lines, taken from the class name.
     */
    val TAG = RoleMemberAdapter::class.java.simpleName
    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    fun addMembers(page :Int, dataList: ArrayList<FamilyMember>?) {
        // A null or empty page is ignored completely, so an empty page 0 does not clear the rows
        // already shown.
        if(dataList.isNullOrEmpty()) return
        Logger2.log(TAG, "addList page = $page  size = ${dataList.size}")
        if (page == 0) {
            members?.clear()
        }
        // insertStart is read after the page-0 clear but before addAll. For example, 20 rows plus
        // a page-1 batch of 10 gives insertStart 20, and positions 20 to 29 are announced.
        val insertStart = members?.size ?: 0
        members?.addAll(dataList)
        // Page 0 may have removed rows, so a range insert would not describe the change. The whole
        // dataset is redrawn instead.
        if (page == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(insertStart, dataList.size)
        }
    }

    override fun onBindViewHolder(holder: RoleMemberViewHolder, position: Int) {
        ImageLoader.loadImage(holder.binding.avatar, members?.get(position)?.avatar_url, circleCrop = true)
        holder.binding.roleName.text = members?.get(position)?.role_name
        holder.binding.nickname.text = members?.get(position)?.nickname
        holder.binding.score.text = members?.get(position)?.score

        // Nickname and avatar taps both look up the member at the position captured during this
        // bind and pass its member_id as target_id.
        holder.binding.nickname.setOnClickListener {
            Router.build("/member/detail").withParam("target_id", members?.get(position)?.member_id).navigate()
        }
        holder.binding.avatar.setOnClickListener {
            Router.build("/member/detail").withParam("target_id", members?.get(position)?.member_id).navigate()
        }
        // Role tag colour by role code
        when (members?.get(position)?.role) {
            // Role codes outside 1 to 5, including null, set no background colour here.
            1 -> holder.binding.roleName.setNormalBackgroundColor(
                ContextCompat.getColor(
                    context,
                    StringHelper.patriarchColor
                )
            )

            2 -> holder.binding.roleName.setNormalBackgroundColor(
                ContextCompat.getColor(
                    context,
                    StringHelper.vicePatriarchColor
                )
            )

            3 -> holder.binding.roleName.setNormalBackgroundColor(
                ContextCompat.getColor(
                    context,
                    StringHelper.hostColor
                )
            )

            4 -> holder.binding.roleName.setNormalBackgroundColor(
                ContextCompat.getColor(
                    context,
                    StringHelper.missColor
                )
            )

            5 -> holder.binding.roleName.setNormalBackgroundColor(
                ContextCompat.getColor(
                    context,
                    StringHelper.misterColor
                )
            )
        }
        // Online codes 1, 2, 4, 5 and 6 show the badge. Code 1 uses the online colour and
        // background. Codes 2, 4, 5 and 6 share the recently-online colour and background and
        // differ only in their text.
        when (members?.get(position)?.online) {
            1 -> {
                holder.binding.onlineStatus.visibility = View.VISIBLE
                holder.binding.onlineStatus.text = "在线"
                holder.binding.onlineStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        StringHelper.onlineColor
                    )
                )
                holder.binding.onlineStatus.setBackgroundResource(DrawableHelper.onlineBackground)
            }

            2 -> {
                holder.binding.onlineStatus.visibility = View.VISIBLE
                holder.binding.onlineStatus.text = "刚刚在线"
                holder.binding.onlineStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        StringHelper.recentlyOnlineColor
                    )
                )
                holder.binding.onlineStatus.setBackgroundResource(DrawableHelper.recentlyOnlineBackground)
            }

            // Code 3 hides the badge, the same as unknown or null codes in the else branch.
            3 -> holder.binding.onlineStatus.visibility = View.GONE
            4 -> {
                holder.binding.onlineStatus.visibility = View.VISIBLE
                holder.binding.onlineStatus.text = "今天在线"
                holder.binding.onlineStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        StringHelper.recentlyOnlineColor
                    )
                )
                holder.binding.onlineStatus.setBackgroundResource(DrawableHelper.recentlyOnlineBackground)
            }
            5 -> {
                holder.binding.onlineStatus.visibility = View.VISIBLE
                holder.binding.onlineStatus.text = "本周在线"
                holder.binding.onlineStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        StringHelper.recentlyOnlineColor
                    )
                )
                holder.binding.onlineStatus.setBackgroundResource(DrawableHelper.recentlyOnlineBackground)
            }
            6 -> {
                holder.binding.onlineStatus.visibility = View.VISIBLE
                holder.binding.onlineStatus.text = "昨天在线"
                holder.binding.onlineStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        StringHelper.recentlyOnlineColor
                    )
                )
                holder.binding.onlineStatus.setBackgroundResource(DrawableHelper.recentlyOnlineBackground)
            }
            else -> holder.binding.onlineStatus.visibility = View.GONE

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleMemberViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val binding: RoleMemberItemBinding =
            RoleMemberItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RoleMemberViewHolder(binding)
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach each row's views directly.
     */
    inner class RoleMemberViewHolder(val binding: RoleMemberItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
