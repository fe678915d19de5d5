/*
 * Common base of the room beans a room launcher opens (LiveRoomProvider's room type).
 */
package com.obrovan.data.live.bean;

import java.io.Serializable;

public abstract class AbsLiveRoom implements Serializable {
}
