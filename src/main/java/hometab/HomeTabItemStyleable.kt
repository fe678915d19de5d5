/*
 * The styled attributes of a home tab cell (HomeTabItemView): its icon, selected icon, name and
 * selected flag, as the array and indexes to read them with obtainStyledAttributes.
 */
package hometab

import me.daltavia.R

object HomeTabItemStyleable {
    val attrs: IntArray = R.styleable.HomeTabItemView
    val iconAttr: Int = R.styleable.HomeTabItemView_home_tab_icon
    val iconSelectedAttr: Int = R.styleable.HomeTabItemView_home_tab_icon_selected
    val tabNameAttr: Int = R.styleable.HomeTabItemView_home_tab_name
    val tabSelectedAttr: Int = R.styleable.HomeTabItemView_home_tab_selected
}
