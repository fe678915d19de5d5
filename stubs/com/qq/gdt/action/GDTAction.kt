/* Stand-in for the GDT (Tencent ads) conversion SDK, which no registry serves: set-up and logged
 * actions go nowhere, and with no ad click or channel both ids are null. */
package com.qq.gdt.action

import android.content.Context

object GDTAction {
    @JvmStatic fun setAnidEnable(enable: Boolean) {}
    @JvmStatic fun init(context: Context, key: String?, secret: String?) {}
    @JvmStatic fun start() {}
    @JvmStatic fun logAction(action: String) {}
    @JvmStatic fun getClickID(context: Context): String? = null
    @JvmStatic fun getChannelID(context: Context): String? = null
}
