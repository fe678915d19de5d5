/*
 * One past PK battle: the opponent, the outcome, the rank score won or lost and when it happened.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;

public class PkLiveRecord implements Serializable {
    public TargetInfo target_info;
    public String result;
    public Integer rank_score;
    public Long ts;

    public static class TargetInfo implements Serializable {
        public String member_id;
        public String avatar;
        public String nickname;
    }
}
