/*
 * The app's analytics front: keeps the current and previous page titles, the last event name and
 * page timers, and records every event through the Sensors SDK (SensorsDataAPI.track). Callers name
 * the same few actions in many ways (click, page view/start/end, popup expose/click, element
 * expose); each name below maps onto one of those records.
 * Listens to Sensors Focus popup events and logs each one. Only link-opening clicks are forwarded
 * to SensorsTracker.trackPopupClick, with the action's value.
 */
package zj

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.sf.ui.listener.PopupListener
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel
import com.daltavia.utils.LogUtils2
import org.json.JSONObject

object SensorsTracker {

    private const val TAG = "SensorsTracker"

    const val EVENT_CLICK = "\$AppClick"
    const val EVENT_PAGE_VIEW = "\$AppViewScreen"
    const val EVENT_PAGE_LEAVE = "page_leave"
    const val EVENT_POPUP_EXPOSE = "common_popup_expose"
    const val EVENT_POPUP_CLICK = "common_popup_click"
    const val EVENT_ELEMENT_EXPOSE = "element_expose"
    const val KEY_TITLE = "\$title"
    const val KEY_ELEMENT = "\$element_content"
    const val KEY_DURATION = "event_duration"

    /** Java callers reach the tracker as SensorsTracker.instance. */
    @JvmField
    val instance: SensorsTracker = this

    /** Page and tab state shared by the trackers. */
    class PageState {
        var currentTitle: String = ""
        var referTitle: String = ""
        var referEvent: String = ""
        var tabName: String? = null
        var lastUrl: String = ""
        var lastUrlTitle: String = ""
        var roomProps: JSONObject? = null
        var timerName: String? = null
    }

    @JvmField
    val tracker = PageState()

    private val timers = HashMap<String, Long>()

    // ---- recording ----

    /** Turns a model (JSONObject, Map, SensorsModel-like bean or null) into event properties. */
    @JvmStatic
    fun toProperties(model: Any?): JSONObject = when (model) {
        null -> JSONObject()
        is JSONObject -> model
        is Map<*, *> -> JSONObject(model.mapKeys { it.key.toString() })
        is String -> JSONObject().put(KEY_ELEMENT, model)
        is Number, is Boolean -> JSONObject().put("value", model)
        else -> try {
            JSONObject(Gson().toJson(model))
        } catch (e: Exception) {
            JSONObject()
        }
    }

    private fun record(event: String?, properties: JSONObject) {
        if (event.isNullOrBlank()) return
        if (!properties.has(KEY_TITLE) && tracker.currentTitle.isNotEmpty()) {
            properties.put(KEY_TITLE, tracker.currentTitle)
        }
        tracker.roomProps?.let { room ->
            room.keys().forEach { key -> if (!properties.has(key)) properties.put(key, room.opt(key)) }
        }
        Log.d(TAG, "track $event $properties")
        SensorsDataAPI.sharedInstance().track(event, properties)
        tracker.referEvent = event
    }

    fun track(event: String?, model: Any?) = record(event, toProperties(model))

    fun track(event: String?) = record(event, JSONObject())

    /** (event, model) or (event, element) as in track; (event, roomId, title) adds room and title. */
    @JvmOverloads
    fun trackEvent(event: String?, model: Any? = null, extra: Any? = null, title: String? = null) {
        val p = toProperties(model)
        extra?.let { p.put("extra", it) }
        title?.let { p.put(KEY_TITLE, it) }
        record(event, p)
    }

    /** A room card event (click or exposure) of a room list page: the page label, room and member ids, online count and guests. */
    fun trackEvent(event: String?, page: String?, cupidId: Any?, onlineNum: Any?, roomId: String?, extra: String?, recomId: String?, title: String?, memberId: String?, guests: Any?) {
        val p = JSONObject()
        p.put("page", page); p.put("cupid_id", cupidId); p.put("online_num", onlineNum); p.put("room_id", roomId)
        p.put("recom_id", recomId); p.put("member_id", memberId); p.put("guest_num", (guests as? Collection<*>)?.size ?: 0)
        extra?.takeIf { it.isNotEmpty() }?.let { p.put("extra", it) }
        title?.let { p.put(KEY_TITLE, it) }
        record(event, p)
    }

