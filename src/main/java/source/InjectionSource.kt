/*
 * Where an injected value is read from: the Intent extras of an activity, the arguments of a
 * fragment, or whichever of the two the target has (AUTO).
 */
package source

enum class InjectionSource {
    AUTO,
    INTENT,
    ARGUMENTS
}
