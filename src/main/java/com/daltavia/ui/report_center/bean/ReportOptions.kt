/*
 * One report category: its key and the text shown for it.
 */
package com.daltavia.ui.report_center.bean

import java.io.Serializable

data class ReportOptions(val key: String, val value: String) : Serializable
