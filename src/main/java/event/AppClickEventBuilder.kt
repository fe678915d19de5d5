/*
 * Builds the AppClickEvent analytics event through chained setters; each one stores a single
 * property and returns the same builder, so calls can be chained.
 */
package event

import analytics.EventBuilder
import android.text.TextUtils

class AppClickEventBuilder : EventBuilder("AppClickEvent") {

    fun referPage(value: String?): AppClickEventBuilder {
        put("common_refer_page", value)
        return this
    }

    fun elementContent(elementContent: String?): AppClickEventBuilder {
        // The escaped dollar sign makes the key the literal "$element_content" and not a string
        // template.
        put("\$element_content", elementContent)
        return this
    }

    fun hongniangId(hongniangId: String?): AppClickEventBuilder {
        put("hongniang_ID", hongniangId)
        return this
    }

    fun title(title: String?): AppClickEventBuilder {
        // A null or empty title is skipped so no $title key is stored, while the other setters
        // pass null values to put unchanged.
        if (TextUtils.isEmpty(title)) {
            return this
        }
        put("\$title", title)
        return this
    }
}
