/*
 * Server answer of POST v2/rooms/{id}/sync.json: whether the room state was accepted.
 */
package com.daltavia.ui.live.audio.seven.repo.resp

import java.io.Serializable

class EvviViaResponse : Serializable {
    var code: Int = 0
    var error: String? = null
}
