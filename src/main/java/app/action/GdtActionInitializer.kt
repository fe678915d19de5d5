/*
 * Starts the GDTAction SDK, logs a START_APP action and sends the outcome through ActionReporter.
 * A boolean in the secondary store gates the work. It is read before the SDK is touched and
 * written after the attempt, so reporting happens at most once while that flag persists, whether
 * the SDK calls succeeded or threw.
 */
package app.action

import logging.AppLogger
import market.MarketConfigHolder
import report.ActionReporter
import android.app.Application
import android.util.Log
import com.qq.gdt.action.GDTAction
import common.NetworkUtils
import storage.StorageManager

class GdtActionInitializer : ActionInitializer {

    private val TAG = GdtActionInitializer::class.java.simpleName

    override fun init(
        app: Application,
        config: MarketConfigHolder.ActionConfig
    ) {
        // Without a network nothing runs and the flag stays unset, so a later call will try again.
        if (!NetworkUtils.isNetworkConnected(app)) {
            return
        }
        val already = StorageManager.secondaryStore().getBoolean("action_market_gdt_reported", false)
        // The flag is written after the try block, so a thrown exception still marks the report as
        // done and it is not retried.
        if (!already) {
            try {
                GDTAction.setAnidEnable(config.enableAndroidId)
                GDTAction.init(app, config.key, config.secret)
                GDTAction.start()
                GDTAction.logAction("START_APP")
                // A null click or channel ID becomes an empty string, so the success report always
                // carries non-null values.
                val clickId: String = GDTAction.getClickID(app) ?: ""
                val channel: String = GDTAction.getChannelID(app) ?: ""
                /* 上报量化信息 */
                ActionReporter.report(
                    true, "",
                    config.key,
                    clickId, channel, config.enableAndroidId
                )
                AppLogger.getLogger().v(TAG,
                    "init :: enableAndroidId = ${config.enableAndroidId}"
                                + ", key = ${config.key}"
                                + ", clickId = $clickId, channel = $channel")
            } catch (exp: Exception) {
                // On failure the stack trace fills the report's error field and both IDs are sent
                // empty.
                val stackTrace: String = Log.getStackTraceString(exp)
                ActionReporter.report(
                    false, stackTrace,
                    config.key,
                    "", "", config.enableAndroidId
                )
                AppLogger.getLogger().error(TAG, exp, "init :: exp")
            }
            /* 量化信息仅上报一次 */
            StorageManager.secondaryStore().putBoolean("action_market_gdt_reported", true)
        } else {
            AppLogger.getLogger().w(TAG, "init :: skipped, already reported")
        }
    }
}
