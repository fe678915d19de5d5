/*
 * Listens to Sensors Focus popup events and logs each one. Only link-opening clicks are forwarded
 * to SensorsTracker.trackPopupClick, with the action's value.
 */
package zj

import com.sensorsdata.sf.ui.listener.PopupListener
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel
import com.daltavia.utils.LogUtils2

object SensorsTracker {

    class SensorsPopupListener: PopupListener {
        override fun onPopupClick(
            popupId: String?,
            actionModel: SensorsFocusActionModel?
        ) {
            LogUtils2.i(TAG, "onPopupClick " + " p1 = " + actionModel?.value + "   " + actionModel?.extra)

            // Inside the OPEN_LINK branch actionModel is known to be non-null, so its value is
            // read without a safe call. Every other action, including null, is only logged.
            when (actionModel) {
                SensorsFocusActionModel.OPEN_LINK -> {
                    SensorsTracker.trackPopupClick(actionModel.value)
                }
                else -> { }
            }
        }

        override fun onPopupClose(popupId: String?) {
            LogUtils2.i(TAG, "onPopupClose ")
        }

        override fun onPopupLoadFailed(
            popupId: String?,
            errorCode: Int,
            errorMessage: String?
        ) {
            LogUtils2.i(TAG, "onPopupLoadFailed ")
        }

        override fun onPopupLoadSuccess(popupId: String?) {
            LogUtils2.i(TAG, "onPopupLoadSuccess ")
        }
    }
}
