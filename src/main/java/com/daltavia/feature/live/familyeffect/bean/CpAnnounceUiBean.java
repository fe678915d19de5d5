/*
 * One CP announcement as the broadcast banner plays it: the message kind and what it shows.
 */
package com.daltavia.feature.live.familyeffect.bean;

import java.io.Serializable;

public class CpAnnounceUiBean implements Serializable {
    public String msgType;
    public CpAnnounceUiInfo announceInfo;
}
