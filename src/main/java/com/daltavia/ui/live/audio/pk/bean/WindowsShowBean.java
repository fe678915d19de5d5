/*
 * Server answer of the seven-room PK result window (PkDataApi.getWindowShow), read from JSON by the
 * Gson converter. Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.live.audio.pk.bean;

import java.io.Serializable;

public class WindowsShowBean implements Serializable {
}