    fun trackModel(event: String?, model: Any?) = track(event, model)
    fun trackModelEvent(event: String?, model: Any?) = track(event, model)
    fun trackJsonEvent(event: String?, json: JSONObject?) = track(event, json)
    fun trackJson(event: String?, json: JSONObject?) = track(event, json)
    fun trackChange(event: String?, json: Any?) = track(event, json)
    fun trackMutualClick(event: String?, model: Any?) = track(event, model)
    fun trackTemplate(event: String?, model: Any?) = track(event, model)
    fun trackInvite(event: String?, ext: Any?) = track(event, ext)
    fun trackLiveCard(model: Any?) = track("live_card", model)
    fun trackGetCodeEvent(event: String?) = track(event)
    fun removeEvent(event: String?) {
        event?.let { timers.remove(it) }
    }

    fun reportParams(params: JSONObject?) = record(params?.optString("event"), params ?: JSONObject())

    fun properties(): JSONObject = JSONObject().put("platform_type", "Android")

    // ---- clicks ----

    /**
     * One argument is the clicked element on the current page; two are page title and element;
     * the fourth, when given, is the element content with the second and third as type and name.
     */
    @JvmOverloads
    fun trackClick(title: String?, element: String? = null, type: String? = null, content: String? = null) {
        val p = JSONObject()
        if (element == null && type == null && content == null) {
            p.put(KEY_TITLE, tracker.currentTitle)
            p.put(KEY_ELEMENT, title ?: "")
        } else {
            p.put(KEY_TITLE, title ?: tracker.currentTitle)
            p.put(KEY_ELEMENT, content ?: element ?: "")
            type?.let { p.put("\$element_type", it) }
            if (content != null) element?.let { p.put("\$element_name", it) }
        }
        record(EVENT_CLICK, p)
    }

    /** A bottom-tab click: the tab's element content on the given page. */
    fun trackTabElement(page: String?, element: String?) = trackClick(page, element)

    @JvmOverloads
    fun trackClickEvent(title: String?, element: String? = null) = trackClick(title ?: tracker.currentTitle, element ?: "")
    fun trackElementClick(element: String?) = trackClick(element)
    fun trackElementClick(title: String?, element: String?) = trackClick(title, element)
    fun trackTitleClick(element: String?) = trackClick(element)
    fun trackAppClick(title: String?, element: String?) = trackClick(title, element)
    fun onSensorsTrack(title: String?, element: String?) = trackClick(title, element)
    fun event(title: String?, element: String?) = trackClick(title, element)
    fun trackRoomEvent(title: String?, element: String?) = trackClick(title, element)
    fun trackTabClick(title: String?, tab: String?) = trackClick(title, tab)
    fun trackTabSelected(title: String?, tab: String?) = trackClick(title, tab)
    fun trackTabSelected(title: String?, pageView: Boolean) = trackPageView(title, pageView)
    fun trackTabChange(title: String?, tab: String?) = trackClick(title, tab)
    fun trackTabSwitch(title: String?) = trackClick(title)
    fun trackGiftIcon(element: String?) = trackClick(element)
    fun trackSortType(element: String?) = trackClick(element)
    fun trackDialogClick(popup: String?, position: String?, button: String?) = trackPopupClick(popup, position, button)
    fun trackVipDialogClick(popup: String?, position: String?, button: String?) = trackPopupClick(popup, position, button)

    @JvmOverloads
    fun trackBackClick(element: String? = "返回") = trackClick(element)
    fun trackBack() = trackBackClick()
    fun trackBackPressed() = trackBackClick()
    fun onBackClick() = trackBackClick()

    // ---- exposure and popups ----

    fun trackExpose(element: String?) = record(EVENT_ELEMENT_EXPOSE, JSONObject().put(KEY_ELEMENT, element ?: ""))
    fun trackExposure(element: String?) = trackExpose(element)

