/*
 * The extension a sent PK room message carries in the list (the sender's medals, brand ...): the
 * map the server's push_msg answer gave, or none.
 */
package msgext

import android.content.Context

class MsgExtFactory private constructor() {
    @Suppress("UNCHECKED_CAST")
    fun buildExt(context: Context?, ext: Any?): Map<String, Any?>? = (ext as? Map<String, Any?>)?.toMap()

    companion object {
        @JvmStatic
        val instance = MsgExtFactory()
    }
}
