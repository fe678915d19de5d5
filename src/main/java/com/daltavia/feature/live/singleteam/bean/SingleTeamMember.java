/*
 * One member of a single team as GET v3/single_team/info lists it.
 */
package com.daltavia.feature.live.singleteam.bean;

import java.io.Serializable;

public class SingleTeamMember implements Serializable {
    public String id;
    public int sex;
    public String nickname;
    public int online;
    private String avatar_url;
    /**
     * CommonBean also implements Serializable, so the member can be serialized whole, along with
     * its chat.
     */
    private CommonBean chatBean;

    public String getAvatar_url() { return avatar_url; }

    public void setAvatar_url(String avatar_url) { this.avatar_url = avatar_url; }

    public CommonBean getChatBean() { return chatBean; }

    public void setChatBean(CommonBean chatBean) { this.chatBean = chatBean; }
}
