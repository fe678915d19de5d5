/*
 * The guide to the zero-price product: a text the guide screen shows once per member.
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.daltavia.model.ext.ExtCurrentMember
import storage.StorageManager

class ZeroProductGuideView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        text = "0元体验商品已送达，快去看看吧"
    }

    companion object {
        fun getGuideKey(): String = "zero_product_guide_" + (ExtCurrentMember.mine(null).id ?: "")

        fun shouldShow(key: String): Boolean = !StorageManager.getPrimaryStore().getBoolean(key, false)

        fun markShown(key: String) = StorageManager.getPrimaryStore().putBoolean(key, true)
    }
}
