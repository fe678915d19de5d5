/*
 * What an audio room's mic stage shows: its seat slots for the room mode (AudioMicViewModel builds
 * them) and, for each pair of neighbouring slots, the relation between their members (null where none).
 */
package com.obrovan.core.liveroom.ui.stage.audio

import com.obrovan.core.liveroom.repo.bean.AudioMicSeat
import relation.MemberRelation

data class AudioMicStage(
    val seats: List<AudioMicSeat>,
    val relations: List<MemberRelation?>
)
