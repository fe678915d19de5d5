/*
 * Server answer of GET v3/smallteams/small_team/userInfo (getSyriVelUserInfo),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SyriVelUserInfo implements Serializable {
    /** True when the member has applied to sing (ksong). */
    public Boolean ksong_apply_flag;
}
