/*
 * Server answer of the seven-room PK entrance (PkDataApi.getPKEntrance), read from JSON by the
 * Gson converter.
 */
package com.daltavia.ui.live.audio.pk.bean;

import java.io.Serializable;

public class PkEntranceBean implements Serializable {
}
