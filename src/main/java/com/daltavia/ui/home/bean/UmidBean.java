/*
 * Server answer of POST v3/rc/device_token/report (reportDeviceToken),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class UmidBean implements Serializable {
}