    /** Member card exposure: own id, target id, recommendation ids, visitor flag, source. */
    @JvmOverloads
    fun trackExpose(
        memberId: Any?, targetId: Any?, recomId: Any?, expId: Any?, omitVisitor: Any?, comeFrom: Any? = null
    ) = record(
        "member_expose", JSONObject().put("member_id", memberId?.toString()).put("target_id", targetId?.toString())
            .put("recom_id", recomId?.toString()).put("exp_id", expId?.toString())
            .put("omit_visitor", omitVisitor?.toString()).put("come_from", comeFrom?.toString())
    )

    @JvmOverloads
    fun trackMemberExpose(
        memberId: Any?, targetId: Any?, recomId: Any?, expId: Any?, omitVisitor: Any?, comeFrom: Any? = null
    ) = trackExpose(memberId, targetId, recomId, expId, omitVisitor, comeFrom)

    @JvmOverloads
    fun trackPopupExpose(popup: String?, position: String? = null, title: String? = null) {
        val p = JSONObject().put("common_popup_type", popup ?: "").put("common_popup_position", position ?: "")
            .put("common_popup_expose_refer_event", tracker.referEvent)
        title?.let { p.put(KEY_TITLE, it) }
        record(EVENT_POPUP_EXPOSE, p)
    }

    fun trackPopupShow(popup: String?, position: String?) = trackPopupExpose(popup, position)
    fun trackPopupShow(popup: String?, position: String?, title: String?) = trackPopupExpose(popup, position, title)
    fun trackDialogExpose(popup: String?, position: String?) = trackPopupExpose(popup, position)
    fun trackVipDialogExpose(popup: String?, position: String?) = trackPopupExpose(popup, position)
    fun trackQuadeLio(popup: String?, position: String?) = trackPopupExpose(popup, position)

    /** A link opened from a Sensors Focus popup. */
    fun trackPopupClick(value: String?) = record(EVENT_POPUP_CLICK, JSONObject().put("common_popup_button_content", value ?: ""))

    fun trackPopupClick(popup: String?, position: String?, button: String?) = record(
        EVENT_POPUP_CLICK, JSONObject().put("common_popup_type", popup ?: "")
            .put("common_popup_position", position ?: "").put("common_popup_button_content", button ?: "")
    )

    // ---- pages ----

    fun getCurrentPage(): String = tracker.currentTitle
    /** The current page, as a property for Kotlin callers (currentPage). */
    val currentPage: String
        @JvmName("currentPageProperty") get() = tracker.currentTitle
    fun currentPage(): String = tracker.currentTitle
    fun getCurrentTitle(): String = tracker.currentTitle
    /** The page a pop-up shows over (its exposure event's title). */
    fun popupTitle(): String = tracker.currentTitle
    fun currentTitle(): String = tracker.currentTitle
    fun getPageTitle(): String = tracker.currentTitle
    fun getCurrentPageTitle(): String = tracker.currentTitle
    fun currentPageTitle(): String = tracker.currentTitle
    fun currentPageName(): String = tracker.currentTitle
    fun getCurrentPageName(): String = tracker.currentTitle
    fun currentContext(): String = tracker.currentTitle
    var pageTitle: String
        @JvmName("pageTitleValue") get() = tracker.currentTitle
        @JvmName("pageTitleAssign") set(value) = setCurrentPage(value)

    fun getReferPage(): String = tracker.referTitle
    fun referPage(): String = tracker.referTitle
    fun currentReferPage(): String = tracker.referTitle
    fun getLastTitle(): String = tracker.referTitle
    val referPage: String
        @JvmName("referPageValue") get() = tracker.referTitle

    fun getReferEvent(): String = tracker.referEvent
    fun referEvent(): String = tracker.referEvent
    fun getCommonReferEvent(): String = tracker.referEvent
    fun commonPopupExposeReferEvent(): String = tracker.referEvent
    val referEvent: String
        @JvmName("referEventValue") get() = tracker.referEvent

    /** The current page becomes the refer page unless the title is unchanged. */
    fun setCurrentPage(title: String?) {
        val t = title ?: ""
        if (t != tracker.currentTitle) {
            tracker.referTitle = tracker.currentTitle
            tracker.currentTitle = t
        }
    }

