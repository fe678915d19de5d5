/*
 * Server answer of GET v3/rooms_new/{id}/mic_contribution (getMicContribution),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class LiveContribution implements Serializable {
    /** The seated member the contribution is for. */
    public String member_id;
    /** The roses given to that seat's member; the seven-seat KTV room ranks its seats by it. */
    public int rose_count;
}
