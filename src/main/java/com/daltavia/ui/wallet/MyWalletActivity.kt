/*
 * The member's wallet: the balance of the signed-in member, in yuan, from the stored account.
 */
package com.daltavia.ui.wallet

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.AccountInfoManager
import com.daltavia.ui.me.bean.V2Member
import money.MoneyFormatter

class MyWalletActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val member = AccountInfoManager.getCurrentMember(V2Member::class.java)
        setContentView(TextView(this).apply { text = "${MoneyFormatter.format(member?.money ?: 0)}元" })
    }
}
