/*
 * Shows a list of base-info entries, each row a title and description pair, using a single row
 * type. Assigning beans replaces the whole list and redraws every row.
 */
package member.detail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.galtenix.member_detail.model.BaseInfoMiYouVestBean
import me.daltavia.R

class BaseInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so reassigning the list, not mutating it, is what
     * updates the screen.
     */
    var beans: List<BaseInfoMiYouVestBean?> = ArrayList()
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.spk, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseInfoViewHolder -> {
                // A null bean or null field renders as an empty string rather than leaving the
                // recycled row's old text.
                holder.titleView.text = beans[position]?.title ?: ""
                holder.descView.text = beans[position]?.desc ?: ""
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    class BaseInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: StateTextView = view.findViewById<View>(R.id.OR) as StateTextView
        val descView: StateTextView = view.findViewById<View>(R.id.nP) as StateTextView
    }
}
