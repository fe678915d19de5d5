/*
 * The answer to a friend or bosom-friend (CP) bind request: whether it went through, the relation
 * category it was for and the error text when it failed.
 */
package com.daltavia.feature.live.familyroom.base.bean

data class BindRelationResultBean(
    val success: Boolean,
    val category: Int?,
    val error: String?
)
