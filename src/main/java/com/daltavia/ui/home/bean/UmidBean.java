/*
 * Server answer of POST v3/rc/device_token/report (reportDeviceToken),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class UmidBean implements Serializable {
}
