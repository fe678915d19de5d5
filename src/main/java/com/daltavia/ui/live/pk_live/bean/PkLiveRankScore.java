/*
 * One PK room's rank score, keyed by its live id.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;

public class PkLiveRankScore implements Serializable {
    public String id;
    public long rank_score;
}