    fun setCurrentTitle(title: String?) = setCurrentPage(title)
    fun setCurrentPageTitle(title: String?) = setCurrentPage(title)
    fun setPageTitle(title: String?) = setCurrentPage(title)
    fun setPageName(parent: String?, title: String?) = setCurrentPage(title ?: parent)
    fun setReferTitle(title: String?) {
        tracker.referTitle = title ?: ""
    }

    fun setRefer(title: String?) = setReferTitle(title)
    fun recordTitle(title: String?) = setCurrentPage(title)
    fun reset() {
        tracker.currentTitle = ""
        tracker.referTitle = ""
    }

    fun clearPage() {
        tracker.timerName = null
    }

    fun setSensorTimeName(name: String?) {
        tracker.timerName = name
        startTimer(name)
    }

    fun setRoomProps(props: Any?) {
        tracker.roomProps = props?.let { toProperties(it) }
    }

    fun getRoomType(): String = tracker.roomProps?.optString("room_type") ?: ""

    /** Activity resumed: its label (or class name) becomes the current page. */
    fun trackResume(activity: Activity) {
        val label = activity.title?.toString()?.takeIf { it.isNotBlank() } ?: activity.javaClass.simpleName
        setCurrentPage(label)
    }

    /** Page view: the page becomes current and an $AppViewScreen is recorded. */
    @JvmOverloads
    fun trackPageView(title: String?, updateCurrent: Boolean = true) {
        if (updateCurrent) setCurrentPage(title)
        record(EVENT_PAGE_VIEW, JSONObject().put(KEY_TITLE, title ?: ""))
    }

    /** Page view built by buildPageView/getPageEvent/stopTimer. */
    fun trackPageView(page: JSONObject?) = record(EVENT_PAGE_VIEW, page ?: JSONObject())

    fun trackPage(title: String?, updateCurrent: Boolean) = trackPageView(title, updateCurrent)
    fun trackPageShow(title: String?) = trackPageView(title)
    fun trackPageShow(title: String?, updateCurrent: Boolean) = trackPageView(title, updateCurrent)
    fun trackScreen(title: String?, updateCurrent: Boolean) = trackPageView(title, updateCurrent)
    fun trackTabView(title: String?) = trackPageView(title)
    fun trackTabShow(title: String?) = trackPageView(title)
    fun trackPageTitle(title: String?) = trackPageView(title)
    fun trackPageEnter(title: String?) = trackPageView(title)
    fun trackTitle(title: String?) {
        tracker.lastUrlTitle = title ?: ""
        trackPageView(title)
    }

    fun trackUrl(url: String?) {
        tracker.lastUrl = url ?: ""
    }

    fun getLastUrl(): String = tracker.lastUrl
    fun getLastPageUrl(): String = tracker.lastUrl
    fun buildPageView(title: String?): JSONObject = JSONObject().put(KEY_TITLE, title ?: "")
    fun getPageEvent(title: String?): JSONObject = pageDuration(title)
    fun getPageTitle(title: String?): JSONObject = pageDuration(title)
    fun getLastPage(): String = tracker.referTitle
    fun getPageId(title: String?): JSONObject = pageDuration(title)

    /** Page start: the page becomes current and its timer starts; the title is returned for trackPageEnd. */
    fun trackPageStart(title: String?): String? {
        setCurrentPage(title)
        startTimer(title)
        return title
    }

    fun recordPageStart(title: String?) = trackPageStart(title)
    fun beginPageTrack(title: String?) = trackPageStart(title)
    fun startPageTimer(title: String?) = startTimer(title)
    fun onPageEnter(title: String?) = trackPageStart(title)
    fun onPageOpen(title: String?) = trackPageView(title)
    fun onPageResume(title: String?) = trackPageView(title)

    /** Leave event with the page's stay time since its start. */
    fun pageDuration(title: String?): JSONObject =
        JSONObject().put(KEY_TITLE, title ?: "").put(KEY_DURATION, elapsedSeconds(title))

    fun buildPageLeave(title: String?) = pageDuration(title)
    fun buildPageEnd(title: String?) = pageDuration(title)

