/*
 * Declares one call, v3/members/mine, returning the raw response body.
 */
package membership

import okhttp3.ResponseBody
import rD.sa_2
import uD.se_2

interface MembershipApi {

    @se_2("v3/members/mine")
    fun fetchMembersMine(): sa_2<ResponseBody>

}
