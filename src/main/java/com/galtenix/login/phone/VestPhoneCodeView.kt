/*
 * Provides a four-box verification-code entry in which a hidden EditText feeds characters into the
 * codes list, and the four TextViews only mirror that list. Typing, deleting, clearing and
 * clipboard reads all change codes, then redraw the boxes and report to OnInputListener as
 * complete or incomplete. The clipboard is read either by a change listener registered in loadView
 * or on demand through checkClipboardCaptcha, chosen by AppRuntime flags. The layout is picked per
 * app, and every lookup expects edit_code and text_code_1 to text_code_4 in it.
 */
package com.galtenix.login.phone

import android.content.ClipboardManager
import android.content.ClipboardManager.OnPrimaryClipChangedListener
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltavia.utils.VestAppUtils
import com.obrovan.core.common.utils.AppContextHolder
import log.Logger2
import me.daltavia.R
import runtime.AppRuntime
import zj.SensorsTracker
import java.util.regex.Pattern

open class VestPhoneCodeView : RelativeLayout {
  val TAG: String = javaClass.simpleName
  /**
   * Held so the same instance can be unregistered later; stays null when the clipboard listener
   * was never added.
   */
  var listener: OnPrimaryClipChangedListener? = null
  var imm: InputMethodManager? = null
  /**
   * Resolved from the application context on first use, and null if the service is not a
   * ClipboardManager.
   */
  val cm: ClipboardManager? by lazy {
    val manager =
        AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE)
    if (manager is ClipboardManager) manager else null
  }
  var mOnInputListener: OnInputListener? = null
  /**
   * Entries are kept in typing order and capped at four by afterTextChanged and decodeCaptcha; its
   * size alone decides completeness in validateInput.
   */
  val codes: ArrayList<String> = ArrayList<String>()

  /**
   * isAutoFill is true only when the code came from the clipboard through decodeCaptcha.
   */
  interface OnInputListener {
    fun onInputComplete(code: String, isAutoFill: Boolean)

    fun onInputIncomplete(code: String, isAutoFill: Boolean)
  }

  constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
    loadView()
  }

  /**
   * With two entries, lastIndex is 1 and emptyIndex is 2, so box 2 gets the last style, box 3 the
   * cursor style and boxes 1 and 4 normal; with four entries emptyIndex is null and only box 4
   * differs; with none, lastIndex is -1 and box 1 gets the cursor.
   */
  private fun updateShuJianCodeBoxStyle() {
    if (!VestAppUtils.isShujianApp()) return
    val lastIndex = codes.size - 1
    val emptyIndex = if (codes.size >= 4) null else codes.size
    for ((index, boxId) in arrayOf(
        R.id.text_code_1,
        R.id.text_code_2,
        R.id.text_code_3,
        R.id.text_code_4,
    ).withIndex()) {
      // lastIndex is checked first, but the two cases never clash because emptyIndex is always
      // lastIndex + 1.
      val resId = when (index) {
        lastIndex -> R.drawable.bg_code_box_last  // 正在输入的框
        emptyIndex -> R.drawable.bg_code_box_cursor  // 当前光标位置的框
        else -> R.drawable.bg_code_box_normal           // 已输入或未输入的框
      }
      findViewById<TextView>(boxId)?.setBackgroundResource(resId)
    }
  }

  open fun addClipboardListener() {
    listener = OnPrimaryClipChangedListener { decodeCaptcha() }
    cm?.addPrimaryClipChangedListener(listener)
    Logger2.i(TAG, "addClipboardListener :: add OnPrimaryClipChangedListener")
  }

  /**
   * In manual mode loadView registers no listener, so this call is the only way the clipboard gets
   * read.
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

  // Fills the boxes from clipboard text that starts with four digits.
  open fun decodeCaptcha() {
    try {
      // Only the first clip item is read, trimmed of surrounding whitespace.
      val data = cm?.primaryClip?.getItemAt(0)?.text.toString().trim()
      Logger2.i(TAG, "decodeCaptcha :: data length = ${data.length}")
      // For example, "1234 is your code" matches and fills 1, 2, 3, 4, while "12a4" fails the
      // regex and leaves the current entries untouched.
      if (!TextUtils.isEmpty(data) && data.length > 3) {
        val regex = "^[0-9]{4}.*"
        val matcher = Pattern.compile(regex).matcher(data)
        val isDigit = matcher.matches()
        if (isDigit) {
          // Replaces rather than appends, so a partly typed code is discarded; codes and the
          // boxes get the same four digits.
          codes.clear()
          repeat(4) {
            if (isDigit) {
              codes.add(data[it].toString().trim().toString())
              setCaptcha(it, data[it].toString())
            }
          }
          // Boxes are filled directly instead of through showCode, so styling and validation are
          // repeated here to pass isAutoFill as true.
          updateShuJianCodeBoxStyle()
          validateInput(true)
        }
      }
    } catch (e: Exception) {
      Logger2.e(TAG, "decodeCaptcha :: exp $e")
    }
  }

  open fun getLayoutResId(): Int = when {
    VestAppUtils.isShujianApp() -> R.layout.view_phone_code_shujian
    VestAppUtils.isYouyuApp() -> R.layout.view_phone_code_youyu
    else -> R.layout.view_phone_code_vest
  }

  /**
   * Joins the entries in order; returns an empty string when codes is empty.
   */
  fun getPhoneCode(): String {
    val sb = StringBuilder()
    for (code in codes) sb.append(code)

    return sb.toString()
  }

  open fun initEvent() {
    // edit_code acts only as a buffer: each change is moved into codes and the field is cleared,
    // so it never accumulates text.
    findViewById<EditText>(R.id.edit_code)!!.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // The setText("") below re-enters this callback with empty text, and this return stops
        // that from adding an empty entry.
        if (s == null || s.isEmpty()) return
        findViewById<EditText>(R.id.edit_code)!!.setText("")
        // A fifth character is dropped but still cleared from the field; a change of several
        // characters at once is stored as a single entry.
        if (codes.size < 4) {
          codes.add(s.toString())
          showCode()
        }
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    })
    // Since the field is kept empty, the delete key has nothing to remove there; this removes the
    // last entry and returns true to consume the key, false otherwise.
    findViewById<EditText>(R.id.edit_code)!!.setOnKeyListener { _, keyCode, event ->
      val isDel = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
      if (isDel && !codes.isEmpty()) {
        codes.removeAt(codes.size - 1)
        showCode()
        true
      } else false
    }
    findViewById<EditText>(R.id.edit_code)!!.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        SensorsTracker.trackEvent("input_code")
      }
    }
  }

  /**
   * Inflating must come first because initEvent and showSoftInput look up views in the inflated
   * layout.
   */
  open fun loadView() {
    LayoutInflater.from(context).inflate(getLayoutResId(), this)
    imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    initEvent()
    showSoftInput()
    // Listens automatically only when clipboard reading is enabled and manual checking is off.
    if (AppRuntime.isClipboardEnabled() && !AppRuntime.isClipboardBlocked()) {
      addClipboardListener()
    } else {
      Logger2.i(TAG, "loadView :: clipboard listener disabled")
    }
  }

  /**
   * Unregisters on detach so the clipboard service stops calling into a view that has left the
   * window.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    cm?.removePrimaryClipChangedListener(listener)
  }

  fun removePrimaryClipChangedListener() {
    if (listener != null) {
      Logger2.i(TAG, "removePrimaryClipChangedListener ::")
      cm?.removePrimaryClipChangedListener(listener)
    }
  }

  /**
   * Indexes outside 0 to 3 are ignored.
   */
  open fun setCaptcha(index: Int, number: String) {
    Logger2.i(TAG, "setCaptcha :: index = $index")
    when (index) {
      0 -> findViewById<TextView>(R.id.text_code_1)!!.text = number
      1 -> findViewById<TextView>(R.id.text_code_2)!!.text = number
      2 -> findViewById<TextView>(R.id.text_code_3)!!.text = number
      3 -> findViewById<TextView>(R.id.text_code_4)!!.text = number
    }
  }

  fun setOnInputListener(onInputListener: OnInputListener) {
    mOnInputListener = onInputListener
  }

  /**
   * Positions past codes.size are blanked: two entries fill boxes 1 and 2 and clear 3 and 4, then
   * validateInput reports with isAutoFill false.
   */
  open fun showCode() {
    repeat(4) {
      val code = if (it >= codes.size) "" else codes[it]
      setCaptcha(it, code)
    }
    updateShuJianCodeBoxStyle()
    validateInput()
  }

  /**
   * Runs from the constructor, when the view is not yet attached, so focus and keyboard are
   * requested 200 ms later; nothing happens if the input method service or edit_code is missing.
   */
  open fun showSoftInput() {
    if (imm != null && findViewById<EditText>(R.id.edit_code) != null) {
      findViewById<EditText>(R.id.edit_code)?.postDelayed({
        findViewById<EditText>(R.id.edit_code)?.requestFocus()
        imm?.showSoftInput(findViewById<EditText>(R.id.edit_code), 0)
      }, 200L)
    }
  }

  /**
   * Called on every change, so the listener sees each intermediate state, and the input counts as
   * complete only at exactly four entries.
   */
  open fun validateInput(isAutoFill: Boolean = false) {
    if (codes.size == 4) {
      mOnInputListener?.onInputComplete(
          getPhoneCode(), isAutoFill
      )
    } else {
      mOnInputListener?.onInputIncomplete(
          getPhoneCode(), isAutoFill
      )
    }
  }
}
