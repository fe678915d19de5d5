/*
 * Lists age labels and colours the selected ones, reporting clicks to an AgeSelectListener. The
 * owner sets items and selectedIndex directly. A click passes selectedIndex as the ageRange
 * argument and the clicked position as ageChoose.
 */
package ui.login.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.login.bean.AgeChooseBean
import com.daltavia.utils.VestAppUtils
import ui.binding.AgeChooseItemBinding
import me.daltavia.R
import viewholder.AgeChooseViewHolder

/**
 * 年龄选择列表适配器
 */
class AgeChooseAdapter : RecyclerView.Adapter<AgeChooseViewHolder>() {

    var items: ArrayList<AgeChooseBean> = ArrayList()
    var selectedIndex: Int = -1

    private var callback: AgeSelectListener? = null

    fun setCallback(callback: AgeSelectListener?) {
        this.callback = callback
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AgeChooseViewHolder, position: Int) {
        val data = items[position]
        val itemBinding = AgeChooseItemBinding.bind(holder.itemView)

        itemBinding.tvAge.text = data.age
        itemBinding.tvAge.textSize = 14f

        // The selected colour depends on VestAppUtils.isVestBuild; unselected labels always use
        // one colour.
        if (data.select) {
            val colorRes = if (VestAppUtils.isVestBuild()) {
                R.color.age_choose_selected_vest
            } else {
                R.color.age_choose_selected
            }
            itemBinding.tvAge.setTextColor(
                itemBinding.root.context.resources.getColor(colorRes)
            )
        } else {
            itemBinding.tvAge.setTextColor(
                itemBinding.root.context.resources.getColor(R.color.age_choose_unselected)
            )
        }

        // selectedIndex is read at click time, not bind time, so changing it later affects rows
        // already shown.
        itemBinding.root.setOnClickListener {
            callback?.onAgeSelected(selectedIndex, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeChooseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AgeChooseItemBinding.inflate(inflater, parent, false)
        return AgeChooseViewHolder(binding.root)
    }

    interface AgeSelectListener {
        fun onAgeSelected(ageRange: Int, ageChoose: Int)
    }
}
