/*
 * Server answer of POST v3/moment/{id}/comment (commentMoment) and the rows of GET
 * v3/moment/{id}/comment (MomentApi.getMomentComments), read from JSON by the Gson converter: the
 * comment, who wrote it and when, and the comment it answers (parent_id, empty for a first-level
 * comment).
 */
package com.daltavia.feature.moment.common.bean;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

public class MomentComment implements Serializable {
    public String id;
    public String content;
    public V2Member member;
    public String time_desc;
    public String parent_id;
    /** The member a reply answers (null for a first-level comment). */
    public V2Member replied_member;
    /** Whether it is listed among the most liked comments (null when the server does not say). */
    public Boolean hot;
    /** Set by the page that opens at this comment, so its row is highlighted once. */
    public boolean showHighlight;

    public boolean isOneLevel() {
        return parent_id == null || parent_id.isEmpty();
    }
}
