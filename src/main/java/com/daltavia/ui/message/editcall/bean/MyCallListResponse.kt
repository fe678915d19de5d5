/*
 * The member's greeting ("hello") groups (v3/chat/hello_group).
 */
package com.daltavia.ui.message.editcall.bean

data class MyCallListResponse(
    var list: List<EditCallResponse>? = null,
    var total: Int = 0,
    /** The member's greeting groups; tag is the label of a group the member has checked. */
    var groupList: List<HelloGroup>? = null
) {
    data class HelloGroup(
        var name: String? = null,
        var checked: Boolean = false,
        var tag: String? = null
    )
}
