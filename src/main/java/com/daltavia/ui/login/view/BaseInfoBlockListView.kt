/*
 * The list of base-info rows on the registration screens: nickname (typed; the screen's check
 * decides whether it is kept), age (picked from 18 to 80) and education (picked from the server's
 * options). Each row reports its value through the callback it was added with.
 */
package com.daltavia.ui.login.view

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.obrovan.core.common.bean.Option

class BaseInfoBlockListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A header above the rows; this list has none unless a screen sets one. */
    var headerLayout: View? = null

    var nicknameItemRoot: View? = null
        private set
    var ageItemRoot: View? = null
        private set

    private var nicknameInput: EditText? = null
    private var ageValue: TextView? = null
    private var ageCallback: ((Int) -> Unit)? = null

    /** The hint of a height row ("170" or "160" by sex), kept for rows that show one. */
    var heightDefaultText: String = "170"
        private set

    init {
        orientation = VERTICAL
    }

    private fun row(label: String, value: View): LinearLayout {
        val padding = (12 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = label
                setTextColor(Color.parseColor("#FF222222"))
                textSize = 16f
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(value, LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f))
        }.also { addView(it) }
    }

    private fun valueText(text: String?): TextView = TextView(context).apply {
        this.text = text ?: ""
        gravity = Gravity.END
        setTextColor(Color.parseColor("#FF666666"))
        textSize = 16f
    }

    /** Adds the nickname row; the text goes to [onChanged] when typing ends (done key or focus lost). */
    fun addNicknameItemForAb(nickname: String?, onChanged: (String?) -> Boolean) {
        val input = EditText(context).apply {
            setText(nickname ?: "")
            hint = "请输入昵称"
            setSingleLine()
            gravity = Gravity.END
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) onChanged(v.text?.toString())
                false
            }
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) onChanged((v as EditText).text?.toString())
            }
        }
        nicknameInput = input
        nicknameItemRoot = row("昵称", input).apply { setOnClickListener { input.requestFocus() } }
    }

    fun updateNickname(nickname: String?) {
        nicknameInput?.setText(nickname ?: "")
    }

    /** Adds the age row; a tap opens the age picker and the picked age goes to [onPicked]. */
    fun addAgeItem(age: Int?, onPicked: (Int) -> Unit) {
        val value = valueText(if (age != null && age > 0) "$age" else "请选择")
        ageValue = value
        ageCallback = onPicked
        ageItemRoot = row("年龄", value).apply { setOnClickListener { showNewAgeChoiceDialog(onPicked) } }
    }

    /** The age picker (18 to 80); the picked age is shown in the age row and given to [onPicked]. */
    fun showNewAgeChoiceDialog(onPicked: (Int) -> Unit) {
        val picker = NumberPicker(context).apply {
            minValue = 18
            maxValue = 80
            value = ageValue?.text?.toString()?.toIntOrNull() ?: 25
            wrapSelectorWheel = false
        }
        AlertDialog.Builder(context)
            .setTitle("选择年龄")
            .setView(picker)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                ageValue?.text = "${picker.value}"
                onPicked(picker.value)
            }
            .show()
    }

    /** Adds the education row showing [defaultText]; a tap lists [options] and the pick goes to [onPicked]. */
    fun addEducationItemForAb(title: String?, defaultText: String?, options: List<Option>?, onPicked: (Option) -> Unit) {
        val value = valueText(defaultText)
        row(title ?: "学历", value).setOnClickListener {
            val list = options.orEmpty()
            if (list.isEmpty()) return@setOnClickListener
            AlertDialog.Builder(context)
                .setTitle(title ?: "学历")
                .setItems(list.map { it.text }.toTypedArray()) { _, which ->
                    value.text = list[which].text
                    onPicked(list[which])
                }
                .show()
        }
    }

    /** Sets the height hint by sex ([show] false keeps the current one). */
    fun changeHeightDefaultText(show: Boolean, text: String) {
        if (show) heightDefaultText = text
    }
}
