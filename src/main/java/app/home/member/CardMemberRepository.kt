/*
 * Declares card member network operations, each reporting through a callback given a success flag
 * plus either the response body or an error result.
 */
package app.home.member

interface CardMemberRepository {
    fun getMemberInfo(id: String?, sceneId: String?, sceneType: String?, ignoreVisitor: Int, callback: Function2<Boolean, Any?, Unit>?)
    fun getCardMembers(params: Map<String, Any>?, callback: Function2<Boolean, Any?, Unit>?)
    fun postLikeOrNot(id: String?, recomId: String?, source: String?, callback: Function2<Boolean, Any?, Unit>?)
}
