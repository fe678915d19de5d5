/*
 * The source values sent with a follow request (the "source" of POST v3/relations/follow), by the
 * page the follow button sits on.
 */
package followsource

object FollowSource {
    object Page {
        const val MEMBER_DETAIL = "member_detail"
    }
}
