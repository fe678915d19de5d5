/*
 * Exception subclass that carries only a message string, with no cause.
 */
package app.error

class ParseException(msg: String) : Exception(msg)
