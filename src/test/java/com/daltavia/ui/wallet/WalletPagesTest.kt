/*
 * The wallet as a wallet link opens it: the balance from the server, the bill page (its incomes)
 * from the wallet's bill entry, and the withdraw button's Alipay binding page, which submits the
 * account the member types after the confirm dialog.
 */
package com.daltavia.ui.wallet

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.CustomDialog
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import scheme.SchemeHandler
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Opens the wallet through its deep link and follows two paths: the bill entry to the incomes
 * list, and withdraw to the Alipay binding page, whose request is read from the recorded path.
 */
@RunWith(RobolectricTestRunner::class)
class WalletPagesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Holds only the binding request's path, query string included.
     */
    private val posted = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v2/wallets.json" -> MockResponse().setBody("""{"processing_money":300,"avaliable":12345}""")
                "/v3/incomes" -> MockResponse().setBody("""[{"title":"收到礼物","amount":520,"created_at":"2026-05-01"}]""")
                "/v3/cash_requests/preview" -> MockResponse().setBody("""{"amount":10000,"status":"new"}""")
                "/v2/zhima_certifications" -> MockResponse().setBody("""{"real_name":"张三"}""")
                "/v2/cash_requests/real_name_certifications.json" -> {
                    posted += request.path!!
                    MockResponse().setBody("""{"alipay_login":"a@b.c"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Each test runs as member m1; tearDown saves an empty member back.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "m1" })
    }

    @After
    fun tearDown() {
        server.shutdown()
        AnswersLanded.await()
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
    }

    /**
     * Same polling as elsewhere: up to 500 rounds of AnswersLanded.await(), a non-null check and a
     * 20 ms sleep, then an AssertionError naming what.
     */
    private fun <T> until(what: String, get: () -> T?): T {
        repeat(500) {
            AnswersLanded.await()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    /**
     * A FragmentActivity is set up first. Then SchemeHandler must accept the wallet link, and the
     * intent it started is built into MyWalletActivity.
     */
    private fun openWallet(): MyWalletActivity {
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/my_wallet")))
        val opened = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(MyWalletActivity::class.java, opened).setup().get()
    }

    @Test
    fun walletShowsBalanceAndItsBillListsIncomes() {
        val wallet = openWallet()
        // A non-null bill means the wallet answer has arrived.
        until("the balance") { wallet.bill }
        // 12345 from the server shows as "123.45", read as hundredths.
        assertEquals("123.45", wallet.requireViewById<TextView>(R.id.tv_wallet_balance).text.toString())

        // txt_right is the wallet's bill entry.
        wallet.requireViewById<TextView>(R.id.txt_right).performClick()
        val billIntent = shadowOf(app).nextStartedActivity
        assertEquals(BillDetailActivity::class.java.name, billIntent.component!!.className)
        // The page's answers land on OkHttp's thread and it writes its views there: it stays off a window.
        val bill = Robolectric.buildActivity(BillDetailActivity::class.java, billIntent).create().start().resume().get()
        val list = bill.requireViewById<RecyclerView>(R.id.recycler)
        // takeIf keeps polling until the list holds exactly the one mocked income.
        until("the incomes") { list.adapter?.itemCount?.takeIf { it == 1 } }
        // Expects 126.45, the sum of the two mocked amounts, 12345 and 300, read as hundredths.
        until("the bill balance") { bill.requireViewById<TextView>(R.id.tv_balance).text.toString().takeIf { it.contains("126.45") } }
    }

    @Test
    fun withdrawBindsTheTypedAlipayAccount() {
        val wallet = openWallet()
        wallet.requireViewById<TextView>(R.id.btn_wallet_withdraw).performClick()
        // Polled through until, since nextStartedActivity stays null until the withdraw click has
        // started a page.
        val bindIntent: Intent = until("the binding page") { shadowOf(app).nextStartedActivity }
        assertEquals(BundlingActivity::class.java.name, bindIntent.component!!.className)
        val binding = Robolectric.buildActivity(BundlingActivity::class.java, bindIntent).create().start().resume().get()
        // The name comes from the mocked zhima certification body.
        assertEquals("身份证姓名：张三", binding.requireViewById<TextView>(R.id.id_card_name).text.toString())

        binding.requireViewById<EditText>(R.id.alipay_id).setText("a@b.c")
        binding.requireViewById<android.view.View>(R.id.save_layout).performClick()
        (ShadowDialog.getLatestDialog() as CustomDialog).btnPositive.performClick()
        val path = until("the binding request") { posted.firstOrNull() }
        // The typed account travels in the query string, with '@' form-encoded as %40.
        assertTrue(path, path.contains("alipay_login=a%40b.c"))
        until("the page to close") { binding.isFinishing.takeIf { it } }
    }
}
