/*
 * A web page's request to upgrade a relation (web_upgrade): the other member, the relation
 * category, and the room the request comes from.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class RelationShipEntity implements Serializable {
    private String target_id;
    private String category;
    private String room_type;
    private String room_id;

    public String getTarget_id() {
        return target_id;
    }

    public String getCategory() {
        return category;
    }

    public String getRoom_type() {
        return room_type;
    }

    public String getRoom_id() {
        return room_id;
    }
}
