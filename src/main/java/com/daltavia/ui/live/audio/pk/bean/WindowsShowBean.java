/*
 * Server answer of the seven-room PK result window (PkDataApi.getWindowShow), read from JSON by the
 * Gson converter.
 */
package com.daltavia.ui.live.audio.pk.bean;

import java.io.Serializable;

public class WindowsShowBean implements Serializable {
}
