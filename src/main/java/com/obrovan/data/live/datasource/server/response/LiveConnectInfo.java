/*
 * The RTC channel of a room this room is linked with: its channel id and access token.
 */
package com.obrovan.data.live.datasource.server.response;

import java.io.Serializable;

public class LiveConnectInfo implements Serializable {
    public String channel_id;
    public String access_token;
}
