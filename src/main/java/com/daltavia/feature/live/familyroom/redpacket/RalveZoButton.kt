/*
 * The family room's red-packet button, served under the route /feature/family_red_packet_button: the
 * floating window tells it when the own mic starts speaking or is left, so the red packet follows.
 */
package com.daltavia.feature.live.familyroom.redpacket

interface RalveZoButton {
    fun handleRedPacketWithMeSpeakingInFloat()
    fun handleRedPacketWithMeLeaveMicInFloat()
}
