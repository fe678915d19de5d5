/*
 * Taps in the PK room's message list: the tapped sender's member id (or a notice's link).
 */
package app.network2

interface ChatListener<T> {
    fun onClick(data: T)
}
