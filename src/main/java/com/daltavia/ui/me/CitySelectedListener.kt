/*
 * Confirms BasicInfoActivity's hometown picker: the chosen city (or, with the not-select entry,
 * the province) is saved by its id under the hometown row's post key.
 */
package com.daltavia.ui.me

import com.daltavia.ui.me.bean.ItemSelectedData
import com.daltavia.ui.me.view.PickerViewDialog

class CitySelectedListener(
    private val activity: BasicInfoActivity,
    private val provinceLists: List<String>,
    private val valueMap: Map<String, ArrayList<String>>,
    private val keyMap: Map<String, String>
) : PickerViewDialog.SelectedItemListener {

    override fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
        val entity = activity.mSelfHometownEntity
        val province = provinceLists.getOrNull(oneItem.position) ?: return
        val city = valueMap[province]?.getOrNull(twoItem.position)
        val notSelect = activity.mPickerViewDialog?.getNotSelectText()
        val name = if (city == null || city == notSelect) province else city
        val id = keyMap[name]?.toIntOrNull() ?: return
        entity.oneDefaultData = name
        activity.notifyItemInfo(entity.position, name, mapOf((entity.onePostParams ?: "") to id), null)
    }
}
