/*
 * One member of a CP announcement (avatar and nickname), as the banner shows it.
 */
package com.daltavia.feature.live.familyeffect.bean;

import java.io.Serializable;

public class CpMemeber implements Serializable {
    public String avatarUrl;
    public String nickname;
}
