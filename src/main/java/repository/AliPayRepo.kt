/*
 * A paged list source: fetchPage answers cb with (true, the page) or (false, the error).
 */
package repository

interface AliPayRepo {
    fun fetchPage(page: Int, cb: (Boolean, Any?) -> Unit)
}
