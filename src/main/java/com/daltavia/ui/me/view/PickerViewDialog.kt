/*
 * Bottom picker with one to three wheel columns (NumberPicker), shared by the profile editor.
 * setData fills the columns; unless setIsAddNotSelect(false), the first column ends with the
 * not-select text. Column changes go to the one/two/three select listeners (so the caller can
 * refill the next column with notifyItem); the confirm button hands the chosen item of every
 * column to the SelectedItemListener and closes the dialog.
 */
package com.daltavia.ui.me.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.daltavia.ui.me.bean.ItemSelectedData

/**
 * The columns list and the pickers array line up by index 0..2. Each picker shows the list stored
 * at its own index.
 */
class PickerViewDialog(context: Context) : Dialog(context) {

    interface OneSelectListener {
        fun onSelect(selectItem: String, position: Int)
    }

    /** Told when the second column changes. */
    interface TwoSelectListener {
        fun onSelect(selectItem: String, position: Int)
    }

    interface ThreeSelectListener {
        fun onOneSelect(selectItem: String, position: Int)
        fun onTwoSelect(selectItem: String, position: Int)
        fun onThreeSelect(selectItem: String, position: Int)
    }

    interface SelectedItemListener {
        fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData)
    }

    private var notSelectText = "不选"
    private var isAddNotSelect = true
    /**
     * Holds the exact list each picker displays, including any appended not-select text.
     * onColumnChanged and selected read items from here by picker value, so notifyItem updates it
     * together with the picker.
     */
    private val columns = arrayOfNulls<List<String>>(3)
    private val pickers: Array<NumberPicker>
    private val tipsView: TextView
    private var oneSelectListener: OneSelectListener? = null
    private var twoSelectListener: TwoSelectListener? = null
    private var threeSelectListener: ThreeSelectListener? = null
    private var selectedItemListener: SelectedItemListener? = null

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val confirm = Button(context)
        confirm.text = "确定"
        confirm.setOnClickListener { confirm() }
        root.addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
        tipsView = TextView(context)
        root.addView(tipsView)
        val row = LinearLayout(context)
        pickers = Array(3) { index ->
            NumberPicker(context).also { picker ->
                picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                // Fires only when the user scrolls a wheel. Values set from code in notifyItem or
                // setSelectData do not reach the select listeners.
                picker.setOnValueChangedListener { _, _, value -> onColumnChanged(index, value) }
                row.addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        root.addView(row)
        setContentView(root)
        window?.setGravity(Gravity.BOTTOM)
    }

    fun getNotSelectText(): String = notSelectText

    fun setNotSelectText(text: String) {
        notSelectText = text
    }

    fun setIsAddNotSelect(add: Boolean) {
        isAddNotSelect = add
    }

    fun setTipsText(text: String?) {
        tipsView.text = text
    }

    fun setData(one: List<String>, two: List<String>? = null, three: List<String>? = null) {
        val first = ArrayList(one)
        // Appends the not-select text at most once. For example ["北京","上海"] becomes
        // ["北京","上海","不选"], and a list that already holds "不选" stays as it is. setNotSelectText
        // and setIsAddNotSelect must be called before this to take effect.
        if (isAddNotSelect && !first.contains(notSelectText)) first.add(notSelectText)
        notifyItem(0, first)
        notifyItem(1, two)
        notifyItem(2, three)
    }

    /** Replaces the items of one column (0..2); null or empty hides it. */
    fun notifyItem(column: Int, items: List<String>?) {
        // Any column outside 0..2 throws here.
        val picker = pickers[column]
        val list = items?.toList() ?: emptyList()
        columns[column] = list
        // Clears the old labels before the range changes, since NumberPicker rejects a range wider
        // than the displayed array still set.
        picker.displayedValues = null
        if (list.isEmpty()) {
            // A hidden column keeps its old picker value, but selected() still reports it as
            // empty.
            picker.visibility = android.view.View.GONE
            return
        }
        picker.visibility = android.view.View.VISIBLE
        picker.minValue = 0
        picker.maxValue = list.size - 1
        picker.displayedValues = list.toTypedArray()
        // Keeps the previous position when it still fits, otherwise clamps it. For example, value
        // 5 with a new list of three items becomes 2.
        picker.value = picker.value.coerceIn(0, list.size - 1)
    }

    /** Selects the given item in each column, where present. */
    fun setSelectData(vararg items: String?) {
        // The position of each argument picks the column. Arguments past the third, null items and
        // items not in the column are skipped.
        items.forEachIndexed { column, item ->
            val index = columns.getOrNull(column)?.indexOf(item) ?: -1
            if (index >= 0) pickers[column].value = index
        }
    }

    fun setOneSelectListener(listener: OneSelectListener?) {
        oneSelectListener = listener
    }

    fun setTwoSelectListener(listener: TwoSelectListener?) {
        twoSelectListener = listener
    }

    fun setThreeSelectListener(listener: ThreeSelectListener?) {
        threeSelectListener = listener
    }

    fun setSelectedItemListener(listener: SelectedItemListener?) {
        selectedItemListener = listener
    }

    private fun onColumnChanged(column: Int, value: Int) {
        // Nothing is reported when the column is unset or the value is past its list.
        val item = columns[column]?.getOrNull(value) ?: return
        when (column) {
            0 -> {
                oneSelectListener?.onSelect(item, value)
                // A ThreeSelectListener hears the first column alongside the OneSelectListener;
                // both can be set at once.
                threeSelectListener?.onOneSelect(item, value)
            }
            1 -> {
                twoSelectListener?.onSelect(item, value)
                threeSelectListener?.onTwoSelect(item, value)
            }
            else -> threeSelectListener?.onThreeSelect(item, value)
        }
    }

    private fun selected(column: Int): ItemSelectedData {
        val list = columns[column].orEmpty()
        val value = pickers[column].value
        // An empty or hidden column yields "" and position 0 instead of its stale picker value.
        return ItemSelectedData(list.getOrNull(value) ?: "", if (list.isEmpty()) 0 else value)
    }

    private fun confirm() {
        // All three columns are always reported, hidden ones included. The dialog closes even when
        // no listener is set.
        selectedItemListener?.onSelected(selected(0), selected(1), selected(2))
        dismiss()
    }
}
