/*
 * Shows a fixed list of rose products in a RecyclerView through data-bound rows. onBindViewHolder
 * hands each Product to the binding and wires both the row and its buy button to the same listener
 * callback. Each click is also reported to the tracking helper. The listener is optional and is
 * set afterwards through setItemClickListener.
 */
package app.pay.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.pay.bean.Product
import me.daltavia.databinding.DaltaviaItemProductRoses1Binding

class ProductRosesAdapter(
    private var data: List<Product>
) : RecyclerView.Adapter<ProductRosesAdapter.ProductRosesVH>() {

    private var itemClickListener: OnProductClickListener? = null

    @SensorsDataInstrumented
    private fun onRosesClick(position: Int, view: View) {
        // With no listener set, the click is only tracked.
        itemClickListener?.onProductClick(data[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBuyClick(position: Int, view: View) {
        itemClickListener?.onProductClick(data[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ProductRosesVH, position: Int) {
        holder.binding.model = data[position]
        // Applies the new model at once, so a recycled row shows this product immediately rather
        // than keeping the previous one until the next frame.
        holder.binding.executePendingBindings()
        holder.binding.itemProductsLayout.setOnClickListener {
            onRosesClick(position, it)
        }
        holder.binding.daltaviaRosesBuyBtn.setOnClickListener {
            onBuyClick(position, it)
        }
        // OR-ing in the strike-through flag keeps the original price struck through on every
        // rebind without altering the other paint flags.
        holder.binding.daltaviaRosesOriginPriceTv.paintFlags =
            holder.binding.daltaviaRosesOriginPriceTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * The view type is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(container: ViewGroup, type: Int): ProductRosesVH {
        return ProductRosesVH(
            DaltaviaItemProductRoses1Binding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
        )
    }

    fun setItemClickListener(listener: OnProductClickListener?) {
        this.itemClickListener = listener
    }

    interface OnProductClickListener {
        fun onProductClick(product: Product)
    }

    class ProductRosesVH(
        var binding: DaltaviaItemProductRoses1Binding
    ) : RecyclerView.ViewHolder(binding.root)
}
