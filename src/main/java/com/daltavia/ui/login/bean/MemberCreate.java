/*
 * Holds the member fields posted for registration, plus the keys and push channel details.
 */
package com.daltavia.ui.login.bean;

import model.BaseModel;

/**
 * < 用户信息 >
 */
public class MemberCreate extends BaseModel {

    public String unique_id;    // 唯一id
    public String nickname;     // 昵称
    public String birthday;     // 生日
    public int height;          // 身高
    public int sex;             // 性别
    public String api_key;      // key
    public String channel_key;
    public int city_id;        // 城市id
    /**
     * Starts at 1, so it keeps 1 unless the caller sets it.
     */
    public int location_id = 1;   // 省份id
    public String push_channel;
    public String push_id;
}
