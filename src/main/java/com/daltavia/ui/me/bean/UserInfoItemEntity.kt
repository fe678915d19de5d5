/*
 * One row of the profile editor's list: a section title (itemType 1) or an editable field. The
 * editor fills it in setItemData; the picker reads the default selections and, on confirm, posts
 * the chosen values under onePostParams / twoPostParams.
 */
package com.daltavia.ui.me.bean

import com.daltavia.ui.me.bean.V2Member.MemberTag

class UserInfoItemEntity {
    /** Row index in the list. */
    var position: Int = -1
    var itemName: String? = null
    /** 0 an editable field, 1 a title / whole-width row. */
    var itemType: Int = 0
    /** Where the row sits in its section (1 first, 3 last). */
    var itemLocation: Int = 0
    /** 1 draws a thick divider under the row. */
    var lineType: Int = 0
    /** The value shown; defaultContent is shown when it is empty. */
    var content: String? = null
    var defaultContent: String? = null
    var contentTextColor: Int = 0
    var titleMsg: String? = null
    /** A key field (required for a complete profile). */
    var key: Boolean = false
    var id: String? = null
    var showArrow: Boolean = true
    var showHintText: Boolean = false
    var hintText: String? = null
    var hintTextColor: Int = 0
    var showHintBottomLine: Boolean = false
    var hintBottomLineColor: Int = 0
    /** Unit appended to picker values ("cm", "岁"). */
    var splicingText: String? = null
    var oneDefaultData: String? = null
    var twoDefaultData: String? = null
    var onePostParams: String? = null
    var twoPostParams: String? = null
    var tags: List<MemberTag>? = null
}
