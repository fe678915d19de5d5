/*
 * A row of the age picker: its item type picks the layout (1 age, 2 range label, 3 header and
 * 4 footer placeholder).
 */
package com.daltavia.ui.login.bean

abstract class BaseAgeModel(private val itemType: Int) {
    fun getItemType(): Int = itemType
}
