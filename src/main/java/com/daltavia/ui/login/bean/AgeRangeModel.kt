/*
 * A range label row of the age picker (for example "25-30").
 */
package com.daltavia.ui.login.bean

class AgeRangeModel(val range: String?) : BaseAgeModel(2)
