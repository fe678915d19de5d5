/*
 * Renders price tabs as TextViews built in code, and styles the checked tab with bold text, its
 * own color and its own background. DIFF_CALLBACK treats tabs with equal text as the same item and
 * rebinds them only when the text or the checked flag changes. The adapter never sets checked
 * itself: a click on an unchecked tab only reports its current adapter position to the listener
 * from setOnTabClickListener. The caller is expected to submit a new list with updated flags.
 */
package app.pay.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.utils.click
import com.daltavia.ui.pay.bean.FirstPayPriceTabBean
import density.dp
import me.daltavia.R

class PriceTabAdapter :
    ListAdapter<FirstPayPriceTabBean, PriceTabAdapter.PriceTabHolder>(DIFF_CALLBACK) {

    class PriceTabHolder(val textView: TextView) :
        RecyclerView.ViewHolder(textView)


    /**
     * Defaults to a no-op until setOnTabClickListener replaces it.
     */
    private var tabClickListener: (position: Int) -> Unit = { }

    /**
     * There is no layout file: the holder's view is the TextView itself, so holder.itemView and
     * holder.textView are the same object.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceTabHolder {
        val context = parent.context
        val textView = TextView(context)
        textView.layoutParams = RecyclerView.LayoutParams(WRAP_CONTENT, 32.dp)
        textView.setPaddingRelative(
            12.dp,
            0.dp,
            12.dp,
            0.dp
        )
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return PriceTabHolder(textView = textView)
    }


    override fun onBindViewHolder(holder: PriceTabHolder, position: Int) {
        // The cast holds because onCreateViewHolder always sets RecyclerView.LayoutParams. The
        // margin is reset on every bind since holders move between positions, which gives 10dp
        // gaps between tabs and none before the first.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            layoutParams.marginStart = 0.dp
        } else {
            layoutParams.marginStart = 10.dp
        }

        val tab = getItem(position)
        val selected = tab.checked
        holder.textView.text = tab.text
        // Color, weight and background are all set in both branches, so a recycled holder never
        // keeps the previous tab's styling.
        if (selected) {
            holder.textView.setTextColor(SELECTED_TEXT_COLOR)
            holder.textView.paint.isFakeBoldText = true
            holder.itemView.setBackgroundResource(R.drawable.T2)
        } else {
            holder.textView.setTextColor(UNSELECTED_TEXT_COLOR)
            holder.textView.paint.isFakeBoldText = false
            holder.itemView.setBackgroundResource(R.drawable.U2)
        }


        holder.itemView.click {
            // Clicks on the tab that is already checked are ignored. tab is the bean from this
            // bind.
            if (!tab.checked) {
                tabClickListener.invoke(holder.bindingAdapterPosition)
            }
        }
    }


    fun setOnTabClickListener(listener: (position: Int) -> Unit) {
        tabClickListener = listener
    }


    companion object {
        private val SELECTED_TEXT_COLOR = Color.parseColor("#2D1106")
        private val UNSELECTED_TEXT_COLOR = Color.parseColor("#A62D1106")

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FirstPayPriceTabBean>() {
            override fun areItemsTheSame(
                oldItem: FirstPayPriceTabBean,
                newItem: FirstPayPriceTabBean
            ): Boolean {
                // Tabs are matched by text alone, so two tabs with the same text count as one item
                // to DiffUtil.
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(
                oldItem: FirstPayPriceTabBean,
                newItem: FirstPayPriceTabBean
            ): Boolean {
                return oldItem.text == newItem.text && oldItem.checked == newItem.checked
            }
        }
    }
}
