/*
 * Package-name arrays read through getValue; FALSE is empty, so it always yields false.
 */
package com.daltavia.model.config.basic

object ConfigCompat {
    @JvmStatic
    val TRUE = arrayOf(
        "com.renvitor.shujian",
    )

    @JvmStatic
    val FALSE = arrayOf<String>()
}
