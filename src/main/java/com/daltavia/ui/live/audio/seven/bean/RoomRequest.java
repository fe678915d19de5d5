/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class RoomRequest implements Serializable {
}
