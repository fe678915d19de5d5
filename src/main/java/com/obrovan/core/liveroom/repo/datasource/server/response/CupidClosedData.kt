/*
 * The presenter's (cupid's) summary of a closed room (/v3/video_room_base/new_live_room/close_room).
 * Kept as the server sends it; the close summary reads it as a whole.
 */
package com.obrovan.core.liveroom.repo.datasource.server.response

class CupidClosedData
