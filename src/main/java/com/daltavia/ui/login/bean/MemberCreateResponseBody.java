/*
 * Response to member creation: keys, tokens and the created member. education starts at -1, so it
 * stays -1 when not set.
 */
package com.daltavia.ui.login.bean;

import model.BaseModel;

/**
 * < 返回的json >
 */
public class MemberCreateResponseBody extends BaseModel {

    public String api_key;
    public String channel_key;
    public MemberCreate member;//用户信息
    public String ua_token;
    public String device_mac;
    public String device_token;
    public int marriage;
    public int salary;
    public String auth_id;
    public String web_umid_token;
    public int education = -1;
}
