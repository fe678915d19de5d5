/*
 * The content of a hobby question card message (meta type HobbyQuestionCard) as its JSON fields,
 * with the index of the answer the member chose; written back whole when the answer is sent.
 */
package com.obrovan.data.message.bean

class HobbyQuestion : LinkedHashMap<String, Any?>() {
    var index: Int?
        get() = (get("index") as? Number)?.toInt()
        set(value) {
            put("index", value)
        }
}
