/*
 * Which carrier one-tap login SDK produced the token: JVerification (JPush) or FlyVerify (MobTech).
 */
package auth

enum class AppSource {
    JPush,
    MobTech;

    /** The name sent with tracking events. */
    val value: String get() = name
}
