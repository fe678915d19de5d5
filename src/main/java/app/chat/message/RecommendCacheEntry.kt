/*
 * A smart-recommend result for the conversation list: whether it hit, the top-N conversation ids
 * in order, and where (or whether) the visitor and system entries are pinned.
 */
package app.chat.message

data class RecommendCacheEntry(
    val isHit: Boolean = false,
    val topNIds: List<String> = emptyList(),
    val visitorHide: Boolean = false,
    val visitorIndex: Int = -1,
    val systemHide: Boolean = false,
    val systemIndex: Int = -1
)
