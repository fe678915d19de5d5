/*
 * Top-level factory of a named logging channel (see Logger2.createLogger).
 */
package logging

fun createLogger(name: String): Logger = Logger2.createLogger(name)
