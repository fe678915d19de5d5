/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class RoomRequest implements Serializable {
    /** The mode of the room to create (a Room.Mode value) and its name, for POST v3/rooms. */
    public String mode;
    public String name;
}
