/*
 * Holds an id and code pair; the constructor takes id first, then code.
 */
package com.daltavia.ui.login.bean;

import model.BaseModel;

public class LoginParameter extends BaseModel {

    public String code;
    public String id;

    public LoginParameter(String id, String code) {
        this.id = id;
        this.code = code;
    }

}
