/*
 * Stand-in for the Sensors SDK dialog hook that its build plugin inserts after Dialog.show.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class DialogTrackHelper {
    public static void trackDialogShow(Object dialog) {
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", null);
    }
}
