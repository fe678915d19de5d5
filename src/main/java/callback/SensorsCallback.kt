/*
 * The callback an analytics channel (service.AnalysisService) is given at start: each event the
 * channel reports is tracked through the Sensors SDK under its name and properties.
 */
package callback

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

open class SensorsCallback {
    open fun onEvent(event: String, properties: JSONObject?) {
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
