/*
 * Confirms BasicInfoActivity's house picker: the first column is the living condition, whose code
 * (houseState, in the column's order) is saved under the house row's post key; the row shows the
 * chosen city before the condition.
 */
package com.daltavia.ui.me

import com.daltavia.ui.me.bean.ItemSelectedData
import com.daltavia.ui.me.view.PickerViewDialog

class LivingConditionSelectedListener(
    private val activity: BasicInfoActivity,
    private val houseState: List<String>,
    private val keyMap: Map<String, String>
) : PickerViewDialog.SelectedItemListener {

    override fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
        val entity = activity.mHouseStateEntity
        val code = houseState.getOrNull(oneItem.position)?.toIntOrNull() ?: return
        val notSelect = activity.mPickerViewDialog?.getNotSelectText()
        val city = threeItem.content.takeIf { it.isNotEmpty() && it != notSelect && keyMap.containsKey(it) } ?: twoItem.content
        entity.oneDefaultData = oneItem.content
        activity.notifyItemInfo(entity.position, "$city ${oneItem.content}".trim(), mapOf((entity.onePostParams ?: "") to code), null)
    }
}
