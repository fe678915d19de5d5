/*
 * Exception that carries a message and passes its parent as the cause.
 */
package app.error

class WrappedException(msg: String, parent: Exception) : Exception(msg, parent)
