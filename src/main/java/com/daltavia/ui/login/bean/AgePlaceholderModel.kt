/*
 * An empty row at the top (type 3) or the bottom (type 4) of the age picker.
 */
package com.daltavia.ui.login.bean

class AgePlaceholderModel(header: Boolean) : BaseAgeModel(if (header) 3 else 4)
