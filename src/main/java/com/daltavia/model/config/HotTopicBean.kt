/*
 * Greeting topics of the greeting editor (R.array.hello_topics): the sample line shown above the
 * input and the topics that match what the member has typed.
 */
package com.daltavia.model.config

import android.content.Context
import com.daltavia.ui.me.bean.CurrentMember
import me.daltavia.R

class HotTopicBean {
    companion object {
        /** The sample greeting, with the member's nickname. */
        @JvmStatic
        fun helloTopicTemplate(context: Context, member: CurrentMember?): String =
            context.getString(R.string.hello_topic_template, member?.nickname ?: "")

        /** The topics containing text (case ignored); null for blank text. */
        @JvmStatic
        fun helloTopicData(context: Context, member: CurrentMember?, text: String?): List<String>? {
            val typed = text?.trim()
            if (typed.isNullOrEmpty()) return null
            return context.resources.getStringArray(R.array.hello_topics).filter { it.contains(typed, ignoreCase = true) }
        }
    }
}
