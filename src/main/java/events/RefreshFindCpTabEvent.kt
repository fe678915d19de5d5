/*
 * Posted to add, remove or select the home screen's chat-room tab: the chat-room configuration
 * (null: the global one) and the scene that asked.
 */
package events

import com.daltavia.model.config.V3Configuration

class RefreshFindCpTabEvent @JvmOverloads constructor(
    val cpRoomConfig: V3Configuration.CpRoomConfig? = null,
    val scene: String? = null
)
