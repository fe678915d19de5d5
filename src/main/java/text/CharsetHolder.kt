/*
 * The charset push payload bytes are decoded with.
 */
package text

import java.nio.charset.Charset

object CharsetHolder {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
