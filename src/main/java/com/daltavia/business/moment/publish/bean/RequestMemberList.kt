/*
 * One page of the friends the moment publish page can mention: each entry carries a member.
 */
package com.daltavia.business.moment.publish.bean

import com.obrovan.data.account.bean.BaseMemberBean

class RequestMemberList {
    var member_list: List<MemberData>? = null

    class MemberData {
        var member: BaseMemberBean? = null
    }
}
