/*
 * Turns each info message into a dialog through FamilyManageHelper. When that dialog reports a
 * click, it clears the stored message and records the click for Sensors Data tracking.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.feature.live.familymanage.FamilyManageHelper
import com.daltavia.feature.live.familymanage.bean.InfoMsgBean
import kotlinx.coroutines.flow.FlowCollector

class InfoMsgHandler(
    private val fragment: FamilyRoomFragment
) : FlowCollector<InfoMsgBean?> {

    override suspend fun emit(value: InfoMsgBean?) {
        showInfoMessage(value)
    }

    suspend fun showInfoMessage(bean: InfoMsgBean?) {
        // Null messages, and messages that arrive while the fragment is not resumed, are dropped
        // rather than queued. A resumed fragment is attached, so requireContext has a context to
        // return.
        if (fragment.isResumed && bean != null) {
            // Missing data or content is shown as an empty string.
            FamilyManageHelper.showInfoDialog(
                fragment.requireContext(),
                bean.data?.content ?: ""
            ) { onInfoClick(it) }
        }
    }

    @SensorsDataInstrumented
    fun onInfoClick(view: View) {
        // Runs as the dialog's click callback and clears the stored info message before the click
        // is tracked.
        FamilyManageHelper.clearInfoMessage()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
