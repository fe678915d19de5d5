/*
 * Turns a chat message row into the form its card shows: convert fills the fields of one message
 * kind from the stored message, getMessageType tells which card (view type) shows it.
 */
package item

interface MessageConverter<T> {
    fun convert(data: T): T

    /** The view type of the card, or null when the converter leaves it as it is. */
    fun getMessageType(data: T): Int? = null
}
