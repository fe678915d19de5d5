/*
 * Server answer of POST v3/gifts/virtual_props/use_prop (useVirtualProp),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.audio.seven.bean;

import java.io.Serializable;

public class SevenRoomUseCardSuccessBean implements Serializable {
}
