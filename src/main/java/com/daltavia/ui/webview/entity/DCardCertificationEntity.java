/*
 * A web page's request to certify an ID card (web_showIDCardCertification): the name to show.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class DCardCertificationEntity implements Serializable {
    private String realName;

    public String getRealName() {
        return realName;
    }
}
