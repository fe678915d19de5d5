/*
 * An item of a picker list (chat bubble, chat background): id, name, preview image and whether
 * it is the one in use.
 */
package item

interface SelectableItem {
    val id: Int?
    val name: String?
    val previewUrl: String?

    fun isSelected(): Boolean
}
