/*
 * The pay-method sheet's agreement line: its template's {} becomes the pay agreement's name as a
 * link, and a tap on the link opens the web page at the agreement's address.
 * Every such line builds its text on the one worker thread that all of them share.
 */
package com.obrovan.core.uikit.view

import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.pay.widget.PayTypeDialog
import com.daltavia.ui.webview.container.DetailWebViewActivity
import route.InjectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.RouteItem
import route.RouteMeta
import router.RouteTable

/**
 * Both tests show PayTypeDialog with the same data and wait until the agreement line's text
 * becomes Spanned, which happens only once the text built in the background is posted back to the
 * main looper.
 */
@RunWith(RobolectricTestRunner::class)
class UiKitHrefTextViewTest {

    @Test
    fun payAgreementLinkOpensTheAgreementPage() {
        // Registers the /webview route to DetailWebViewActivity, so the link tap resolves to that
        // activity.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/webview"] = RouteItem("/webview", InjectionType.ACTIVITY, DetailWebViewActivity::class.java)
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PayTypeDialog().setData("", "", "p1", 100, null)
        dialog.show(activity.supportFragmentManager, "PayTypeDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val line = dialog.requireView().findViewById<UiKitHrefTextView>(me.daltavia.R.id.charge_agreement_tv)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s; if the text never becomes Spanned, the cast that follows throws.
        while (line.text !is Spanned && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val text = line.text as Spanned
        assertTrue(text.toString(), text.startsWith("已阅读并同意《") && text.endsWith("充值协议》"))
        // single() requires exactly one clickable span; its onClick is called directly instead of
        // going through a touch.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(line)

        // Takes the most recent activity start recorded on the application.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, intent.component?.className)
        // The agreement address reaches the web page through the "page_url" extra.
        assertTrue(intent.getStringExtra("page_url")!!.contains("/user_pay_agreement/index.html"))
    }

    @Test
    fun agreementLinesOfTwoDialogsShareOneWorkerThread() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun showAgreementLine(tag: String) {
            val dialog = PayTypeDialog().setData("", "", "p1", 100, null)
            dialog.show(activity.supportFragmentManager, tag)
            shadowOf(Looper.getMainLooper()).idle()
            val line = dialog.requireView().findViewById<UiKitHrefTextView>(me.daltavia.R.id.charge_agreement_tv)!!
            val deadline = System.currentTimeMillis() + 10_000
            while (line.text !is Spanned && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
            }
            assertTrue(line.text is Spanned)
        }
        // Counts live threads by the worker's name.
        fun workers() = Thread.getAllStackTraces().keys.count { it.name == "yd-UiKitHrefTextView" }

        showAgreementLine("first")
        val afterFirst = workers()
        showAgreementLine("second")
        // The second line must reuse the thread the first one started, so the count stays the
        // same.
        assertEquals(afterFirst, workers())
    }
}
