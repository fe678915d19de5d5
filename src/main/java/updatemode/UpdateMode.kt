/*
 * How the update dialog was opened: by the start-up check or by the user.
 */
package updatemode

enum class UpdateMode {
    AUTO,
    MANUAL
}
