/*
 * Developer switches read by the screens' debug output; all off in a normal run.
 */
package debugconfig

object DebugSettings {
    class Options(
        /** Extra debug logging (e.g. the 1v1 settlement's shared view model lookup). */
        @Volatile var logEnabled: Boolean = false
    )

    @JvmStatic
    val options = Options()
}
