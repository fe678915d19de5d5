/*
 * Shows family members and section headers in one RecyclerView, choosing each row's layout from
 * the runtime type of its list entry. getItemViewType separates FamilyMember entries from
 * everything else, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it
 * in. The adapter shares the caller's members list: setMembers refills that same list in place and
 * redraws every row, and getMembers returns it to MemberActionListener callers.
 */
package family.member.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familymanage.bean.FamilyMember
import databinding.MemberItemBinding
import databinding.SectionItemBinding
import image.ImageLoader
import listener.MemberActionListener
import router.Router
import section.SectionItem

class MemberListAdapter(
    val context: Context,
    val myRole: Int,
    private val members: ArrayList<Any>?,
    private val onMoreListener: (View, String, String, Int, MemberItemBinding) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), MemberActionListener {
    /**
     * Member rows use 0 and section rows use 1. onCreateViewHolder treats any type other than
     * memberViewType as a section row.
     */
    private var memberViewType = 0
    val sectionViewType = 1

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a FamilyMember, such as a SectionItem, gets the section type.
        return if (members?.get(position) is FamilyMember) memberViewType else sectionViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MemberViewHolder) {
            val member = members?.get(position) as? FamilyMember
            ImageLoader.loadImage(holder.binding.avatar, member?.avatar_url, circleCrop = true)
            holder.binding.nickname.text = member?.nickname
            holder.binding.score.text = member?.score

            // Only role code 1 shows the more button, and never on adapter position 1. With myRole
            // 1, positions 0 and 2 show it and position 1 hides it. Every other role hides it on
            // all rows.
            when (myRole) {
                1 -> {
                    if (position == 1) {
                        holder.binding.more.visibility = View.GONE
                    } else {
                        holder.binding.more.visibility = View.VISIBLE
                    }
                }

                else -> holder.binding.more.visibility = View.GONE
            }
            holder.binding.more.setOnClickListener {
                // Missing member fields fall back to empty strings and role 0, so the callback
                // always gets non-null values. The row binding is passed along so the callback can
                // change that row's views.
                onMoreListener(it, member?.member_id.orEmpty(), member?.nickname.orEmpty(), member?.role?:0, holder.binding)
            }
            holder.binding.avatar.setOnClickListener {
                   Router.build("/member/detail").withParam("target_id", member?.member_id).navigate()
            }
        } else {
            val sectionItem = members?.get(position) as? SectionItem
            // This cast depends on onCreateViewHolder creating a SectionViewHolder for every type
            // other than memberViewType.
            val holder = holder as SectionViewHolder
            holder.binding.title.text = sectionItem?.title
            holder.binding.subtitle.text = sectionItem?.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == memberViewType) {
            val bindMember: MemberItemBinding = MemberItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            MemberViewHolder(bindMember)
        } else {
            val bindOther: SectionItemBinding = SectionItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            SectionViewHolder(bindOther)
        }
    }

    internal inner class MemberViewHolder(val binding: MemberItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    internal inner class SectionViewHolder(val binding: SectionItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    override fun getMembers(): List<Any> {
        /**
         * With no backing list, a new empty list is returned instead of null.
         */
        return members ?: ArrayList()
    }

    fun setMembers(members: ArrayList<Any>) {
        // If the adapter was built with a null list, both calls do nothing and the rows stay empty
        // after the redraw.
        this.members?.clear()
        this.members?.addAll(members)
        notifyDataSetChanged()
    }
}
