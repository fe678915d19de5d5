/*
 * The VIP products screen (buy VIP), opened from the me pages and JumpUtils.gotoBuyVip with an
 * "action_from" extra when no buy-VIP web page is configured. As the VIP center dialog does, it
 * lists the VIP plans (VipViewModel / VipProductAdapter, the auto-renew plans first for members
 * who may take them), marks the chosen one and its pay method (auto-renew, Alipay or WeChat, with
 * Alipay's note), and pays for the chosen plan through PayLauncher.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.base.view.vip.BuyVipPaySelectDialog
import com.daltavia.ui.base.view.vip.VipProductAdapter
import com.daltavia.ui.base.view.vip.VipViewModel
import com.daltavia.ui.me.bean.Order
import com.daltavia.ui.pay.bean.Product
import com.daltavia.ui.pay.module.bean.PayData
import kotlinx.coroutines.launch
import me.daltavia.R
import vippay.PayLauncher

class ProductVipsActivity : AppCompatActivity() {

    private val vipViewModel by viewModels<VipViewModel>()
    private var actionFrom: String? = null

    /** The plans the page lists. */
    var adapter: VipProductAdapter? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_vips)
        actionFrom = intent.getStringExtra("action_from")
        requireViewById<View>(R.id.tv_vip_back).setOnClickListener { finish() }
        val list = requireViewById<RecyclerView>(R.id.rv_vip_products)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val productAdapter = VipProductAdapter(this, object : VipProductAdapter.OnProductClickListener {
            override fun onProductClick(product: Product, position: Int) {
                vipViewModel.selectProductItem(product)
            }
        })
        list.adapter = productAdapter
        adapter = productAdapter
        requireViewById<View>(R.id.ll_vip_pay_method).setOnClickListener {
            BuyVipPaySelectDialog(this, vipViewModel.payMethod.value?.payModel ?: 2) {
                vipViewModel.onPayModelSelected(it)
            }.show()
        }
        requireViewById<View>(R.id.btn_buy_vip).setOnClickListener {
            vipViewModel.productList.value?.firstOrNull { it.checkItem }?.let { pay(it) }
        }
        observeViewModel(productAdapter)
        val params = HashMap<String, String>()
        params["category"] = "withhold"
        actionFrom?.takeIf { it.isNotEmpty() }?.let { params["action_from"] = it }
        vipViewModel.loadProducts(params)
    }

    private fun observeViewModel(productAdapter: VipProductAdapter) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vipViewModel.productList.collect { products ->
                        if (products == null) return@collect
                        productAdapter.submitList(products)
                        val selected = products.firstOrNull { it.checkItem }
                        requireViewById<TextView>(R.id.tv_vip_product_title).apply {
                            text = selected?.title
                            visibility = if (selected?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
                launch {
                    vipViewModel.payMethod.collect { payMethod ->
                        if (payMethod == null) return@collect
                        val wechat = payMethod.payModel == 3
                        requireViewById<ImageView>(R.id.iv_vip_pay_icon)
                            .setImageResource(if (wechat) R.drawable.ic_pay_wechat else R.drawable.ic_pay_alipay)
                        requireViewById<TextView>(R.id.tv_vip_pay_method).text = when (payMethod.payModel) {
                            1 -> "支付宝自动续费"
                            3 -> "微信支付"
                            else -> "支付宝支付"
                        }
                        requireViewById<TextView>(R.id.tv_vip_ali_tip).apply {
                            text = payMethod.aliOperationTip
                            visibility = if (wechat || payMethod.aliOperationTip.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun pay(product: Product) {
        if (vipViewModel.payMethod.value?.payModel == 3) {
            PayLauncher.startWechatPay(this, product.id, PayData.PayResultType.PayResultActivity)
        } else {
            val payType = if (product.isAutoProduct) Order.AGREEMENT_MODE else Order.PAY_MODE
            PayLauncher.startAliPay(this, product.id, PayData.PayResultType.PayResultActivity, payType, null, true, actionFrom)
        }
    }
}
