/*
 * The broadcast effect of a live (server answer of the broadcast-effect request, LiveRoomExtRepo).
 */
package com.obrovan.core.liveroom.repo.bean

class LiveBroadcastEffect
