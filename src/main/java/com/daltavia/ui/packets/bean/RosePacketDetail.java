/*
 * Server answer of POST v2/red_packets (createRosePacket), POST v2/red_packets/{id} (openRosePacket), GET v2/red_packets/{id} (getRosePacketDetail),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.packets.bean;

import java.io.Serializable;

public class RosePacketDetail implements Serializable {
}
