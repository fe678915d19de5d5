/*
 * One performance record reported by the APM monitors (ApmConfig.onReport receives it).
 */
package com.obrovan.apm.core.tools.monitor.bean

class MatrixData(val tag: String, val content: String)
