/*
 * The noble (paid rank) entry of the v3 configuration (V3Configuration.noble_vip_client_new): the
 * page the member profile's noble badge opens. Read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class NobleVipClientBean implements Serializable {
    public String noble_url;
}
