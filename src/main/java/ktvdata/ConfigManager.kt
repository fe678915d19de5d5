/*
 * Whether the family room's KTV is open: OPEN once a song of the room is playing (status 1), CLOSE
 * before. The KTV page keeps it and reports it by name.
 */
package ktvdata

enum class ConfigManager {
    CLOSE,
    OPEN,
}
