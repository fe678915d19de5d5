/*
 * One side of a chat hint card (HintCard.member / HintCard.target): avatar, photos, monologue and the
 * labels shown as chips, read from JSON by the Gson converter.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;
import java.util.List;

public class HintCardMember implements Serializable {
    public String avatar_url;
    public List<String> photo_urls;
    public String monologue;
    public List<Label> member_labels;
    /** Whether the member came from the coupon-user entrance ("来自魅力冲冲冲"). */
    public Boolean show_coupon_user_entrance;

    public boolean is_show_coupon_user_entrance() {
        return Boolean.TRUE.equals(show_coupon_user_entrance);
    }

    public static class Label implements Serializable {
        public String value;
    }
}
