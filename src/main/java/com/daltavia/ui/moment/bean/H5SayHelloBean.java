/*
 * A web page's greeting of a moment's member (web_sayHello), and the state handed back to the page
 * once the conversation exists.
 */
package com.daltavia.ui.moment.bean;

import java.io.Serializable;

public class H5SayHelloBean implements Serializable {
    private String momentId;
    private String memberId;
    private String conversationId;
    private String sex;
    private String avatarUrl;

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
