/*
 * Server answer of POST v3/rooms_new/{id}/requests2 (getMicRequests),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class MicRequests implements Serializable {
}
