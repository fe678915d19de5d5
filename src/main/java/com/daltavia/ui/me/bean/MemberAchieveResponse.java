/*
 * Server answer of GET v3/recommend_label/member_label_show (getMemberAchieve),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MemberAchieveResponse implements Serializable {
    /** True when the member's achievement entry is shown. */
    public boolean is_show;

    public boolean isShow() {
        return is_show;
    }
}
