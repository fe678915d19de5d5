/*
 * One close-friend (bosom) relation on a member card, read from JSON by Gson: the relation's
 * category and its icon, and the member at the other end.
 */
package com.daltavia.ui.live.video.bean

class BosomInfo {
    var categoryType: Int = 0
    var categoryIcon: String? = null
    var targetInfo: TargetInfo? = null

    class TargetInfo {
        var id: String? = null
        var avatarUrl: String? = null
    }
}
