/*
 * A PK room's announcement as the get/set announcement calls return it.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;

public class PKRoomAnnouncementBean implements Serializable {
    public String text;
}
