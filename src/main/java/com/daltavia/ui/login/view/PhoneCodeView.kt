/*
 * A four-digit verification-code entry view. A hidden input field takes keystrokes, and each
 * character is moved into a list of at most four entries. That list is then redrawn into four
 * display boxes with underlines. Typing, the delete key, clipboard auto-fill and clearCode all
 * change the list and then report the joined code to the registered listener as complete or
 * incomplete. A clipboard listener, registered at construction when the runtime allows it, can
 * fill all four boxes at once from copied text that starts with four digits. Callbacks that happen
 * before setOnInputListener is called are dropped.
 */
package com.daltavia.ui.login.view

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import app.delegate.ActivityStateChecker
import com.daltavia.utils.VestAppUtils
import me.daltavia.R
import logging.Logger2
import runtime.AppRuntime
import ui.binding.PhoneCodeBinding
import java.util.regex.Pattern
import zj.SensorsTracker

class PhoneCodeView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    interface OnInputListener {
        fun onCodeIncomplete(code: String, isAutoFill: Boolean)

        fun onCodeComplete(code: String, isAutoFill: Boolean)
    }

    private val TAG = PhoneCodeView::class.java.simpleName

    private lateinit var binding: PhoneCodeBinding

    /**
     * Entered characters in order. Its size decides which boxes show text and whether the code
     * counts as complete.
     */
    private val codes: ArrayList<String> = ArrayList()

    private var onInputListener: OnInputListener? = null

    /**
     * The same instance is kept so it can be unregistered later. It stays null when clipboard
     * listening is never enabled.
     */
    private var listener: ClipboardManager.OnPrimaryClipChangedListener? = null

    private var imm: InputMethodManager? = null

    /**
     * Resolved from the application context on first use. It is null if the service is not a
     * ClipboardManager.
     */
    private val cm: ClipboardManager? by lazy {
        ActivityStateChecker.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    /**
     * Underline colors for empty and filled boxes, chosen per build flavor. loadView shadows
     * colorDefault with a local grey.
     */
    private val colorDefault = if (VestAppUtils.isVestBuild()) Color.parseColor("#E6E6E6") else Color.parseColor("#989898")
    private val colorFocus = if (VestAppUtils.isVestBuild()) Color.parseColor("#E0AFFF") else Color.parseColor("#FEDB43")

    init {
        loadView()
    }

    private fun addClipboardListener() {
        listener = ClipboardManager.OnPrimaryClipChangedListener {
            decodeCaptcha()
        }
        cm?.addPrimaryClipChangedListener(listener)
        Logger2.i(TAG, "addClipboardListener :: add OnPrimaryClipChangedListener")
    }

    private fun decodeCaptcha() {
        try {
            // With an empty clipboard, the chain yields null and toString gives "null". That is
            // four characters, so it passes the length check but fails the digit pattern, and
            // nothing is filled.
            var data = cm?.primaryClip?.getItemAt(0)?.text.toString()
            data = data.trim { it <= ' ' }
            Logger2.i(TAG, "decodeCaptcha :: data length = ${data.length}")
            // At least four characters are required, because four are read below.
            if (TextUtils.isEmpty(data) || data.length <= 3) {
                return
            }
            // Auto-fill only when the clipboard text starts with four digits
            val matcher = Pattern.compile("^[0-9]{4}.*").matcher(data)
            if (matcher.matches()) {
                // Auto-fill replaces any partially typed entries instead of appending to them.
                codes.clear()
                for (i in 0 until 4) {
                    val text = data[i].toString()
                    codes.add(text.trim())
                    setCaptcha(i, text)
                }
                // The list now always holds four entries, so this reports onCodeComplete with
                // isAutoFill true. The boxes were already painted by setCaptcha instead of
                // showCode.
                validateInput(true)
            }
        } catch (e: Exception) {
            // Any failure while reading the clipboard is logged and swallowed, and the code is
            // left as it was.
            Logger2.e(TAG, e, "decodeCaptcha :: exp")
        }
    }

    /**
     * Joins the entries in order, so ["1","2"] gives "12".
     */
    private val phoneCode: String
        get() {
            val data = StringBuilder()
            for (s in codes) {
                data.append(s)
            }
            return data.toString()
        }

    private fun initEvent() {
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // The field is emptied at once, so it only serves as a keystroke source. The empty
            // text this produces triggers this callback again, and the isNotEmpty check ignores
            // it. The whole editable text becomes one entry. Anything typed after the fourth entry
            // is discarded.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.isNotEmpty()) {
                    binding.codeInput.setText("")
                    if (codes.size < 4) {
                        codes.add(editable.toString())
                        showCode()
                    }
                }
            }
        })
        // The delete key acts only on ACTION_DOWN, so each press removes exactly one entry. When
        // the list is empty, the key is not consumed.
        binding.codeInput.setOnKeyListener { _, keyCode, event ->
            // event key and action down && codes has values
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && codes.size > 0) {
                // remove last value on list
                codes.removeAt(codes.size - 1)
                showCode()
                true
            } else {
                false
            }
        }
        binding.codeInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 点击验证码输入框触发事件
                SensorsTracker.trackEvent("input_code")
            }
        }
    }

    /**
     * uiStyle 1 selects the boxed style, in which setCaptcha never recolors underlines.
     */
    private fun isVestUiStyle(): Boolean {
        return VestAppUtils.flavorConfig?.login?.phone_login?.uiStyle == 1
    }

    private fun loadView() {
        binding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true)
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // In the boxed style, the per-box underlines are cleared. Then either one shared line is
        // shown or each box gets its own box background.
        if (isVestUiStyle()) {
            binding.lineView1.setBackgroundResource(0)
            binding.lineView2.setBackgroundResource(0)
            binding.lineView3.setBackgroundResource(0)
            binding.lineView4.setBackgroundResource(0)

            if (VestAppUtils.getLoginConfig()?.phone_login?.showPhoneCodeLine == true) {
                binding.phoneCodeLine.visibility = View.VISIBLE
            } else {
                binding.codeView1.setBackgroundResource(R.drawable.bg_phone_code_box)
                binding.codeView2.setBackgroundResource(R.drawable.bg_phone_code_box)
                binding.codeView3.setBackgroundResource(R.drawable.bg_phone_code_box)
                binding.codeView4.setBackgroundResource(R.drawable.bg_phone_code_box)
            }
        } else {
            // Underlines start grey. setCaptcha later switches them between colorFocus and
            // colorDefault.
            val colorDefault = Color.parseColor("#666666")
            binding.lineView1.setBackgroundColor(colorDefault)
            binding.lineView2.setBackgroundColor(colorDefault)
            binding.lineView3.setBackgroundColor(colorDefault)
            binding.lineView4.setBackgroundColor(colorDefault)
        }

        initEvent()
        // Focus and the keyboard are requested during construction, so input can start without a
        // tap.
        showSoftInput()

        // Clipboard changes are watched only when the clipboard is enabled and not blocked. When
        // it is blocked, checkClipboardCaptcha reads it on demand.
        if (AppRuntime.isClipboardEnabled() && !AppRuntime.isClipboardBlocked()) {
            addClipboardListener()
        } else {
            Logger2.i(TAG, "loadView :: clipboard listener disabled")
        }
    }

    /**
     * Indexes 0 to 3 map to the four boxes, and any other index is ignored. The first underline is
     * always set to colorFocus, even for an empty value, unlike the other three.
     */
    private fun setCaptcha(index: Int, number: String) {
        Logger2.i(TAG, "setCaptcha :: index = $index")
        when (index) {
            0 -> {
                binding.codeView1.text = number
                if (!isVestUiStyle()) {
                    binding.lineView1.setBackgroundColor(colorFocus)
                }
            }
            1 -> {
                binding.codeView2.text = number
                if (!isVestUiStyle()) {
                    binding.lineView2.setBackgroundColor(if (!TextUtils.isEmpty(number)) colorFocus else colorDefault)
                }
            }
            2 -> {
                binding.codeView3.text = number
                if (!isVestUiStyle()) {
                    binding.lineView3.setBackgroundColor(if (!TextUtils.isEmpty(number)) colorFocus else colorDefault)
                }
            }
            3 -> {
                binding.codeView4.text = number
                if (!isVestUiStyle()) {
                    binding.lineView4.setBackgroundColor(if (!TextUtils.isEmpty(number)) colorFocus else colorDefault)
                }
            }
        }
    }

    /**
     * Redraws every box from the list, with positions past its size shown empty. It then reports
     * with isAutoFill false.
     */
    private fun showCode() {
        for (i in 0..3) {
            // get index value (index = 0, length = 2. 0 < 2)
            val number = if (i < codes.size) codes[i] else ""
            setCaptcha(i, number)
        }
        validateInput()
    }

    private fun validateInput(isAutoFill: Boolean = false) {
        // Only exactly four entries count as complete. Anything fewer goes to onCodeIncomplete,
        // including the empty string after clearCode.
        if (codes.size == 4) {
            onInputListener?.onCodeComplete(phoneCode, isAutoFill)
        } else {
            onInputListener?.onCodeIncomplete(phoneCode, isAutoFill)
        }
    }

    /**
     * Reads the clipboard only when it is blocked, which is the case in which no change listener
     * was registered.
     */
    fun checkClipboardCaptcha() {
        if (AppRuntime.isClipboardBlocked()) {
            Logger2.i(TAG, "checkClipboardCaptcha ::")
            decodeCaptcha()
        }
    }

    fun clearCode() {
        Logger2.i(TAG, "clearCode ::")
        codes.clear()
        showCode()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters on detach. This runs even when no listener was ever added.
        cm?.removePrimaryClipChangedListener(listener)
    }

    fun removePrimaryClipChangedListener() {
        if (listener != null) {
            Logger2.i(TAG, "removePrimaryClipChangedListener ::")
            cm?.removePrimaryClipChangedListener(listener)
        }
    }

    fun setOnInputListener(onInputListener: OnInputListener) {
        this.onInputListener = onInputListener
    }

    /**
     * Focus and keyboard are requested 200 ms later instead of immediately. Nothing happens if the
     * input method service was not obtained.
     */
    fun showSoftInput() {
        if (imm != null) {
            binding.codeInput.postDelayed({
                binding.codeInput.requestFocus()
                imm?.showSoftInput(binding.codeInput, 0)
            }, 200L)
        }
    }
}
