/*
 * One room in the PK launch (search / footprint) list: its host, live status (0 not live, 1 live,
 * 2 in a PK battle, 3 connecting), media type and online count.
 */
package com.daltavia.ui.live.pk_live.bean;

import com.daltavia.ui.me.bean.V2Member;
import java.io.Serializable;

public class PKLaunchBean implements Serializable {
    public V2Member member;
    public Boolean is_recommend;
    public int live_status;
    public int room_type;
    public int room_in_people_num;

    public boolean isNoLiving() { return live_status == 0; }
    public boolean isLiving() { return live_status == 1; }
    public boolean isBattling() { return live_status == 2; }
    public boolean isConnecting() { return live_status == 3; }
    /** room_type 1 is an audio room, anything else a video room. */
    public boolean isAudio() { return room_type == 1; }
    public boolean isVideo() { return !isAudio(); }
}
