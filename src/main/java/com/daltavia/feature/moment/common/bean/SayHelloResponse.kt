/*
 * Server answer of a greeting from a moment (POST v3/relations/sayhello): the conversation it
 * opened.
 */
package com.daltavia.feature.moment.common.bean

import java.io.Serializable

class SayHelloResponse : Serializable {
    var conversation_id: String? = null
}
