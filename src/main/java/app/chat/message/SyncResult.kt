/*
 * The outcome of a settings sync: Success with the payload, or Failure with the cause.
 */
package app.chat.message

sealed class SyncResult<out T> {
    data class Success<out T>(val data: T) : SyncResult<T>()
    data class Failure(val error: Throwable? = null) : SyncResult<Nothing>()
}
