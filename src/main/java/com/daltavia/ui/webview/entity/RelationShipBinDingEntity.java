/*
 * A web page's request to bind a relationship (web_binding_relation): the target member, and the
 * type and id of the room it was asked from.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class RelationShipBinDingEntity implements Serializable {
    public String target_id;
    public String room_type;
    public String room_id;

    /** The room scene the relation request names: the page's room type, or null outside a room. */
    public static String senceConversionRoomType(String roomType) {
        return roomType == null || roomType.isEmpty() ? null : roomType;
    }
}
