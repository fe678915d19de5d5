/*
 * Log text of a room message or room object: its JSON, or "null".
 */
package com.daltavia.utils

import json.JsonUtils

object CustomMsgFormatter {

    @JvmStatic
    fun format(value: Any?): String = if (value == null) "null" else JsonUtils.toJson(value)
}
