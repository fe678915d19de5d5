/*
 * The member's greeting ("hello") groups (v3/chat/hello_group).
 */
package com.daltavia.ui.message.editcall.bean

data class MyCallListResponse(
    var list: List<EditCallResponse>? = null,
    var total: Int = 0,
    /** The member's greeting groups; tag is the label of a group the member has checked. */
    var groupList: List<HelloGroup>? = null,
    /** The server's trace of this list, sent back with the group the member sends. */
    var traceId: String? = null
) {
    /** The number of groups (total). */
    val totalCount: Int
        get() = total

    data class HelloGroup(
        var id: Long = 0,
        var name: String? = null,
        var checked: Boolean = false,
        var tag: String? = null
    )
}
