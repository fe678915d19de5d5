/*
 * One payment option: its server key, display name, description and icon, plus an optional tip
 * shown under the row.
 */
package com.daltavia.ui.pay.bean

import java.io.Serializable

class PayMethod(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val desc: String,
    @JvmField val icon_id: Int,
) : Serializable {
    @JvmField
    var aliPayTips: String? = null
}
