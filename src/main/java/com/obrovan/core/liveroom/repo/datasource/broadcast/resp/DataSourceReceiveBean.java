/*
 * Server answer of /v3/active/horizontal_scroll/receive: the gift won and the texts to show.
 */
package com.obrovan.core.liveroom.repo.datasource.broadcast.resp;

public class DataSourceReceiveBean {
    public String title;
    public String gift_url;
    public int status;
    public String toast;
    public String thanks_text;
    public String nickname;
}
