/*
 * The result of claiming a large treasure box (horizontal_scroll/receive): the gift won, the texts
 * to show, and the answer's body as JSON text.
 */
package com.obrovan.core.liveroom.ui.broadcast.bean;

import base.BaseModel;

public class LargeBoxReceiveBean extends BaseModel {
    public String title;
    public String gift_url;
    public int status;
    public String toast;
    public String thanks_text;
    public String nickname;
    public String rawBody;
}
