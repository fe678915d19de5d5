/*
 * How the member entered the page a gift is sent from, for the gift reports: the enter type last
 * recorded (LiveEnterType).
 */
package entry

object EnterTypeHolder {
    @JvmStatic
    fun enterType(): String = liveenter.LiveEnterType.getEnterType()
}
