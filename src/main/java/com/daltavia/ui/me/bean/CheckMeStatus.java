/*
 * Server answer of GET v3/members/checking (getMemberCheckingStatus),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class CheckMeStatus implements Serializable {
    /** Avatar check result; 0 means the avatar is not verified yet. */
    public int avatar;
    /** True while the member's profile changes are under review. */
    public boolean checking;
}
