/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.login.bean;

import java.io.Serializable;

public class CancelLogoutRequestBody implements Serializable {
    /** The account kind, "phone" for a phone account. */
    public String type;
    public String device_id;
    /** The phone number, encrypted with the phone key. */
    public String phone;
    /** The one-key login token that went with the failed login, when there was one. */
    public String login_token;

    public CancelLogoutRequestBody() {
    }

    public CancelLogoutRequestBody(String type, String deviceId, String phone) {
        this.type = type;
        this.device_id = deviceId;
        this.phone = phone;
    }

    public CancelLogoutRequestBody(String type, String deviceId, String phone, String loginToken) {
        this(type, deviceId, phone);
        this.login_token = loginToken;
    }
}
