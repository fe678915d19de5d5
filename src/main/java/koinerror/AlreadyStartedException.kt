/*
 * Thrown when the Koin starter is asked to start a second application.
 */
package koinerror

class AlreadyStartedException(message: String) : RuntimeException(message)
