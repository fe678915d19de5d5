/*
 * What a CP announcement shows in the family room when a gift sets it off.
 */
package com.daltavia.feature.live.familyeffect.bean;

import java.io.Serializable;

public class CpAnnounceUiInfo implements Serializable {
    public String text;
    public String bg_url;
    /** The two members of the CP pair (gift sender left, receiver right). */
    public CpMemeber leftInfo;
    public CpMemeber rightInfo;
    public Integer giftId;
    public String msgId;
    public Integer type;
    /** The room a tap on the banner enters. */
    public String roomId;
    public String liveId;
    public Integer mode;
    public String backgroundUrl;
    public String btnUrl;
    public String name;
}
