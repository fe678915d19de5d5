/*
 * Server answer of POST v3/rooms_new/{id}/new_guardian_angel (openSevenGuardianAngel),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class OpenAngel implements Serializable {
}
