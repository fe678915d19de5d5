/*
 * Confirms the birthday picker of BasicInfoActivity: the three columns are year (from
 * startSection), month and day; the date is saved as yyyy-MM-dd under the birthday row's post key.
 */
package com.daltavia.ui.me

import com.daltavia.ui.me.bean.ItemSelectedData
import com.daltavia.ui.me.view.PickerViewDialog

class DateSelectedListener(private val startSection: Int, private val activity: BasicInfoActivity) :
    PickerViewDialog.SelectedItemListener {

    override fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
        val entity = activity.mBirthDayEntity
        val birthday = String.format("%d-%02d-%02d", startSection + oneItem.position, twoItem.position + 1, threeItem.position + 1)
        entity.content = birthday
        activity.notifyItemInfo(entity.position, birthday, null, mapOf((entity.onePostParams ?: "") to birthday))
    }
}
