/*
 * Stand-in for the Agora music-content-center extension (no registry serves it):
 * what initialize needs: context, vendor account, log settings and the two handlers.
 */
package io.agora.mccex

import android.content.Context
import io.agora.mccex.model.VendorConfigure

class MusicContentCenterExConfiguration {
    var context: Context? = null
        private set
    var vendorConfigure: VendorConfigure? = null
        private set
    var enableLog = false
        private set
    var logFilePath: String? = null
        private set
    var enableSaveLogToFile = false
        private set
    var eventHandler: IMusicContentCenterExEventHandler? = null
        private set
    var scoreEventHandler: IMusicContentCenterExScoreEventHandler? = null
        private set

    fun setContext(context: Context?) { this.context = context }
    fun setVendorConfigure(configure: VendorConfigure?) { vendorConfigure = configure }
    fun setEnableLog(enable: Boolean) { enableLog = enable }
    fun setLogFilePath(path: String?) { logFilePath = path }
    fun setEnableSaveLogToFile(enable: Boolean) { enableSaveLogToFile = enable }
    fun setEventHandler(handler: IMusicContentCenterExEventHandler?) { eventHandler = handler }
    fun setScoreEventHandler(handler: IMusicContentCenterExScoreEventHandler?) { scoreEventHandler = handler }
}
