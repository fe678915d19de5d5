/*
 * The province column (the second) of BasicInfoActivity's house picker changed: the third column
 * gets that province's cities.
 */
package com.daltavia.ui.me

import com.daltavia.ui.me.view.PickerViewDialog

class TwoSelectListener(
    private val activity: BasicInfoActivity,
    private val provinceLists: List<String>,
    private val valueMap: Map<String, ArrayList<String>>
) : PickerViewDialog.TwoSelectListener {

    override fun onSelect(selectItem: String, position: Int) {
        activity.mPickerViewDialog?.notifyItem(2, valueMap[provinceLists.getOrNull(position) ?: selectItem])
    }
}
