/*
 * A web page's request to encrypt a text (web_new_RSA): the text, and the page function that gets
 * the result.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class EncryptMethodEntity implements Serializable {
    private String rsaString;
    private String funcName;

    public String getRsaString() {
        return rsaString;
    }

    public String getFuncName() {
        return funcName;
    }
}
