/*
 * The entry type of a room the member opens themselves (going live): clear forgets the type of the
 * room entered before, and CUPID_OPEN is the value a room created from the go-live flow is entered
 * with.
 */
package fh

object LiveEnterType {

    @JvmStatic
    fun clear() = liveenter.LiveEnterType.reset()

    enum class LiveEnterTypeValue(private val value: String) {
        CUPID_OPEN("cupid_open");

        fun getValue(): String = value
    }
}
