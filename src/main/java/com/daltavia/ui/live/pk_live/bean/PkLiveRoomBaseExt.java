/*
 * Extra data of PK rooms, fetched in one call for several live ids: per room its extension map.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;
import java.util.Map;

public class PkLiveRoomBaseExt implements Serializable {
    public int code;
    public String error;
    public Map<String, Object> data;
    /** The avatar gift effect each member wears (member id -> effect). */
    public Map<String, String> members_map;
}
