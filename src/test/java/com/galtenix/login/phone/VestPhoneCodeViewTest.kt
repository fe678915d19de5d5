/*
 * Code entry of the SMS-code step: VestPhoneCodeView moves each typed digit from its hidden
 * buffer into the four boxes, reports complete only at four digits, drops a fifth, takes the code
 * from a clipboard text that starts with four digits, and clears.
 */
package com.galtenix.login.phone

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VestPhoneCodeViewTest {

    @Test
    fun typedAndPastedCodesFillTheBoxes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = VestPhoneCodeView(context)
        val reports = mutableListOf<String>()
        view.setOnInputListener(object : VestPhoneCodeView.OnInputListener {
            override fun onInputComplete(code: String, isAutoFill: Boolean) { reports += "done:$code:$isAutoFill" }
            override fun onInputIncomplete(code: String, isAutoFill: Boolean) { reports += "part:$code" }
        })
        val buffer = view.findViewById<EditText>(R.id.edit_code)!!
        "12345".forEach { buffer.setText(it.toString()) }
        assertEquals("", buffer.text.toString())
        assertEquals(listOf("part:1", "part:12", "part:123", "done:1234:false"), reports)
        assertEquals("4", view.findViewById<TextView>(R.id.text_code_4)!!.text.toString())

        view.clearCode()
        assertEquals("", view.getPhoneCode())
        assertEquals("", view.findViewById<TextView>(R.id.text_code_1)!!.text.toString())

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "8642 is your code"))
        view.decodeCaptcha()
        assertEquals("8642", view.getPhoneCode())
        assertTrue(reports.last() == "done:8642:true")
        assertEquals("8", view.findViewById<TextView>(R.id.text_code_1)!!.text.toString())
    }
}
