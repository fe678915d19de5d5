/*
 * Auto-renewal management (VIP privileges page, extra pref_vip_expire_time): shows the VIP expiry
 * and a button to turn auto-renewal off. The button asks the server whether a retention offer is
 * due (RenewalStatusCallback shows the tip dialog, else the confirm dialog); the answer is sent as
 * cancel_auto_renewal's action (1 keeps auto-renewal, 2 turns it off).
 */
package com.daltavia.ui.pay

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.net.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AutoRenewalManagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val expire = intent?.getStringExtra("pref_vip_expire_time").orEmpty()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "会员到期时间：$expire" })
            addView(Button(context).apply {
                text = "关闭自动续费"
                setOnClickListener { requestRenewalStatus() }
            })
        })
    }

    fun requestRenewalStatus() {
        NetworkManager.createService(ApiService::class.java).getAutoRenewalStatus()
            .enqueue(RenewalStatusCallback(this))
    }

    fun autoRenewal(action: Int) {
        NetworkManager.createService(ApiService::class.java).cancelAutoRenewal(action)
            .enqueue(object : Callback<ApiResult> {
                override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                    if (action == 2 && response.isSuccessful && !isFinishing) finish()
                }

                override fun onFailure(call: Call<ApiResult>, t: Throwable) {}
            })
    }

    fun showConfirmDialog() {
        AlertDialog.Builder(this)
            .setMessage("确定关闭自动续费吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> autoRenewal(2) }
            .show()
    }
}
