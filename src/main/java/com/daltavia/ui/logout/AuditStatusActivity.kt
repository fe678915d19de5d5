/*
 * The account-closing request's state: opened from the logout web page with the member's reason
 * ("logout_reason"), it sends the request (POST v3/logouts/request) and shows that it awaits
 * review, or that it failed.
 */
package com.daltavia.ui.logout

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.logout.bean.AuditResult
import com.daltavia.ui.logout.bean.LogoutReasonEntity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuditStatusActivity : AppCompatActivity() {

    lateinit var statusView: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusView = TextView(this).apply { gravity = Gravity.CENTER }
        setContentView(statusView)
        val reason = intent.getSerializableExtra("logout_reason") as? LogoutReasonEntity
        val content = listOfNotNull(reason?.reason, reason?.content).filter { it.isNotEmpty() }.joinToString("；")
        statusView.text = "正在提交注销申请"
        NetworkManager.createService(ApiService::class.java).requestLogout(content).enqueue(object : Callback<AuditResult> {
            override fun onResponse(call: Call<AuditResult>, response: Response<AuditResult>) {
                statusView.text = if (response.isSuccessful) "注销申请已提交，等待审核" else "注销申请提交失败"
            }

            override fun onFailure(call: Call<AuditResult>, t: Throwable) {
                statusView.text = "注销申请提交失败"
            }
        })
    }
}
