/*
 * The levels of a BeautyProcessor's effects, one per function name ("美白", "磨皮", "滤镜", ...);
 * a level is a fraction (0.45 for 45).
 */
package processor

interface BeautyController {
    /** Whether beauty is applied at all (the panel's on/off entry). */
    var enabled: Boolean

    fun getLevel(function: String): Double

    fun setLevel(function: String, level: Double)

    /** Puts every function back to its default level. */
    fun reset()
}
