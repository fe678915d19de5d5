/*
 * The seat a mic request names in its body: seat number (seq) and seat type (init_seq_type:
 * "video", "audio" or "audience_audio").
 */
package com.obrovan.data.live.datasource.server.request

data class MicSeat(
    val seq: Int,
    val init_seq_type: String,
)
