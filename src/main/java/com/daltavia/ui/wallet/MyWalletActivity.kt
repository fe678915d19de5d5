/*
 * The member's wallet (the me pages, a message's wallet link, /schema/my_wallet): the balance the
 * member may withdraw and the money still being paid out (GET v2/wallets.json), the bill entry
 * (BillDetailActivity, opened from the wallet) and the withdraw button, which reads the current
 * withdrawal and the certified name (GET v3/cash_requests/preview, v2/zhima_certifications) and
 * opens the Alipay binding page (BundlingActivity) with them.
 */
package com.daltavia.ui.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import com.daltavia.ui.me.bean.ZhimaCertifications
import com.daltavia.ui.wallet.model.Bill
import com.daltavia.ui.wallet.model.CashPreview
import me.daltavia.R
import money.MoneyFormatter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the member's wallet and starts a withdrawal. Each resume fetches the wallet again
 * (getWallets); the answer is stored in bill and written to the balance and paying-out views, and
 * an error goes to ApiResultHandler. The withdraw button runs two requests in order: the cash
 * preview first, and only after it succeeds, the certification. Both results then go to
 * BundlingActivity as extras. The wallet and binding steps check isFinishing or isDestroyed before
 * touching the screen, because an answer can arrive after the screen has gone.
 */
class MyWalletActivity : AppCompatActivity() {

    /** The wallet as the server last gave it; null until it has answered. */
    var bill: Bill? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_wallet)
        requireViewById<TextView>(R.id.txt_title).text = "我的钱包"
        requireViewById<View>(R.id.btn_back).apply {
            visibility = View.VISIBLE
            setOnClickListener { finish() }
        }
        requireViewById<TextView>(R.id.txt_right).apply {
            text = "账单"
            setOnClickListener {
                startActivity(Intent(this@MyWalletActivity, BillDetailActivity::class.java).putExtra("bill_from_wallet", true))
            }
        }
        requireViewById<View>(R.id.btn_wallet_withdraw).setOnClickListener { openWithdraw() }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate means the balance is fetched again whenever the
        // member returns, for example from the bill or binding page.
        loadWallet()
    }

    private fun loadWallet() {
        ApiResultHandler.getAppealService().getWallets().enqueue(object : Callback<Bill> {
            override fun onResponse(call: Call<Bill>, response: Response<Bill>) {
                // The body is read on the callback's thread. The views are touched only inside
                // runOnUiThread.
                val body = response.body()
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    // A successful response with a null body is handed to handleResponse too. The
                    // views keep what they showed before.
                    if (response.isSuccessful && body != null) showWallet(body) else ApiResultHandler.handleResponse(this@MyWalletActivity, response)
                }
            }

            override fun onFailure(call: Call<Bill>, t: Throwable) {
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    ApiResultHandler.showExceptionToast(this@MyWalletActivity, "请求失败", t)
                }
            }
        })
    }

    private fun showWallet(wallet: Bill) {
        bill = wallet
        // avaliable is in fen (see Bill), and MoneyFormatter formats it. The safe calls skip a
        // view the layout lacks.
        findViewById<TextView>(R.id.tv_wallet_balance)?.text = MoneyFormatter.format(wallet.avaliable)
        findViewById<TextView>(R.id.tv_wallet_processing)?.apply {
            text = "打款中 ${MoneyFormatter.format(wallet.processing_money)} 元"
            // The paying-out line shows only while processing_money is above zero; with 0 it is
            // hidden.
            visibility = if (wallet.processing_money > 0) View.VISIBLE else View.GONE
        }
    }

    /** Reads the withdrawal and the certified name, then opens the binding page with both. */
    private fun openWithdraw() {
        val service = ApiResultHandler.getAppealService()
        service.getCashPreview(null).enqueue(object : Callback<CashPreview> {
            override fun onResponse(call: Call<CashPreview>, response: Response<CashPreview>) {
                val preview = response.body()
                // When the preview fails, the certification is never requested and the binding
                // page does not open.
                if (!response.isSuccessful) {
                    runOnUiThread {
                        if (isFinishing || isDestroyed) return@runOnUiThread
                        ApiResultHandler.handleResponse(this@MyWalletActivity, response)
                    }
                    return
                }
                // preview can still be null here if a successful answer had no body, and it is
                // passed on as null.
                service.getZhimaCertifications().enqueue(object : Callback<ZhimaCertifications> {
                    override fun onResponse(call: Call<ZhimaCertifications>, response: Response<ZhimaCertifications>) =
                        startBinding(preview, response.body())

                    // A failed certification request still opens the binding page, with a null
                    // certification.
                    override fun onFailure(call: Call<ZhimaCertifications>, t: Throwable) = startBinding(preview, null)
                })
            }

            override fun onFailure(call: Call<CashPreview>, t: Throwable) {
                runOnUiThread { ApiResultHandler.showExceptionToast(this@MyWalletActivity, "请求失败", t) }
            }
        })
    }

    private fun startBinding(preview: CashPreview?, certification: ZhimaCertifications?) = runOnUiThread {
        if (isFinishing || isDestroyed) return@runOnUiThread
        // The extra keys, including the capitals in zhima_Certifications, must match what
        // BundlingActivity reads.
        startActivity(
            Intent(this, BundlingActivity::class.java)
                .putExtra("cash_preview", preview)
                .putExtra("zhima_Certifications", certification)
        )
    }
}
