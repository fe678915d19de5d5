/*
 * Log priorities, lowest first; a level lets through itself and everything above it.
 */
package logging

enum class LogLevel(val priority: Int) {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6)
}
