/*
 * Exception subclass that carries only a message string, with no cause.
 */
package app.error

class ConfigException(msg: String) : Exception(msg)
