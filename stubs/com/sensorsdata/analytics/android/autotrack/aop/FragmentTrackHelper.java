/*
 * Stand-in for the Sensors SDK fragment hooks that its build plugin inserts into fragment callbacks;
 * a fragment that becomes visible records one $AppViewScreen through SensorsDataAPI.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle bundle) {
    }

    public static void trackFragmentResume(Object fragment) {
        SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser) SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        if (!hidden) SensorsDataAPI.sharedInstance().trackViewScreen(fragment);
    }
}
