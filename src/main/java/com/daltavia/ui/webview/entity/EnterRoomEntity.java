/*
 * A web page's request to enter a live room: the room, its scene and the page to show over it.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class EnterRoomEntity implements Serializable {
    public String room_id;
    public String scene;
    public String url;
}
