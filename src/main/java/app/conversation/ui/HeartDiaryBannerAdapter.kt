/*
 * Binds a list of diary entries to banner pages, each showing the category as the title and the
 * description as the content. The real item count goes to BannerPagerAdapter, and a click on any
 * page fires the one optional callback without passing any item data.
 */
package app.conversation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.adapter.BannerPagerAdapter
import callback.Action
import com.daltavia.ui.message.detail.diary.DiaryRollingItemBean
import me.daltavia.databinding.ItemHeartDiaryBannerViewBinding

class HeartDiaryBannerAdapter(
    private val diaries: List<DiaryRollingItemBean>,
    private val clickListener: Action<Unit>?
) : BannerPagerAdapter<HeartDiaryBannerAdapter.HeartDiaryBannerViewHolder>(diaries.size) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeartDiaryBannerViewHolder {
        return HeartDiaryBannerViewHolder(
            ItemHeartDiaryBannerViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HeartDiaryBannerViewHolder, position: Int) {
        // Position is wrapped by the list size, so page 7 of a three-item list shows index 1. An
        // empty list would make % divide by zero, so at least one diary is expected.
        val diary = diaries[position % diaries.size]
        if (position % diaries.size < diaries.size) {
            holder.binding.title.text = diary.category
            holder.binding.content.text = diary.desc
            holder.itemView.setOnClickListener {
                clickListener?.invoke()
            }
        }
    }

    class HeartDiaryBannerViewHolder(
        val binding: ItemHeartDiaryBannerViewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
