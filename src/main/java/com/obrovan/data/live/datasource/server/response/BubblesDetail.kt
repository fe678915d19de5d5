/*
 * The chat-bubble details of a live room as the room info sends them (room info bubbles_detail);
 * the room keeps the latest one and hands it to the bubble view. Fields are added as readers need them.
 */
package com.obrovan.data.live.datasource.server.response

import java.io.Serializable

class BubblesDetail : Serializable
