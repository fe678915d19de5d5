/*
 * The pay result handed back to a web page: "success" with its message, or nulls when the
 * payment did not go through.
 */
package com.daltavia.ui.webview.manager.bean;

import java.io.Serializable;

public class H5PayCallbackBean implements Serializable {
    public final String status;
    public final String msg;

    public H5PayCallbackBean(String status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
