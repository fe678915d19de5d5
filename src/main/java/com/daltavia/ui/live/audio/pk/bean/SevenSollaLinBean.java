/*
 * Server answer of GET v3/rooms_new/pk_status (getSollaLin),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.pk.bean;

import java.io.Serializable;

public class SevenSollaLinBean implements Serializable {

    /** One member of a PK side, as listed in CustomMsg.pk_member. */
    public static class SevenPkMember implements Serializable {
    }
}
