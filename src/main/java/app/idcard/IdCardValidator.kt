/*
 * Checks an 18-character identity number by trimming both ends, then comparing the last character
 * with a check code picked by a weighted sum of the first seventeen.
 */
package app.idcard

object IdCardValidator {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private val checkCodes = charArrayOf('1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2')

    fun isValid(id: String?): Boolean {
        if (id.isNullOrEmpty()) {
            return false
        }
        var offset = 0
        // 去除头尾的空白字符
        var endOffset = id.length - 1
        var hasTrimed = false
        // Skips leading characters with code 32 or below, then trailing ones; an all-blank input
        // leaves an empty part, which fails the length check.
        while (offset <= endOffset) {
            val c = if (hasTrimed) id[endOffset] else id[offset]
            if (!hasTrimed) {
                if (c.code <= 32) {
                    offset++ // 去除开头的空格
                } else {
                    hasTrimed = true // 开头没有空格了
                }
            } else {
                if (c.code <= 32) {
                    endOffset-- // 去除结尾的空格
                } else {
                    break
                }
            }
        }
        val part = id.subSequence(offset, endOffset + 1).toString()
        if (part.length != 18) {
            return false
        }
        val idArr = part.toCharArray()
        val lastChar = idArr[17]
        var sum = 0
        for (j in 0..16) {
            if (idArr[j] !in '0'..'9') {
                return false
            }
            val n = (idArr[j] - 48).code
            sum += n * weights[j]
        }
        val remainder = sum % 11
        // Sum modulo 11 indexes checkCodes, and upper-casing lets a lowercase x match; e.g.
        // remainder 2 selects 'X'.
        if (remainder >= 0 && Character.toUpperCase(lastChar) == checkCodes[remainder]) {
            return true
        }
        return false
    }
}
