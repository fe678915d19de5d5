/*
 * Server answer of POST v3/moments (publishMoment), GET v3/moment/{id} (getMomentDetail, MomentApi.getMoment), POST v3/moments (publishMomentWithoutMedia),
 * read from JSON by the Gson converter.
 */
package com.daltavia.feature.moment.common.bean;

import com.daltavia.ui.me.bean.LiveStatus;
import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;
import java.util.List;

public class Moment implements Serializable {
    /** Set when the moment is opened from a link, so the detail page reports its exposure. */
    public boolean exposure;
    public String moment_id;
    /** The moment's text, shown on its card. */
    public String content;
    /** The recommendation that listed the moment (sent on with the detail page's reports). */
    public String recomId;
    /** The visitor recommendation that listed the moment (member pages opened from a visitor list). */
    public String visitorRecomId;
    /** The card the moment is shown as (0 or 1 = a moment card; MomentTypeFactory). */
    public int momentCardType;
    /** The member who posted the moment. */
    public V2Member member;
    /** Its pictures (null or empty when it has none) and its video (null when it has none). */
    public List<MomentImage> moment_images;
    public MomentVideo moment_video;
    /** The topic it was posted under and the theme (subject) it answers; null when none. */
    public MomentTag moment_tag;
    public MomentTheme subject;
    /** Where it was posted, as shown under it. */
    public String new_location_label;
    /** The poster's room while the poster is live. */
    public LiveStatus live_status;
    /** When it was posted, as the server words it. */
    public String time_desc;
    /** The members its text mentions (@nickname). */
    public List<V2Member> members;
    /** Its kind (picture, video or text) and the experiment of its recommendation, for the reports. */
    public String momentType;
    public String exptRecomId;
    public int comment_count;
    /** Whether its whole text is shown (the card's expand toggle keeps it here). */
    public boolean isExpand;

    public boolean isCurrMemberMoment(String memberId) {
        return member != null && memberId != null && memberId.equals(member.id);
    }

    /** Whether the poster is live now. */
    public boolean living() {
        return live_status != null && live_status.is_live;
    }
}
