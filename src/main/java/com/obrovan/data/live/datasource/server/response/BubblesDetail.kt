/*
 * The room's bubble settings from room_info (bubbles_detail), kept by the room's local data source and
 * handed to the bubble views whole.
 */
package com.obrovan.data.live.datasource.server.response

import java.io.Serializable

class BubblesDetail : Serializable
