/*
 * Shows a list of online members, binding each bean to an OnlineMemberViewHolder and passing row
 * clicks and select-button toggles to two optional callbacks. The holder flips a bean's isSelected
 * itself and then calls back. The adapter then rebuilds the names of all selected beans from the
 * shared data list, passes them to onSelectionChangedListener and stores them in selectedNames.
 * The constructor's isSelected flag only decides whether rows show a select button.
 */
package live.familyroom.onlinemember

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.familyroom.base.R
import com.daltavia.feature.live.familyroom.base.bean.OnlineMemberBean
import com.daltavia.feature.live.familyroom.base.databinding.ItemOnlineMemberBinding

class OnlineMemberAdapter(
    private val data: List<OnlineMemberBean>,
    private val isSelected: Boolean
) : RecyclerView.Adapter<OnlineMemberViewHolder>() {

    var onItemClickListener: ((item: OnlineMemberBean) -> Unit)? = null
    var onSelectionChangedListener: ((selectedIds: List<String>) -> Unit)? = null

    /**
     * 获取已选择成员的 name 列表
     */
    var selectedNames: List<String> = data.filter { it.isSelected }.map { it.name }
        private set

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OnlineMemberViewHolder, position: Int) {
        val item = data[position]
        // The last row hides its divider: with 3 items, rows 0 and 1 show one and row 2 does not.
        val showDivider = position != itemCount - 1
        holder.bind(item, showDivider, ::dispatchItemClick) { bean ->
            dispatchSelectionChange(bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineMemberViewHolder {
        val binding = DataBindingUtil.inflate<ItemOnlineMemberBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_online_member,
            parent,
            false
        )!!
        return OnlineMemberViewHolder(binding, isSelected)
    }

    /**
     * 单击某一项
     */
    private fun dispatchItemClick(item: OnlineMemberBean) {
        onItemClickListener?.invoke(item)
    }

    /**
     * 选中状态发生改变
     */
    private fun dispatchSelectionChange(item: OnlineMemberBean) {
        val selectedList = data.filter { it.isSelected }.map { it.name }
        // The listener runs before selectedNames is reassigned, so inside it selectedNames still
        // holds the previous list.
        onSelectionChangedListener?.invoke(selectedList)
        selectedNames = selectedList
    }
}
