/*
 * Error codes a live room's state carries when entering fails.
 */
package config

enum class ErrorCode(val code: Int) {
    /** The room's IM chat room could not be joined. */
    JOIN_CHAT_ROOM_FAIL(1001)
}
