/*
 * A large treasure box as the room shows it (horizontal_scroll/box): status, icon, title, toast and
 * the sender's avatar; success is null when no answer came, else whether the request succeeded.
 */
package com.obrovan.core.liveroom.ui.broadcast.bean;

import base.BaseModel;

public class LargeBoxBean extends BaseModel {
    public int status;
    public String icon;
    public String title;
    public String toast;
    public String avatar;
    public Boolean success;
}
