/*
 * Forwards analytics events: each method copies its arguments into a fresh builder for one event
 * kind and passes it to the tracker from ServiceLocator, and the object keeps no state between
 * calls.
 */
package analytics.tracking

import events.ClickEventBuilder
import events.ElementExposureBuilder
import events.MutualActionBuilder
import events.PopupClickBuilder
import events.PopupExposureBuilder
import service.ServiceLocator

/**
 * Minimal tracker bridge for element, popup and mutual-action events.
 */
object EventTracker {
    /**
     * Every argument defaults to null, so callers name only the fields they have; null values go
     * to the builder unchanged.
     */
    fun trackElementClick(
        element_content: String? = null,
        hongniang_ID: String? = null,
        common_refer_page: String? = null,
        title: String? = null,
    ) {
        val builder = ClickEventBuilder()
            .elementContent(element_content)
            .hongniangId(hongniang_ID)
            .commonReferPage(common_refer_page)
            .title(title)
        // The tracker is looked up on every call rather than cached, so whichever instance
        // ServiceLocator returns at that moment receives the event.
        ServiceLocator.tracker().track(builder)
    }

    /**
     * Has no default, so callers must pass the content explicitly, even when it is null.
     */
    fun trackElementExposure(
        element_content: String?,
    ) {
        val builder = ElementExposureBuilder()
            .elementContent(element_content)
        ServiceLocator.tracker().track(builder)
    }

    /**
     * Unlike trackPopupClick, all three popup fields are required parameters here, though each may
     * be null.
     */
    fun trackPopupExposure(
        common_popup_position: String?,
        common_popup_type: String?,
        common_popup_button_content: String?,
    ) {
        val builder = PopupExposureBuilder()
            .commonPopupPosition(common_popup_position)
            .commonPopupType(common_popup_type)
            .commonPopupButtonContent(common_popup_button_content)
        ServiceLocator.tracker().track(builder)
    }

    /**
     * Adds hongniang_ID and the refer page to the three popup fields of trackPopupExposure; all
     * five default to null.
     */
    fun trackPopupClick(
        common_popup_position: String? = null,
        common_popup_type: String? = null,
        hongniang_ID: String? = null,
        common_refer_page: String? = null,
        common_popup_button_content: String? = null,
    ) {
        val builder = PopupClickBuilder()
            .commonPopupPosition(common_popup_position)
            .commonPopupType(common_popup_type)
            .hongniangId(hongniang_ID)
            .commonReferPage(common_refer_page)
            .commonPopupButtonContent(common_popup_button_content)
        ServiceLocator.tracker().track(builder)
    }

    /**
     * All six fields are optional and set on MutualActionBuilder in parameter order;
     * mutual_object_ID feeds mutualObjectId.
     */
    fun trackMutualAction(
        mutual_click_type: String? = null,
        mutual_object_type: String? = null,
        mutual_click_refer_page: String? = null,
        element_content: String? = null,
        mutual_object_ID: String? = null,
        mutual_object_status: String? = null,
    ) {
        val builder = MutualActionBuilder()
            .mutualClickType(mutual_click_type)
            .mutualObjectType(mutual_object_type)
            .mutualClickReferPage(mutual_click_refer_page)
            .elementContent(element_content)
            .mutualObjectId(mutual_object_ID)
            .mutualObjectStatus(mutual_object_status)
        ServiceLocator.tracker().track(builder)
    }
}
