/*
 * Node of a two-level selectable tag tree. Header items hold maxCount and a running selectedCount.
 * Child items point back to their header through parent, and setting selected on a child adjusts
 * that header's count.
 */
package app.tags

class TagItem {
    var content: String? = null
    var type: Int? = null
    var kind: Int? = null
    var parent: TagItem? = null
    var children: List<TagItem>? = null
    var typeId: Int? = null
    var total: Int? = null
    var maxCount: Int? = null
    var selectedCount: Int? = 0

    var selected: Boolean? = null
        set(value) {
            val isSelected = value == true
            // Only a change counts, and a full parent group accepts no further selections
            if (isSelected != (field == true) && (!isSelected || parent?.isComplete() != true)) {
                field = value
                val targetParent = parent
                val targetSelectedCount = targetParent?.selectedCount
                // For example, a header with maxCount 2 and selectedCount 1 moves to 2 on a
                // select, and back to 1 when that child is set false or null. A null count stays
                // null.
                targetParent?.selectedCount =
                    if (null != targetSelectedCount) targetSelectedCount + (if (!isSelected) -1 else 1) else null
            }
        }

    companion object {
        const val SPAN_COUNT = 8
    }

    fun isComplete(): Boolean {
        // A null selectedCount counts as complete (0 >= 0). A null maxCount is compared as 0, so a
        // header without a limit is complete from the start.
        return (selectedCount?.compareTo(maxCount ?: 0) ?: 0) >= 0
    }
}
