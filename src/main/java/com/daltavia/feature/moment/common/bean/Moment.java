/*
 * Server answer of POST v3/moments (publishMoment), GET v3/moment/{id} (getMomentDetail), POST v3/moments (publishMomentWithoutMedia),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.moment.common.bean;

import com.daltavia.ui.me.bean.V2Member;

import java.io.Serializable;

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
}
