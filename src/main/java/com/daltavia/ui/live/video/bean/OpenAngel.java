/*
 * Server answer of POST v3/rooms_new/{id}/new_guardian_angel (openSevenGuardianAngel),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class OpenAngel implements Serializable {
    /** Whether the angel round was settled (opened); false when the top gift is below the bar. */
    public Boolean angel_opened;
    /** The text shown when it was. */
    public String angel_msg;
}
