/*
 * Hears conversations that a message sync updated or deleted (registered with ConversationSync).
 */
package conversationsync

interface ConversationListener<T> {
    fun onUpdate(data: MutableList<T>)

    fun onDelete(data: MutableList<T>)
}
