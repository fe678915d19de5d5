/*
 * Answer of the account-status check: a status code (1 = the account is in its logout period)
 * and the text the cancel-logout dialog shows, mapped by the Gson converter.
 */
package com.daltavia.ui.login.bean;

import java.io.Serializable;

public class AccountStatusResponseBody implements Serializable {
    public int status;
    public String content;

    public boolean checkStatus(int expected) {
        return status == expected;
    }

    public String getContent() {
        return content;
    }
}
