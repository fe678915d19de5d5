/*
 * The experiments of the new A/B service (v3/new_ab_test), each with its id and the group id that
 * counts as a hit. None is configured in this build, so every isInTest answer is false.
 */
package app.abtest2

enum class AliPayRepository(val id: String, private val hitGroup: String) {
    ;

    fun isHit(gid: String?): Boolean = gid != null && gid == hitGroup
}
