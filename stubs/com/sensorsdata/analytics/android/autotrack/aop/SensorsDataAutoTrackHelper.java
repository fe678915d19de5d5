/*
 * Stand-in for the Sensors SDK auto-track hooks that its build plugin inserts into click, dialog and
 * drawer handlers; each hook records one event through SensorsDataAPI.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
        SensorsDataAPI.sharedInstance().trackViewAppClick(view);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        JSONObject p = new JSONObject();
        try {
            p.put("$element_type", "Dialog");
            p.put("$element_position", which);
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", p);
    }

    public static void trackDrawerOpened(View view) {
        drawer(view, "Open");
    }

    public static void trackDrawerClosed(View view) {
        drawer(view, "Close");
    }

    private static void drawer(View view, String content) {
        JSONObject p = new JSONObject();
        try {
            p.put("$element_type", "DrawerLayout");
            p.put("$element_content", content);
        } catch (Exception ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", p);
    }
}
