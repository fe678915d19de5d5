/*
 * Lets the code page drive its code input as a plain View that may be either a PhoneCodeView or a
 * VestPhoneCodeView. Each public helper forwards to a twin that checks the runtime type and calls
 * the matching member, so on any other view the call silently does nothing. setInputCallbacksOn
 * adapts the two classes' differently named listener interfaces to one pair of lambdas. The find
 * helpers resolve the back and captcha buttons and the phone views by id on the receiver.
 */
package com.galtenix.login.phone

import android.view.View
import android.widget.TextView
import com.daltavia.ui.login.view.PhoneCodeView
import me.daltavia.R

internal fun View.checkClipboardCaptchaView() = checkClipboardCaptcha2()

internal fun View.clearCodeView() = clearCode2()

internal fun View.getCodePageBackButton(): View? = findCodePageBackButton()

internal fun View.getCodePageCaptchaButton(): TextView? = findCodePageCaptchaButton()

internal fun View.getPhoneView(): View? = findPhoneView()

internal fun View.getPhoneText(): TextView? = findPhoneText()

internal fun View.removeClipboardListenerView() = removeClipboardListener()

/**
 * On a VestPhoneCodeView this replaces any earlier listener, since that class holds only one.
 */
internal fun View.setInputCallbacks(
  onComplete: (code: String, isAutoFill: Boolean) -> Unit,
  onIncomplete: (code: String, isAutoFill: Boolean) -> Unit,
) = setInputCallbacksOn(
    onComplete,
    onIncomplete
)

internal fun View.showSoftInputView() = showSoftInput2()

internal fun View.checkClipboardCaptcha2() {
  if (this is PhoneCodeView) checkClipboardCaptcha()
  else if (this is VestPhoneCodeView) checkClipboardCaptcha()
}

internal fun View.clearCode2() {
  if (this is PhoneCodeView) clearCode()
  else if (this is VestPhoneCodeView) clearCode()
}

internal fun View.findCodePageBackButton(): View? = findViewById(R.id.daltavia_btn_back)

internal fun View.findCodePageCaptchaButton(): TextView? = findViewById(R.id.daltavia_btn_captcha)

internal fun View.findPhoneView(): View? = findViewById(R.id.daltavia_phone_view)

internal fun View.findPhoneText(): TextView? = findViewById(R.id.daltavia_text_phone)

internal fun View.removeClipboardListener() {
  if (this is PhoneCodeView) removePrimaryClipChangedListener()
  else if (this is VestPhoneCodeView) removePrimaryClipChangedListener()
}

/**
 * For example, four typed digits on a VestPhoneCodeView make validateInput call onInputComplete,
 * which passes the code and isAutoFill false to onComplete.
 */
internal fun View.setInputCallbacksOn(
  onComplete: (code: String, isAutoFill: Boolean) -> Unit,
  onIncomplete: (code: String, isAutoFill: Boolean) -> Unit,
) {
  if (this is PhoneCodeView) {
    // The PhoneCodeView interface names its callbacks onCodeComplete and onCodeIncomplete; both
    // are routed to the same lambdas as the other branch.
    setOnInputListener(object : PhoneCodeView.OnInputListener {
      override fun onCodeComplete(code: String, isAutoFill: Boolean) {
        onComplete.invoke(
            code,
            isAutoFill
        )
      }

      override fun onCodeIncomplete(code: String, isAutoFill: Boolean) {
        onIncomplete.invoke(
            code,
            isAutoFill
        )
      }
    })
  } else if (this is VestPhoneCodeView) {
    setOnInputListener(object : VestPhoneCodeView.OnInputListener {
      override fun onInputComplete(code: String, isAutoFill: Boolean) {
        onComplete.invoke(
            code,
            isAutoFill
        )
      }

      override fun onInputIncomplete(code: String, isAutoFill: Boolean) {
        onIncomplete.invoke(
            code,
            isAutoFill
        )
      }
    })
  }
}

/**
 * On a VestPhoneCodeView the keyboard appears only after that view's 200 ms posted delay, not
 * immediately.
 */
internal fun View.showSoftInput2() {
  if (this is PhoneCodeView) showSoftInput()
  else if (this is VestPhoneCodeView) showSoftInput()
}
