/*
 * The device tokens a web page hands the app to keep (setLocalToken).
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class WebToken implements Serializable {
    private String webUmidToken;
    public String uaToken;

    public String getWebUmidToken() {
        return webUmidToken;
    }
}
