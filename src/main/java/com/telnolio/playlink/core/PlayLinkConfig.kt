/*
 * What a PlayLink game engine starts with: the vendor's app id and key, the game (its id in the
 * game list, or the address of its page), test mode, language, region, and the host's callbacks.
 */
package com.telnolio.playlink.core

import listener.FragmentLifecycle
import listener.GameErrorListener
import listener.GameEventListener
import listener.GameMediaListener
import listener.GameStageListener

data class PlayLinkConfig(
    val appId: String,
    val appKey: String,
    val gameUrl: String?,
    val isTest: Boolean,
    val lang: String,
    val gameStageCallback: GameStageListener,
    val gameEventCallback: GameEventListener,
    val mediaListener: GameMediaListener,
    val errorListener: GameErrorListener,
    val fragmentLifecycle: FragmentLifecycle,
    val region: String,
    val debugMode: Boolean
) {
    /** Outside the domestic region the game list comes from the overseas host. */
    val overseas: Boolean get() = region.isNotEmpty() && !region.equals("cn", ignoreCase = true)

    override fun toString(): String =
        "PlayLinkConfig(appId=$appId, gameUrl=$gameUrl, isTest=$isTest, lang=$lang, region=$region, debugMode=$debugMode)"
}
