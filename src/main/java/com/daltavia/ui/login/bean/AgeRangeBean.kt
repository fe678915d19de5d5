/*
 * One age range of the range list (its label) and whether it is picked.
 */
package com.daltavia.ui.login.bean

data class AgeRangeBean(var range: String? = null, var select: Boolean = false)
