/*
 * Server answer of GET v3/video_rooms/game/info (GameRoomApi.getGameInfo): the game a room is
 * playing.
 */
package com.obrovan.core.liveroom.repo.datasource.game.bean

class RoomGamingResponse
