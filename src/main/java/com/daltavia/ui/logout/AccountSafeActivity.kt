/*
 * The account safety screen (route /settings/accountsafety): shows whether a phone is bound to the
 * account (the member as GET v3/members/mine reports it, the stored member until it answers); a tap
 * on an unbound phone opens the phone binding, and "注销账号" opens the account-closing web page,
 * which goes on to the closing request (AuditStatusActivity).
 */
package com.daltavia.ui.logout

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.login.PhoneAuthActivity
import com.daltavia.ui.me.bean.V2Member
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import webview2.H5Urls

class AccountSafeActivity : AppCompatActivity() {
    private var phoneBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_safe)
        val mine = ExtCurrentMember.mine(this)
        showPhone(mine.phoneValidate, mine.phone)
        requireViewById<android.view.View>(R.id.account_phone_row).setOnClickListener {
            if (!phoneBound) startActivity(Intent(this, PhoneAuthActivity::class.java))
        }
        requireViewById<android.view.View>(R.id.account_logout).setOnClickListener {
            Router.build("/webview").withParam("page_url", H5Urls.getLogoutUrl()).navigate(this)
        }
        ApiResultHandler.getAppealService().getMyMemberInfo().enqueue(object : Callback<V2Member> {
            override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
                val member = response.body() ?: return
                if (response.isSuccessful) runOnUiThread { showPhone(member.phone_validate, member.phone) }
            }

            override fun onFailure(call: Call<V2Member>, t: Throwable) {}
        })
    }

    private fun showPhone(bound: Boolean, phone: String?) {
        phoneBound = bound || !phone.isNullOrEmpty()
        requireViewById<TextView>(R.id.account_phone).text = if (phoneBound) "已绑定 ${phone.orEmpty()}".trim() else "未绑定"
    }
}