    /** The page the next page is entered from (the refer page of its events). */
    fun setPageFrom(from: String?) {
        tracker.referTitle = from ?: ""
    }
    fun buildPageLeaveEvent(title: String?) = pageDuration(title)
    fun createPageParams(title: String?) = pageDuration(title)
    fun pageEndEvent(title: String?) = pageDuration(title)
    fun wrapPage(title: String?) = pageDuration(title)
    fun buildPageTitle(title: String?) = pageDuration(title)
    fun buildPageModel(title: String?) = pageDuration(title)
    fun buildPageParams(title: String?) = pageDuration(title)
    fun pageParams(title: String?) = pageDuration(title)
    fun getPageDuration(title: String?) = pageDuration(title)
    fun buildEventParams(event: String?): JSONObject =
        JSONObject().put("event", event ?: "").put(KEY_DURATION, elapsedSeconds(event))

    fun trackPageEnd(page: JSONObject?) = record(EVENT_PAGE_LEAVE, page ?: JSONObject())
    fun trackPageEnd(title: String?) = trackPageEnd(pageDuration(title))
    fun trackPageLeave(page: JSONObject?) = trackPageEnd(page)
    fun leavePage(page: JSONObject?) = trackPageEnd(page)
    fun endPage(page: JSONObject?) = trackPageEnd(page)
    fun endPageTrack(page: JSONObject?) = trackPageEnd(page)

    // ---- timers ----

    fun startTimer(name: String?) {
        if (name != null) timers[name] = System.currentTimeMillis()
    }

    fun startTiming(name: String?) = startTimer(name)

    /** Seconds since startTimer(name), 0 when it was not started; the timer is removed. */
    private fun elapsedSeconds(name: String?): Double {
        val start = name?.let { timers.remove(it) } ?: return 0.0
        return (System.currentTimeMillis() - start) / 1000.0
    }

    /** The page named by the timer with its stay time. */
    fun stopTimer(name: String?): JSONObject = pageDuration(name)

    fun endTimer(name: String?) = stopTimer(name)

    /** Milliseconds since startTiming(name). */
    fun endTiming(name: String?): Long = (elapsedSeconds(name) * 1000).toLong()

    /** Whole seconds since startTimer(name). */
    fun getDuration(name: String?): Int = elapsedSeconds(name).toInt()

    /** A stay on the current page of the given milliseconds. */
    fun trackDuration(millis: Long) =
        record(EVENT_PAGE_LEAVE, JSONObject().put(KEY_TITLE, tracker.currentTitle).put(KEY_DURATION, millis / 1000.0))

    fun trackStay(seconds: Double, title: String?, objectType: String?, objectId: Any?, extra: Any?, recomId: Any?) =
        record(
            EVENT_PAGE_LEAVE, JSONObject().put(KEY_TITLE, title ?: "").put(KEY_DURATION, seconds)
                .put("object_type", objectType).put("object_id", objectId?.toString())
                .put("recom_id", recomId?.toString()).put("extra", extra?.toString())
        )

    /** Room entry (success or failure) with the room's ids and where the user came from. */
    @JvmOverloads
    fun trackEnterRoom(
        room: Any?, roomId: Any?, expId: Any?, recomId: Any?, pageId: String? = null, form: String? = null,
        isEnterSuccess: Boolean? = null, failReason: String? = null, lastRoomId: Any? = null,
        enterRoomType: Any? = null, enterRoomUuid: Any? = null, enterRoomIndex: Any? = null
    ) = record(
        "enter_room", JSONObject().put("room_type", room?.toString()).put("room_ID", roomId?.toString())
            .put("exp_id", expId?.toString()).put("recom_id", recomId?.toString())
            .put(KEY_TITLE, pageId ?: tracker.currentTitle).put("source_page", form ?: tracker.referTitle)
            .put("is_success", isEnterSuccess ?: true).put("fail_reason", failReason)
            .put("last_room_ID", lastRoomId?.toString()).put("enter_room_type", enterRoomType?.toString())
            .put("enter_room_uuid", enterRoomUuid?.toString()).put("enter_room_index", enterRoomIndex?.toString())
    )

