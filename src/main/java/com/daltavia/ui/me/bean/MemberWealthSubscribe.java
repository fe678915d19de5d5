/*
 * Server answer of GET /v3/wealth/subscribe (getWealthSubscribe),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MemberWealthSubscribe implements Serializable {
    /** When the invisible privilege ends, "yyyy-MM-dd HH:mm:ss"; empty without one. */
    public String invisible;
}
