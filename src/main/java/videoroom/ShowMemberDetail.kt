/*
 * Opens the detail card of [memberId] over a room screen's fragment.
 */
package videoroom

import androidx.fragment.app.Fragment
import memberdetail.MemberDetailHelper

fun Fragment.showMemberDetail(memberId: String?) {
    MemberDetailHelper.showDetailDialog(context, memberId, "page_love_video", null)
}