    fun trackEnterRoomFailure(
        room: Any?, room_id: Any?, exp_id: Any?, recom_id: Any?, sourcePageId: String?, pageId: String?,
        enter_room_type: Any?, enter_room_uuid: Any?
    ) = trackEnterRoom(
        room, room_id, exp_id, recom_id, pageId, sourcePageId, false,
        enterRoomType = enter_room_type, enterRoomUuid = enter_room_uuid
    )

    /** An operation on a recommended member card, with the card's member and position. */
    fun trackRecommendCardEvent(
        operation: String?, memberId: Any?, onlineState: String?, location: String?, roomType: String?,
        sceneId: Any?, age: Any?, vip: Any?, recomId: Any?, distance: Any?, requestId: Any?, expId: Any?,
        realPerson: Boolean, labels: Any?, position: Int, page: Int, autoLoad: Boolean, autoExpose: Boolean
    ) = record(
        "recommend_card_operation", JSONObject().put("operation", operation).put("member_id", memberId?.toString())
            .put("online_state", onlineState).put("location", location).put("room_type", roomType)
            .put("scene_id", sceneId?.toString()).put("age", age?.toString()).put("vip", vip?.toString())
            .put("recom_id", recomId?.toString()).put("distance", distance?.toString())
            .put("request_id", requestId?.toString()).put("exp_id", expId?.toString()).put("is_real_person", realPerson)
            .put("labels", labels?.toString()).put("position", position).put("page_tab_id", page)
            .put("is_auto_load", autoLoad).put("is_auto_expose", autoExpose)
    )

    fun trackMemberOperation(
        operation: String?, memberId: Any?, onlineState: String?, location: String?, roomType: String?,
        sceneId: Any?, age: Any?, vip: Any?, recomId: Any?, distance: Any?, requestId: Any?, expId: Any?,
        realPerson: Boolean, labels: Any?, position: Int, page: Int, autoLoad: Boolean, autoExpose: Boolean
    ) = trackRecommendCardEvent(
        operation, memberId, onlineState, location, roomType, sceneId, age, vip, recomId, distance, requestId,
        expId, realPerson, labels, position, page, autoLoad, autoExpose
    )

    fun trackRecommendUserEvent(
        operation: String?, memberId: Any?, onlineState: String?, location: String?, roomType: String?,
        sceneId: Any?, age: Any?, vip: Any?, recomId: Any?, distance: Any?, requestId: Any?, expId: Any?,
        position: Int, page_tab_id: Int, is_auto_load: Boolean?, is_auto_expose: Boolean = false
    ) = trackRecommendCardEvent(
        operation, memberId, onlineState, location, roomType, sceneId, age, vip, recomId, distance, requestId,
        expId, false, null, position, page_tab_id, is_auto_load ?: false, is_auto_expose
    )

    /** An operation on a recent-visitor card. */
    fun trackRecentVisitorEvent(
        operation: String?, targetId: Any?, targetAge: Any?, targetLocation: String?, positionId: Any?,
        strategyId: Any?, cardVideoOn: Any?, onlineState: String? = null, visitorRecomId: Any? = null
    ) = record(
        "recent_visitor_operation", JSONObject().put("operation", operation).put("member_id", targetId?.toString())
            .put("age", targetAge?.toString()).put("location", targetLocation).put("recom_id", positionId?.toString())
            .put("exp_id", strategyId?.toString()).put("card_video_on", cardVideoOn?.toString())
            .put("online_state", onlineState).put("visitor_recom_id", visitorRecomId?.toString())
    )

    /** The youth-mode (WelvoMex) tip closed on the given screen. */
    fun trackWelvoMexClose(screen: Any?) =
        record("welvomex_close", JSONObject().put("screen", screen?.javaClass?.simpleName ?: ""))

    /** The current page and refer page as event parameters. */
    fun getTrackParams(): HashMap<String, String> =
        hashMapOf(KEY_TITLE to tracker.currentTitle, "refer_page" to tracker.referTitle)

    fun setUserPermission(permission: String?, granted: Boolean) =
        record("user_permission", JSONObject().put("permission", permission ?: "").put("is_open", granted))

