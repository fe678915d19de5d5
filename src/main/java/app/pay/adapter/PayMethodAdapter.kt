/*
 * Lists payment methods, each with an icon, a name, optional tip text and a selected marker, and
 * keeps one selected index. A tap sets that index and redraws all rows. The OnSelectedListener is
 * called while the selected row is being bound, so it fires on every bind of that row, not only on
 * taps. When collapsed is true, at most the first method is shown.
 */
package app.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.ui.pay.bean.PayMethod
import com.daltavia.ui.pay.bean.Product
import util.StringUtils
import image.ImageLoader
import kotlin.math.min
import me.daltavia.R
import ui.binding.ItemPayMethodBinding

class PayMethodAdapter(
    private var context: Context?,
    var list: ArrayList<PayMethod>,
    private var listener: OnSelectedListener?,
    private var ali_btn: String?,
    private var wechat_btn: String?
) : RecyclerView.Adapter<PayMethodAdapter.PayMethodHolder>() {

    /**
     * Index into list. setSelectedPosition changes it without a redraw or a callback.
     */
    private var selectedIndex = 0

    private var selectedProduct: Product? = null

    /**
     * Only getItemCount reads this, so after changing it the caller must notify the adapter for
     * the row count to update.
     */
    var collapsed = false

    override fun onBindViewHolder(holder: PayMethodHolder, position: Int) {
        with(holder.binding) {
            ivIcon.setImageResource(list[position].icon_id)
            tvName.text = list[position].name
            // The position is captured when the row is bound. notifyDataSetChanged rebinds every
            // row, and rebinding the newly selected row is what reports it to the listener.
            layoutItem.setOnClickListener {
                selectedIndex = position
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // Because the listener runs during binding, it runs again each time the selected row
            // is rebound, for example on scroll or on any notify.
            if (selectedIndex == position) {
                ImageLoader.loadRes(ivSelected, R.drawable.z9)
                if (listener != null) {
                    listener!!.onSelected(list[position])
                }
            } else {
                ImageLoader.loadRes(ivSelected, R.drawable.a9)
            }
            // 支付方式描述展示
            if (!StringUtils.isEmpty(list[position].aliPayTips)) {
                tvAliPayTips.visibility = View.VISIBLE
                tvAliPayTips.text = list[position].aliPayTips
            } else {
                tvAliPayTips.visibility = View.GONE
            }
        }
    }

    /**
     * An empty list gives 0 either way. With 3 methods, collapsed shows 1.
     */
    override fun getItemCount(): Int = if (collapsed) min(1, list.size) else list.size

    /**
     * Inflates with the constructor's context rather than parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodHolder =
        PayMethodHolder(ItemPayMethodBinding.inflate(LayoutInflater.from(context), parent, false))

    fun setAliBtn(ali_btn: String?) {
        this.ali_btn = ali_btn
    }

    fun setProduct(payMethod: Product?) {
        selectedProduct = payMethod
    }

    fun setSelectedPosition(position: Int) {
        selectedIndex = position
    }

    fun setWechatBtn(wechat_btn: String?) {
        this.wechat_btn = wechat_btn
    }

    interface OnSelectedListener {
        fun onSelected(payMethod: PayMethod?)
    }

    class PayMethodHolder(val binding: ItemPayMethodBinding) : RecyclerView.ViewHolder(binding.root)
}
