/*
 * Server answer of GET v3/video_room/love_room/match/status (getLoveRoomMatchStatus),
 * read from JSON by the Gson converter.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response;

import java.io.Serializable;

public class InviteResponse implements Serializable {
}
