/*
 * Gift images of a first-pay package in a grid: each cell is itemWidth x itemHeight px, with
 * horizontalGap / verticalGap px around it.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader

/**
 * Shows a list of image strings submitted through ListAdapter, which diffs each new list against
 * the old one. Each string goes to ImageLoader when its cell is bound. Cells are bare ImageViews
 * built in code, so no layout is inflated.
 */
class ProductListAdapter(
    private val itemWidth: Int,
    private val itemHeight: Int,
    private val horizontalGap: Int,
    private val verticalGap: Int,
) : ListAdapter<String, ProductListAdapter.GiftHolder>(DIFF) {

    /**
     * The holder's whole item view is the ImageView.
     */
    class GiftHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder {
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = RecyclerView.LayoutParams(itemWidth, itemHeight).apply {
                // Each side gets half a gap, so two neighbours add up to a full gap. For example,
                // horizontalGap 10 gives 5 px per side: 10 px between cells and 5 px at the edges.
                // With an odd gap, 7 gives 3 per side, because of integer division.
                setMargins(horizontalGap / 2, verticalGap / 2, horizontalGap / 2, verticalGap / 2)
            }
        }
        return GiftHolder(image)
    }

    override fun onBindViewHolder(holder: GiftHolder, position: Int) {
        ImageLoader.loadImage(holder.image, getItem(position))
    }

    companion object {
        /**
         * Strings are compared by equality for both identity and contents, so a changed string
         * counts as a removal plus an insertion.
         */
        private val DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
