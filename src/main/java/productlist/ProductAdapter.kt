/*
 * Shows a list of Product rows in a RecyclerView. The row layout depends on which app variant
 * VestAppUtils reports. Each holder binds its product through data binding and strikes through the
 * price text. Clicks on either the container or the buy button go to the listener with that row's
 * product.
 */
package productlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.pay.adapter.ProductRosesAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.pay.bean.Product
import com.daltavia.utils.VestAppUtils
import me.daltavia.R

class ProductAdapter(private var data: List<Product>) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * This is read when a click happens, not when the row is bound, so replacing it also affects
     * rows already on screen. When it is null, clicks are still tracked.
     */
    var listener: ProductRosesAdapter.OnProductClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        data[position].let { product ->
            holder.bind(product)
            // Both views report the same product. Views that are missing from the chosen layout
            // are null and get no handler.
            holder.container?.setOnClickListener {
                listener?.onProductClick(product)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder.buyButton?.setOnClickListener {
                listener?.onProductClick(product)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * The view type is ignored, so every row uses the single layout chosen for the current app
     * variant.
     */
    override fun onCreateViewHolder(container: ViewGroup, type: Int): ProductViewHolder =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container.context), getLayoutResId(container), container, false
        ).let {
            ProductViewHolder(it)
        }

    /**
     * Checks run in order and the first true one wins. Any variant not listed falls back to the
     * same layout as Shunban.
     */
    fun getLayoutResId(parent: ViewGroup?): Int {
        return when {
            VestAppUtils.isXianbanApp() -> R.layout.q4
            VestAppUtils.isSihuaApp() -> R.layout.v
            VestAppUtils.isShujianApp() -> R.layout.szz
            VestAppUtils.isShunbanApp() -> R.layout.n
            VestAppUtils.isYuanhuaApp() -> R.layout.v9
            VestAppUtils.isYouxianApp() -> R.layout.V8
            VestAppUtils.isYouyuApp() -> R.layout.i9
            VestAppUtils.isOrangeMeetApp() -> R.layout.sya
            VestAppUtils.isGuyouApp() -> R.layout.smz
            VestAppUtils.isQianyuApp() -> R.layout.syp
            else -> R.layout.n
        }
    }

    class ProductViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * findViewById returns null when the inflated layout lacks that id, so these stay nullable
         * and bind skips them.
         */
        val container: View? = binding.root.findViewById(R.id.V8)
        val priceView: TextView? = binding.root.findViewById(R.id.gg0)
        val buyButton: Button? = binding.root.findViewById(R.id.eg0)
        /**
         * The flag is ORed in, so the price keeps its other paint flags, and binding a recycled
         * holder again sets it harmlessly.
         */
        fun bind(model: Product) {
            // Runs the pending bindings at once, so the row shows the new product before it is
            // drawn rather than on a later frame.
            binding.setVariable(2, model)
            binding.executePendingBindings()
            // 删除线
            priceView?.paintFlags = priceView.paintFlags or 0x10
        }
    }
}