    /** The same tracking calls reached as SensorsTracker.EventTracker.x (static for Java callers). */
    object EventTracker {
        @JvmStatic fun track(event: String?) = SensorsTracker.track(event)
        @JvmStatic fun track(event: String?, model: Any?) = SensorsTracker.track(event, model)
        @JvmStatic fun trackModel(event: String?, model: Any?) = SensorsTracker.track(event, model)
        @JvmStatic fun trackEvent(event: String?) = SensorsTracker.track(event)
        @JvmStatic fun trackEvent(event: String?, model: Any?) = SensorsTracker.track(event, model)
        @JvmStatic fun trackClick(element: String?) = SensorsTracker.trackClick(element)
        @JvmStatic fun trackClick(title: String?, element: String?) = SensorsTracker.trackClick(title, element)
        @JvmStatic fun trackClickEvent(title: String?, element: String?) = SensorsTracker.trackClick(title, element)
        @JvmStatic fun trackClickWithPage(title: String?, element: String?) = SensorsTracker.trackClick(title, element)
        @JvmStatic fun trackFieldInput(title: String?, element: String?) = SensorsTracker.trackClick(title, element)
        @JvmStatic fun trackGiftClick(title: String?, element: String?) = SensorsTracker.trackClick(title, element)
        @JvmStatic fun trackGiftExpose(element: String?) = SensorsTracker.trackExpose(element)
        @JvmStatic fun trackElementExpose(element: String?) = SensorsTracker.trackExpose(element)
        @JvmStatic fun trackBackClick() = SensorsTracker.trackBackClick()
        @JvmStatic fun trackBackExit() = SensorsTracker.trackBackClick()
        @JvmStatic fun trackBackPressed() = SensorsTracker.trackBackClick()
        @JvmStatic fun trackPageStart(title: String?) = SensorsTracker.trackPageStart(title)
        @JvmStatic fun trackPageView(title: String?) = SensorsTracker.trackPageView(title)
        @JvmStatic fun trackPageEnd(page: JSONObject?) = SensorsTracker.trackPageEnd(page)
        @JvmStatic fun createPageParams(title: String?) = SensorsTracker.pageDuration(title)
        @JvmStatic fun getPageEvent(title: String?) = SensorsTracker.pageDuration(title)
        @JvmStatic fun trackPopupExpose(popup: String?, position: String?) = SensorsTracker.trackPopupExpose(popup, position)
        @JvmStatic fun trackPopupClick(popup: String?, position: String?, button: String?) =
            SensorsTracker.trackPopupClick(popup, position, button)
        @JvmStatic fun trackPopupClick(event: String?, model: Any?) = SensorsTracker.track(event, model)
        @JvmStatic fun currentPage(): String = SensorsTracker.currentPage()
        @JvmStatic fun getCurrentPage(): String = SensorsTracker.currentPage()
        @JvmStatic fun getCurrentPageTitle(): String = SensorsTracker.currentPage()
    }

    class SensorsPopupListener: PopupListener {
        override fun onPopupClick(
            popupId: String?,
            actionModel: SensorsFocusActionModel?
        ) {
            LogUtils2.i(TAG, "onPopupClick " + " p1 = " + actionModel?.value + "   " + actionModel?.extra)

            // Inside the OPEN_LINK branch actionModel is known to be non-null, so its value is
            // read without a safe call. Every other action, including null, is only logged.
            when (actionModel) {
                SensorsFocusActionModel.OPEN_LINK -> {
                    SensorsTracker.trackPopupClick(actionModel.value)
                }
                else -> { }
            }
        }

        override fun onPopupClose(popupId: String?) {
            LogUtils2.i(TAG, "onPopupClose ")
        }

        override fun onPopupLoadFailed(
            popupId: String?,
            errorCode: Int,
            errorMessage: String?
        ) {
            LogUtils2.i(TAG, "onPopupLoadFailed ")
        }

        override fun onPopupLoadSuccess(popupId: String?) {
            LogUtils2.i(TAG, "onPopupLoadSuccess ")
        }
    }
}
