/*
 * The hosts / managers of a PK room as the role and host lists return them.
 */
package com.daltavia.ui.live.pk_live.bean;

import com.daltavia.ui.me.bean.V2Member;
import java.io.Serializable;
import java.util.List;

public class PkLiveManagerModel implements Serializable {
    public List<V2Member> list;
    /** The managers of a room (v3/video_room/pk_live/role_list). */
    public List<V2Member> members;
    public int limit;
}
