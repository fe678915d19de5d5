/*
 * The page title the chat input's clicks are tracked under (the chat detail page's).
 */
package analytics

import zj.ChatDetailConfig

object ConfigUtil {
    @JvmStatic
    fun getTitle(): String = ChatDetailConfig.title
}
