/*
 * The answer to a login or registration: the account's user_id and token (saved by doSaveFile),
 * auth_id for a pending phone-bind, action telling what happened ("login", "register", ...), and
 * the member's profile when the server sends it.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class Register implements Serializable {
    public String user_id;
    public String token;
    public String auth_id;
    public String action;
    /** When the account was registered, and whether its phone and WeChat are verified. */
    public String register_at;
    public boolean phone_validate;
    public boolean wechat_validate;
    /** True when the server already knew the account (not a new registration). */
    public boolean registed;
    public V2Member member;

    /** The answer as JSON, the text the logins keep through AccountInfoManager.saveUserInfo. */
    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this);
    }
}
