/*
 * The chat's video-choice dialog, as far as the chat's call model knows it: the category its
 * "action_three" clicks carry, which the call model answers with an empty action instead of a
 * call invite.
 */
package com.daltavia.ui.message

class MsgChooseVideosActivityDialog {
    companion object {
        private const val ACTION_CATEGORY = 1

        @JvmStatic
        fun getActionCategory(): Int = ACTION_CATEGORY
    }
}
