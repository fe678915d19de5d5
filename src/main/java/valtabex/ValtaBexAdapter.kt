/*
 * Shows reward results in a RecyclerView, where each row is either a title line or a nickname with
 * a rose count. Rows inflate from the result-list item binding. Each ResultViewHolder sets the
 * visibility of every view for its item, because recycled views keep the state of the item they
 * showed before. updateResults replaces the backing list and redraws every row.
 */
package valtabex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.live.base.databinding.ItemValtaBexResultListBinding
import com.obrovan.core.liveroom.ui.valtabex.bean.ValtaBexBagResults

class ValtaBexAdapter(
    val context: Context,
    val dataList: MutableList<ValtaBexBagResults.ResultBean>
): RecyclerView.Adapter<ValtaBexAdapter.ResultViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        // Guards against a position past the end of the list; such a row keeps whatever content it
        // showed before.
        if (position < dataList.size) {
            holder.bind(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val binding = ItemValtaBexResultListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ResultViewHolder(binding)
    }

    inner class ResultViewHolder(val binding: ItemValtaBexResultListBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(data: ValtaBexBagResults.ResultBean) {

            if (data.is_titile) {
                binding.tvNickname.visibility = View.GONE
                binding.ivRose.visibility = View.GONE
                binding.tvRose.visibility = View.GONE

                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = data.getTitle_text()
            } else {
                binding.tvTitle.visibility = View.GONE

                binding.tvNickname.visibility = View.VISIBLE
                binding.ivRose.visibility = View.VISIBLE
                binding.tvRose.visibility = View.VISIBLE

                binding.tvNickname.text = data.getName()
                // A null rose count shows empty text instead of the text null.
                binding.tvRose.text = data.getRose_num()?.toString() ?: ""

            }
        }

    }

    fun updateResults(resultList: List<ValtaBexBagResults.ResultBean>){
        // dataList is the same list handed to the constructor, so clearing it also empties the
        // caller's list.
        dataList.clear()
        dataList.addAll(resultList)
        notifyDataSetChanged()
    }

}
