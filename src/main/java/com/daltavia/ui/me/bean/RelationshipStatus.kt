/*
 * The relation between the current member and a target (server /relationship answer): the relation
 * kind, the conversation between them and whether a super-like is pending.
 */
package com.daltavia.ui.me.bean

import java.io.Serializable

class RelationshipStatus : Serializable {

    enum class Relation(val value: String) {
        NONE("none"),
        FOLLOW("follow"),
        FOLLOWED("followed"),
        FRIEND("friend"),
    }

    var relation: String? = null
    var conversation_id: String? = null
    var super_like: Boolean = false
    /** True when the current member has blacklisted the target. */
    var black: Boolean = false
    /** True when the target has hidden (set invisible) the current member. */
    var be_set_hide: Boolean = false
    /** In a relation agree/refuse reply: 2 when the target agreed, and the target's id. */
    var status: Int = 0
    var target_id: String? = null

    fun checkRelation(relation: Relation): Boolean = relation.value == (this.relation ?: Relation.NONE.value)

    /** The follow button shows while the current member neither follows the target nor is their friend. */
    fun showFollow(): Boolean = checkRelation(Relation.NONE) || checkRelation(Relation.FOLLOWED)

    fun is_super_like(): Boolean = super_like

    /** A pending super-like shows on the target's page, friend or not. */
    fun showSuperLike(): Boolean = super_like

    fun is_black(): Boolean = black

    /** The target asked to become friends and the current member has not answered yet. */
    var requested: Boolean = false

    val is_requested: Boolean
        get() = requested

    @JvmName("isRequestedCall")
    fun is_requested(): Boolean = requested

    /** The relation button's label as the live member card computed it (getButtonText); not part of the answer. */
    @Transient @JvmField var buttonText: String? = null

    fun setButtonText(text: String?) {
        buttonText = text
    }

    fun set_black(isBlack: Boolean) {
        black = isBlack
    }
}
