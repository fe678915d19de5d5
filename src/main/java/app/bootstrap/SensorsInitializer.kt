/*
 * Configures the analytics SDK through ServiceLocator and attaches a user id on login. initialize
 * builds the SDK configuration, registers a SensorsCallback with AnalysisService if that service
 * resolves, and puts the SensorsDataAPI shared instance into debug-and-track mode when
 * SharedConstants.trueValue is false. login sets the distinct id through ServiceLocator.config and
 * then passes the uid to AnalysisService.login.
 */
package app.bootstrap

import android.content.Context
import callback.SensorsCallback
import com.obrovan.core.common.utils.AppContextHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import service.AnalysisService
import app.constants.SharedConstants
import logging.Logger2
import analytics.ServiceLocator
import reporting.DataMode
import zj.SensorsTracker

object SensorsInitializer {

    val tag = SensorsInitializer::class.java.simpleName

    private fun configureSensors(builder: ServiceLocator.SensorsConfigBuilder) {
        builder.run {
            // Debug and logging are the inverse of SharedConstants.trueValue, and the same flag
            // picks which server project URL is used.
            setDebugEnabled(!SharedConstants.trueValue)
            setAutoTrackEnabled(false)
            setServerUrl(
                if (SharedConstants.trueValue) {
                    "https://analytics.example/sa?project=production"
                } else {
                    "https://analytics.example/sa?project=default"
                }
            )

            // Default properties are taken from SensorsTracker once, when this builder runs.
            setDefaultProperties(SensorsTracker.properties())

            setAppCrashTracking(true)
            setAutoTrackAppStart(true)
            setAutoTrackAppEnd(true)
            setAutoTrackPageView(true)
            setAutoTrackClick(true)
            setAutoTrackFragment(false)
            setLogEnabled(!SharedConstants.trueValue)
            setDataMode(DataMode.FULL)
            setEnableJsBridge(false)
            setEnableHeatMap(false)
            setDataServerUrl(
                when {
                    // The data server is chosen by AppContextHolder.isDebugMode, which is a
                    // separate switch from SharedConstants.trueValue.
                    AppContextHolder.isDebugMode -> "https://test1-data.app.example"
                    else -> "https://data.app.example"
                }
            )
        }
    }

    fun initialize(context: Context) {
        Logger2.verbose(tag, "initialize ::")

        ServiceLocator.initialize(context) {
            configureSensors(this)
        }

        // If ServiceLocator returns null, no callback is registered and no error is raised.
        ServiceLocator.get(AnalysisService::class.java)?.register(SensorsCallback())

        if (SharedConstants.trueValue.not()) {
            SensorsDataAPI.sharedInstance().setDebugMode(SensorsDataAPI.DebugMode.DEBUG_AND_TRACK)
        }
    }

    private fun setLoginId(uid: String, builder: ServiceLocator.SensorsConfigBuilder) {
        builder.run {
            // The uid becomes the distinct id for all later events.
            setDistinctId(uid)
        }
    }

    fun login(context: Context, uid: String) {
        Logger2.debug(tag, "login :: uid = $uid")

        ServiceLocator.config {
            setLoginId(uid, this)
        }

        // As in initialize, a null AnalysisService skips the login call silently.
        ServiceLocator.get(AnalysisService::class.java)?.login(uid)
    }
}
