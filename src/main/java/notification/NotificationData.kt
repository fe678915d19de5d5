/*
 * What a push strategy posts as one notification. Callers name the same things differently:
 * text as desc or body, the large icon as bitmap, largeIcon or icon, a pinned (ongoing)
 * notification as sticky or top, the push type as push_data_type, check or type. silence posts
 * without sound; number is the badge count.
 */
package notification

import android.content.Intent
import android.graphics.Bitmap

class NotificationData(
    val title: String? = null,
    desc: String? = null,
    body: String? = null,
    bitmap: Bitmap? = null,
    largeIcon: Bitmap? = null,
    icon: Bitmap? = null,
    val intent: Intent? = null,
    val autoCancel: Boolean = true,
    sticky: Boolean = false,
    top: Boolean = false,
    val silence: Boolean = false,
    push_data_type: String? = null,
    check: String? = null,
    type: String? = null,
    val number: Int = 0
) {
    val desc: String? = desc ?: body
    val bitmap: Bitmap? = bitmap ?: largeIcon ?: icon
    val sticky: Boolean = sticky || top
    val pushType: String? = push_data_type ?: check ?: type
}
