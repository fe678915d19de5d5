/*
 * An age row of the age picker and whether it is the chosen one.
 */
package com.daltavia.ui.login.bean

class AgeNormalModel(val age: Int, var isSelected: Boolean = false) : BaseAgeModel(1)
