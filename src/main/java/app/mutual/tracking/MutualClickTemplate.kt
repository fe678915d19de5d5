/*
 * Builds the "mutual_click_template" analytics event. Each constructor argument is put under a
 * fixed property key. All arguments default to null.
 */
package app.mutual.tracking

import analytics.EventBuilder

class MutualClickTemplate(
    mutualObjectId: String? = null,
    mutualObjectType: String? = null,
    mutualClickType: String? = null,
    memberAttachmentId: String? = null,
    elementContent: String? = null,
    mutualObjectStatus: String? = null,
    mutualObjectMicStatus: String? = null,
) : EventBuilder(
    "mutual_click_template",
) {
    /**
     * Null arguments are passed to put as they are. Whether a null is dropped or stored depends on
     * EventBuilder.
     */
    init {
        put("mutual_object_ID", mutualObjectId)
        put("mutual_object_type", mutualObjectType)
        put("mutual_click_type", mutualClickType)
        put("member_attachment_id", memberAttachmentId)
        // The key is escaped in the source so that its literal text starts with
        // "$element_content".
        put("\$element_content", elementContent)
        put("mutual_object_status", mutualObjectStatus)
        put("mutual_object_mic_status", mutualObjectMicStatus)
    }
}
