/*
 * Request body of the account-status check made before a captcha is sent (is this number's
 * account in its logout period?), mapped by the Gson converter.
 */
package com.daltavia.ui.login.bean;

import java.io.Serializable;

public class AccountStatusRequestBody implements Serializable {
    /** The phone number, encrypted with the phone key. */
    public String phone;

    public AccountStatusRequestBody(String phone) {
        this.phone = phone;
    }
}
