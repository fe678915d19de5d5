/*
 * The item chosen in one column of PickerViewDialog: its text and its index in that column.
 */
package com.daltavia.ui.me.bean

class ItemSelectedData(var content: String = "", var position: Int = 0)
