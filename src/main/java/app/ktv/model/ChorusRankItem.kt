/*
 * One row of the KTV chorus rank: the singer's avatar, nickname and score, the score grade
 * ("s", "a", "b", "c") and a tag type (1 shows the tag).
 */
package app.ktv.model

data class ChorusRankItem(
    val avatar: String? = null,
    val nickname: String? = null,
    val score: Int? = null,
    val grade: String? = null,
    val tagType: Int? = null,
)
