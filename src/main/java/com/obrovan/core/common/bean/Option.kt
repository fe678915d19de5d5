/*
 * One choice of a picker (for example an education level): the value sent to the server and the
 * text shown.
 */
package com.obrovan.core.common.bean

import java.io.Serializable

data class Option(val value: Int, val text: String) : Serializable
