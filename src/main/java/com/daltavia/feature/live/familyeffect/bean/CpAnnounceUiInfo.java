/*
 * What a CP announcement shows in the family room when a gift sets it off.
 */
package com.daltavia.feature.live.familyeffect.bean;

import java.io.Serializable;

public class CpAnnounceUiInfo implements Serializable {
    public String text;
    public String bg_url;
}
