/*
 * Looks at a message before MessageCache hands it out; returning true consumes it, so it is
 * neither kept nor sent to the subscribers.
 */
package interceptor

interface MessageInterceptor<T> {
    fun intercept(message: T): Boolean
}
