/*
 * An item of the chat's function pick list (bubbles, backgrounds): its preview image, its name and
 * whether it is the chosen one.
 */
package app.conversation.ui

interface FunctionItem {
    fun getPreviewUrl(): String?
    fun getName(): String?
    val isSelected: Boolean
}
