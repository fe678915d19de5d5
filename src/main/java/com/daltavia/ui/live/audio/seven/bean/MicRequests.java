/*
 * Server answer of POST v3/rooms_new/{id}/requests2 (getMicRequests),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class MicRequests implements Serializable {
}
