/*
 * Which networks the analytics SDK may upload its events over (SensorsNetworkType flags).
 */
package reporting

import com.sensorsdata.analytics.android.sdk.SensorsNetworkType

enum class DataMode(val networkTypes: Int) {
    /** Any network: 2G to 5G and Wi-Fi. */
    FULL(SensorsNetworkType.TYPE_ALL)
}
