/*
 * The gift scene type of the one-to-one chat, which its gift panel loads and sends gifts under.
 */
package scene

import com.daltavia.ui.gift.widget.GiftScene

object SceneTypeHolder {
    val sceneType: String
        get() = GiftScene.CONVERSATION.value
}
