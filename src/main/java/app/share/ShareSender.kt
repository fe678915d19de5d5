/*
 * Builds one click event from the four optional values, nulls included, and hands it to the event
 * sender from ServiceLocator each time sendShare is called.
 */
package app.share

import analytics.ServiceLocator
import event.AppClickEventBuilder

object ShareSender {
    fun sendShare(
        element_content: String? = null,
        hongniang_ID: String? = null,
        common_refer_page: String? = null,
        title: String? = null,
    ) {
        ServiceLocator.getEventSender().send(
            AppClickEventBuilder()
                .elementContent(element_content)
                .hongniangId(hongniang_ID)
                .referPage(common_refer_page)
                .title(title)
        )
    }
}
