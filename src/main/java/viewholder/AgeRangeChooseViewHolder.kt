/*
 * A row of AgeRangeAdapter: shows an age range, marked when picked; a tap reports the row's
 * position as the range to the listener (ageChoose -1: no single age).
 */
package viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.login.bean.AgeRangeBean
import me.daltavia.R
import ui.login.choice.AgeChooseAdapter

class AgeRangeChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val tvRange = itemView.findViewById<View>(R.id.tv_range) as TextView
    private var position = -1
    private var listener: AgeChooseAdapter.AgeSelectListener? = null

    init {
        itemView.setOnClickListener { listener?.onAgeSelected(position, -1) }
    }

    fun bind(bean: AgeRangeBean, position: Int) {
        this.position = position
        tvRange.text = bean.range
        tvRange.isSelected = bean.select
    }

    fun setListener(listener: AgeChooseAdapter.AgeSelectListener?) {
        this.listener = listener
    }
}
