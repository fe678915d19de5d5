/*
 * Server answer of GET v3/rooms_new/{id}/requests (getMicApplies),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class MicApply implements Serializable {
}
