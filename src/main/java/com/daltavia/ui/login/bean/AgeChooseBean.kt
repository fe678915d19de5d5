/*
 * One age label of the age list and whether it is picked.
 */
package com.daltavia.ui.login.bean

data class AgeChooseBean(var age: String? = null, var select: Boolean = false)
