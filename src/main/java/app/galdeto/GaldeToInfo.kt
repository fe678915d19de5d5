/*
 * Holds mutable fields for one room PK, extending GaldeToBase: an id, a title, one member and a
 * member list per side, counts and a timestamp, all starting null or zero.
 */
package app.galdeto

import com.daltavia.featurelive.galdeto.repo.datasource.resp.GaldeToMemberBean

class GaldeToInfo: GaldeToBase() {
    var galdeToId: String? = null
    var title: Long = 0
    var leftMember: GaldeToMemberBean? = null
    var leftMembers : ArrayList<GaldeToMemberBean>?  = null
    var rightMembers : ArrayList<GaldeToMemberBean>?  = null
    var rightMember: GaldeToMemberBean? = null
    var rightCount:Int = 0
    var matchCount:Int = 0
    var timestamp : Long = 0

}
