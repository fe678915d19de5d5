/*
 * The navigation bar settings a web page hands its screen (updateAndroidNavConfig).
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class WebNavData implements Serializable {
}
