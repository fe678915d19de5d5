/*
 * Where an injected value is read from: the Intent extras of an activity, the arguments of a
 * fragment, or whichever of the two the target has (AUTO, and SERIALIZABLE for a bean put as a
 * Serializable extra).
 */
package source

enum class InjectionSource {
    AUTO,
    INTENT,
    ARGUMENTS,
    SERIALIZABLE
}
