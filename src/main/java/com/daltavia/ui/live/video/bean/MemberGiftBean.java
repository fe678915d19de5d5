/*
 * One guard of a member (the guard list's top entry): the guarding member and the guard badge's
 * icon. Read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class MemberGiftBean implements Serializable {
    public V2Member member;
    public String icon;
}
