/*
 * A province was turned to in BasicInfoActivity's hometown picker: the city column gets that
 * province's cities.
 */
package com.daltavia.ui.me

import com.daltavia.ui.me.view.PickerViewDialog

class ProvinceSelectedListener(
    private val activity: BasicInfoActivity,
    private val valueMap: Map<String, ArrayList<String>>
) : PickerViewDialog.OneSelectListener {

    override fun onSelect(selectItem: String, position: Int) {
        activity.mPickerViewDialog?.notifyItem(1, valueMap[selectItem])
    }
}
