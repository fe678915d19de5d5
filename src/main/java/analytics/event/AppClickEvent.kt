/*
 * Builds the AppClickEvent analytics event with chained setters. Each setter stores one value
 * under a fixed key through EventBuilder.put and returns this.
 */
package analytics.event

import analytics.EventBuilder
import android.text.TextUtils

class AppClickEvent : EventBuilder("AppClickEvent") {


    fun referPage(referPage: String?): AppClickEvent {
        put("common_refer_page", referPage)
        return this
    }

    /**
     * 元素内容
     */
    fun elementContent(elementContent: String?): AppClickEvent {
        put("\$element_content", elementContent)
        return this
    }

    /**
     * 红娘 ID
     */
    fun hongniangId(hongniangId: String?): AppClickEvent {
        put("hongniang_ID", hongniangId)
        return this
    }

    fun title(title: String?): AppClickEvent {
        // A null or empty title adds no $title key, while the other setters always call put.
        if (TextUtils.isEmpty(title)) {
            return this
        }
        put("\$title", title)
        return this
    }

}
