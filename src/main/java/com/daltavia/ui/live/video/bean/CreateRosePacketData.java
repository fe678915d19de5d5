/*
 * Server answer of GET v2/red_packets (getRosePacketConfig),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class CreateRosePacketData implements Serializable {
}
