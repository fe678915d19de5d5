/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class CurrentDeviceBean implements Serializable {
    /** The device's notification permission states, as a JSON object string. */
    public String permission_state;

    public CurrentDeviceBean() {
    }

    public CurrentDeviceBean(String permissionState) {
        this.permission_state = permissionState;
    }
}
