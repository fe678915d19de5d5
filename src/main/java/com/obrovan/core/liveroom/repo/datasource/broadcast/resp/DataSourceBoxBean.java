/*
 * Server answer of /v3/active/horizontal_scroll/box: the box's status, icon, title, toast and the
 * sender's avatar.
 */
package com.obrovan.core.liveroom.repo.datasource.broadcast.resp;

public class DataSourceBoxBean {
    public int status;
    public String icon;
    public String title;
    public String toast;
    public String avatar;
}
