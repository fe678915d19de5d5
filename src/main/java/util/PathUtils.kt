/*
 * Joins path parts with single "/" separators; a null part counts as empty.
 */
package util

object PathUtils {

    @JvmStatic
    fun join(vararg parts: String?): String {
        val sb = StringBuilder()
        for (part in parts) {
            val p = part ?: ""
            if (sb.isEmpty()) {
                sb.append(p)
            } else if (p.isNotEmpty()) {
                if (sb.endsWith("/")) sb.append(p.trimStart('/')) else sb.append('/').append(p.trimStart('/'))
            }
        }
        return sb.toString()
    }
}
