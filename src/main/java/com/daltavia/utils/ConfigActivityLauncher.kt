/*
 * Opens the developer configuration screen (route /debug/config) from the login guide's hidden
 * entries; debug builds only (see PublishConfig).
 */
package com.daltavia.utils

import android.content.Context
import router.Router

object ConfigActivityLauncher {
    @JvmStatic
    fun launch(context: Context?) {
        context ?: return
        Router.build("/debug/config").navigate(context)
    }
}
