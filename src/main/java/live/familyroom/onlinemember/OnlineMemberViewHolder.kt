/*
 * Fills one member row with a circular avatar, nickname and info text, and hides or shows the
 * select button according to the flag the adapter passed in. The toggle changes the bean's
 * isSelected in place, so the state survives recycling and the adapter can read it back from its
 * data. Both click listeners are set again on every bind, so a recycled view reports the bean it
 * now shows.
 */
package live.familyroom.onlinemember

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familyroom.base.R
import com.daltavia.feature.live.familyroom.base.bean.OnlineMemberBean
import com.daltavia.feature.live.familyroom.base.databinding.ItemOnlineMemberBinding
import image.ImageLoader

class OnlineMemberViewHolder(
    private val binding: ItemOnlineMemberBinding,
    private val isSelected: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: OnlineMemberBean,
        showDivider: Boolean,
        onClickItem: (item: OnlineMemberBean) -> Unit,
        onClickSelected: (item: OnlineMemberBean) -> Unit
    ) {
        ImageLoader.loadImage(binding.avatar, item.avatar, isCircle = true)
        binding.nickname.text = item.nickname
        binding.info.text = item.info
        // 显示选择按钮
        if (isSelected) {
            binding.btnSelected.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden button takes up no space in the row.
            binding.btnSelected.visibility = View.GONE
        }

        // 刷新选择按钮图标
        updateSelectIcon(item.isSelected, binding.btnSelected)

        // 单击选择按钮
        binding.btnSelected.setOnClickListener {
            // The bean is changed before the callback, so the adapter's filter already sees the
            // new state.
            item.isSelected = !item.isSelected
            updateSelectIcon(item.isSelected, binding.btnSelected)
            onClickSelected.invoke(item)
        }

        // 显示分割线
        binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // 单击Item
        binding.root.setOnClickListener {
            onClickItem.invoke(item)
        }
    }

    /**
     * 更新 选择按钮状态
     */
    fun updateSelectIcon(select: Boolean, btnSelected: ImageView) {
        // The icon comes only from the boolean, so callers must pass the bean's current
        // isSelected.
        if (select) {
            btnSelected.setImageResource(R.drawable.ic_online_member_selected)
        } else {
            btnSelected.setImageResource(R.drawable.ic_online_member_unselected)
        }
    }
}
