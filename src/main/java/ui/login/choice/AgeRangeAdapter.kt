/*
 * Binds a list of age ranges and hands each row holder its bean, its position and the shared
 * AgeSelectListener, the same listener type AgeChooseAdapter uses.
 */
package ui.login.choice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.login.bean.AgeRangeBean
import me.daltavia.R
import viewholder.AgeRangeChooseViewHolder

class AgeRangeAdapter(var data: ArrayList<AgeRangeBean>) :
    RecyclerView.Adapter<AgeRangeChooseViewHolder>() {

    var callback: AgeChooseAdapter.AgeSelectListener? = null

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: AgeRangeChooseViewHolder, position: Int) {
        holder.bind(data[position], position)
        // The listener is set on every bind, so a callback assigned after rows appear reaches them
        // only on rebind.
        holder.setListener(callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeRangeChooseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_age_range_choose, parent, false)
        return AgeRangeChooseViewHolder(view)
    }
}
