/*
 * Routes callers from anywhere in the app to member detail pages, web views (guard rank, skin, VIP
 * purchase, cashier, customer service), conversations, and reloads of the main activity on a
 * chosen tab. Most member-detail entry points funnel into createMemberDetailIntent, which always
 * builds an explicit Intent and, unless intentOnly is set, also navigates through Router with the
 * same extras; callers that need a result take the returned Intent and start it themselves. The
 * VIP flows in gotoBuyVip and gotoCashier pick, in order, a BuyVipCenterDialog, a NewBuyVIPDialog
 * or a web page whose URL is built by repeated appendQueryParam calls. Network-backed entry points
 * (say-hi list, recent visitors, customer service) enqueue a request or launch a coroutine, and
 * the callbacks re-check that the context is still alive before opening anything.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.ApiResultHandler
import app.container.ContainerLauncher
import app.customer.service.CustomerRepo
import app.customer.model.CustomerWebLinkResult.CustomerWebLinkError
import app.customer.model.CustomerWebLinkResult.CustomerWebLinkSuccess
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import webview2.H5Urls
import live.gift.scene.LoggerProvider
import app.message.Conversation
import app.popup.ExposureManager
import app.relation2.RelationExperiment
import app.router.RouteOptions
import app.router.Router
import zj.ActionLog
import util.ContextUtils
import app.util.ConversationUtils
import app.util.LoginState
import common.NetworkUtils
import util.StringUtils
import tabs.TabIndexHelper
import app.util.UrlHelper
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.vip.BuyVipCenterDialog
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.me.ProductVipsActivity
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.me.bean.RequestMemberList
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.NewBuyVIPDialog
import com.daltavia.ui.member_detail.MemberDetailActivity
import com.daltavia.ui.message.MessageUI
import com.daltavia.ui.message.SayHiListFragment
import com.daltavia.ui.message.activity.VisitorRecordActivity
import com.daltavia.ui.message.fragment.RecentVisitorCardUI
import com.daltavia.ui.pay.bean.FavourableCommentUrl
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.ConfigManager
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.ThreadUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object JumpUtils {

    @JvmField
    val TAG = JumpUtils::class.java.simpleName

    /** A route to [path] on the app's router, to be given its parameters and navigated. */
    @JvmStatic
    fun build(path: String): router.RouteBuilder = Router.build(path)

    @JvmStatic
    fun openMomentPublish(context: Context?) {
        // Only whether a saved moment exists matters here; the saved value itself is not forwarded
        // to the publish route.
        var saveMoment = PreferenceUtils.getMomentSave(context)
        // With no saved moment the route gets type "photo"; with a saved one the type pair carries
        // null instead.
        Router.open(
            "/moment/publish",
            "creat_moment_refer_page" to "member_moment",
            "type" to if (null == saveMoment) {
                "photo"
            } else {
                null
            },
        )
    }
    /**
     * Appends member, scene, recommendation, room and tab parameters to the half-guard URL from
     * the V3 configuration and opens it through the transparent web view route; room_type is not
     * put into the parameters.
     */
    @JvmStatic
    fun openGuardRankWebView(context: Context, targetId: String?, sceneType: String?, sceneId: String?, recomId: String? = "", room_id: String? = null, room_type: String? = null) {
        // Both guards return silently, so a dead context or an empty target id opens nothing.
        if(!ContextUtils.isAlive(context))
            return
        if(StringUtils.isEmpty(targetId))
            return
        val param = HashMap<String,String>()
        // toString on a nullable String yields the text "null", so a null sceneId, for example,
        // becomes scene_id=null in the URL rather than being left out.
        param["member_id"] = targetId.toString()
        param["scene_type"] = sceneType.toString()
        param["scene_id"] = sceneId.toString()
        param["recom_id"] = recomId.toString()
        param["room_id"] = room_id.toString()
        // The tab parameter is always "0".
        param["tab"] = "0"
        val v3Config: V3Configuration? = ConfigManager.getV3Configuration()
        // Both the configuration and guard_rank_setting may be null, in which case a null base URL
        // is handed to UrlHelper.addParams.
        var url : String? = v3Config?.guard_rank_setting?.half_guard_url
        url = UrlHelper.addParams(url, param)
        // Navigation goes through Router by path, so the context is used only for the aliveness
        // check above.
        Router.build("/webview/transparent").with("url", url).navigate()

    }
    /**
     * Builds the same URL as openGuardRankWebView minus room_id, and opens the transparent web view
     * through the caller's launcher so the result comes back to it.
     */
    @JvmStatic
    fun openGuardRankWebViewForResult(context: Context, targetId: String?, sceneType: String?, sceneId: String?, recomId: String? = "",requestDataLauncher: ActivityResultLauncher<Intent>) {
        if(!ContextUtils.isAlive(context))
            return
        if(StringUtils.isEmpty(targetId))
            return
        val param = HashMap<String,String>()
        param["member_id"] = targetId.toString()
        param["scene_type"] = sceneType.toString()
        param["scene_id"] = sceneId.toString()
        param["recom_id"] = recomId.toString()
        param["tab"] = "0"
        val v3Config: V3Configuration? = ConfigManager.getV3Configuration()
        var url : String? = v3Config?.guard_rank_setting?.half_guard_url
        url = UrlHelper.addParams(url, param)
        val intent = Intent(context, TransparentWebViewActivity::class.java)
        intent.putExtra("url", url)
        requestDataLauncher.launch(intent)
    }

    /**
     * Convenience entry: from defaults to null and actionFrom is always null.
     */
    @JvmStatic
    fun openMemberDetail(
        context: Context?,
        targetId: String?,
        from: String? = null,
    ) {
        // createMemberDetailIntent navigates itself here (intentOnly is false), and the returned
        // Intent is discarded.
        openMemberDetailWithAction(context, targetId, from, null)

    }

    /**
     * Fire-and-forget: the detail page is opened through Router inside createMemberDetailIntent;
     * nothing is returned to the caller.
     */
    @JvmStatic
    fun openMemberDetailWithAction(
        context: Context?,
        member_id: String?,
        from: String?,
        actionFrom: String?,
    ) {
        createMemberDetailIntent(
            context,
            targetId = member_id,
            from = from,
            actionFrom = actionFrom,
        )
    }

    /**
     * Carries the push id into the push_id extra so the detail page can tell it was reached from a
     * notification.
     */
    @JvmStatic
    fun openMemberDetailFromPush(context: Context?, targetId: String?, pushId: String?) {
        createMemberDetailIntent(
            context,
            targetId = targetId,
            pushId = pushId,
        )
    }

    /**
     * Only an Activity context starts anything; for any other context the safe cast yields null
     * and the call is skipped. intentOnly = true keeps createMemberDetailIntent from also
     * navigating, so the page is opened once, for result, with request code 212.
     */
    @JvmStatic
    fun openMemberDetailForResult(
        context: Context?,
        targetId: String?,
        from: String?,
        v2Member: V2Member?,
    ) {
        (context as? Activity)?.startActivityForResult(
            createMemberDetailIntent(
                context,
                targetId = targetId,
                from = from,
                intentOnly = true,
                v2Member = v2Member,
            ),
            212
        )
    }

    /**
     * Accepts either a Fragment or a Context so one method serves both callers; any other type, or
     * null, returns without doing anything.
     */
    @JvmStatic
    fun openMemberDetailFromAnyContext(
        clazz: Any?,
        targetId: String?,
        from: String?,
        actionFrom: String? = "",
    ) {
        clazz ?: return
        val isFragmentClazz = clazz is Fragment
        if (!isFragmentClazz && clazz !is Context) {
            return
        }
        // For a Fragment the host activity is used, which is null while the fragment is detached;
        // with a null context setMemberDetailClass leaves the Intent without a target class.
        val context: Context? = if (isFragmentClazz) {
            (clazz as Fragment).activity
        } else {
            clazz as Context
        }
        // intentOnly = true: only the Intent is built here, and it is started below by whichever
        // owner should receive the result.
        val intent = createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            actionFrom = actionFrom,
            intentOnly = true
        )
        // A Fragment gets the result in its own onActivityResult, an Activity in its own, and any
        // other Context starts the page without a result.
        if (isFragmentClazz) {
            (clazz as Fragment).startActivityForResult(
                intent,
                212
            )
        } else if (clazz is Activity) {
            clazz.startActivityForResult(intent, 212)
        } else {
            // In this branch clazz is a non-Activity Context, so context was set from it and is
            // non-null.
            context!!.startActivity(intent)
        }

    }

    /**
     * Passes the video room id, the single-room flag and the cupid id so the detail page knows
     * which video room it came from.
     */
    @JvmStatic
    fun openMemberDetailFromVideo(
        context: Context?,
        targetId: String?,
        from: String,
        videoRoomId: String,
        fromSingle: Boolean,
        cupid: String?,
        recommend_id: String?,
    ) {
        // Navigates immediately; the built Intent is not returned.
        createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            videoRoomId = videoRoomId,
            recommend_id = recommend_id,
            fromSingle = fromSingle,
            cupid = cupid,
        )
    }

    /**
     * Uses the Activity Result API instead of a request code: the Intent is built with intentOnly
     * = true and handed to the caller's launcher, so the result arrives in the callback that
     * registered it.
     */
    @JvmStatic
    fun openMemberDetailForResultWithLauncher(
        context: Context?,
        targetId: String?,
        from: String?,
        targetMember: V2Member?,
        requestDataLauncher: ActivityResultLauncher<Intent>,
    ) {
        requestDataLauncher.launch(
            createMemberDetailIntent(
                context,
                targetId = targetId,
                from = from,
                intentOnly = true,
                v2Member = targetMember,
            )
        )
    }

    /**
     * relationship stays null unless given, and isAiDetail defaults to false; both travel as
     * extras and as route parameters.
     */
    @JvmStatic
    fun openMemberDetailWithRelation(
        context: Context?,
        targetId: String?,
        from: String?,
        actionFrom: String?,
        v2Member: V2Member?,
        relationship: Boolean? = null,
        isAiDetail: Boolean = false
    ) {
        createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            actionFrom = actionFrom,
            v2Member = v2Member,
            relationship = relationship,
            isAiDetail = isAiDetail,
        )
    }

    /**
     * ignoreVisitor is passed through as the ignore_visitor extra; the cupid id comes in as
     * cupidId and goes out as cupid.
     */
    @JvmStatic
    fun openMemberDetailFromRoom(
        context: Context?,
        targetId: String?,
        from: String?,
        videoRoomId: String?,
        ignoreVisitor: Boolean,
        recommend_id: String?,
        cupidId: String? = null,
        relationship: Boolean? = null
    ) {
        createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            videoRoomId = videoRoomId,
            recommend_id = recommend_id,
            ignoreVisitor = ignoreVisitor,
            cupid = cupidId,
            relationship = relationship

        )

    }

    /**
     * The same sceneId is routed to different keys depending on whether a video is current.
     */
    @JvmStatic
    fun openMemberDetailWithScene(
        context: Context?,
        targetId: String?,
        from: String?,
        sceneId: String?,
        cupidId: String?,
    ) {
        // When ActivityUtils.getCurrentVideo returns non-null, sceneId goes into live_room_id;
        // otherwise it goes into video_room_id.
        if (ActivityUtils.getCurrentVideo(context) != null) {
            createMemberDetailIntent(
                context,
                targetId = targetId,
                from = from,
                cupid = cupidId,
                liveRoomId = sceneId,
            )

        } else {
            createMemberDetailIntent(
                context,
                targetId = targetId,
                from = from,
                videoRoomId = sceneId,
                cupid = cupidId,
            )
        }
    }

    /**
     * Opens the detail page with the live room id and the member object, so the page can start
     * from the passed V2Member.
     */
    @JvmStatic
    fun openMemberDetailInLive(
        context: Context?,
        targetId: String?,
        from: String?,
        actionFrom: String?,
        v2Member: V2Member?,
        liveRoomId: String?,
    ) {
        createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            actionFrom = actionFrom,
            v2Member = v2Member,
            liveRoomId = liveRoomId,
        )
    }

    /**
     * Requests page 1 of the followed list first and opens the say-hi list only after an answer;
     * the list content itself is not used here.
     */
    @JvmStatic
    fun checkFollowedAndOpenSayHi(context: Context?, title: String) {
        // Non-Activity contexts are rejected up front because openSayHiList and ApiResultHandler
        // both work with an Activity.
        if (context == null || context !is Activity) return
        ApiResultHandler.getAppealService().getFollowedMembers(1).enqueue(object : Callback<RequestMemberList> {
            override fun onResponse(
                call: Call<RequestMemberList>,
                response: Response<RequestMemberList>
            ) {
                // The callback can arrive after the activity has finished, so every branch first
                // checks that the context is still alive.
                if (!ContextUtils.isAlive(context)) {
                    return
                }
                // A successful HTTP response opens the list; any other status is handed to
                // ApiResultHandler with the endpoint path, and the list is not opened.
                if (response.isSuccessful) {
                    openSayHiList(context, title)
                } else {
                    ApiResultHandler.requestWithoutRoom(
                        context,
                        response,
                        "/v3/relations/followeds",
                        emptyMap<String, String>()
                    )
                }
            }

            // On a transport failure, such as no connection, the list is still opened.
            override fun onFailure(call: Call<RequestMemberList>, t: Throwable) {
                if (!ContextUtils.isAlive(context)) {
                    return
                }
                openSayHiList(context, title)
            }
        })
    }

    /**
     * Same as openMemberDetailInLive, plus the relationship flag.
     */
    @JvmStatic
    fun openMemberDetailWithRelationship(
        context: Context?,
        targetId: String?,
        from: String?,
        actionFrom: String?,
        v2Member: V2Member?,
        liveRoomId: String?,
        relationship: Boolean?,
    ) {
        createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            actionFrom = actionFrom,
            v2Member = v2Member,
            liveRoomId = liveRoomId,
            relationship = relationship,
        )
    }

    /**
     * isUnReal = true turns into member_unreal = 1 in both the extra and the route parameter.
     */
    @JvmStatic
    fun openUnrealMemberDetail(
        context: Context,
        member_id: String?,
        from: String?,
    ) {
        V2Member.markUnReal(member_id)
        createMemberDetailIntent(context, targetId = member_id, from = from, isUnReal = true)
    }

    /**
     * Only the video room id is added to the plain detail parameters.
     */
    @JvmStatic
    fun openMemberDetailInVideo(
        context: Context?,
        targetId: String?,
        from: String?,
        videoRoomId: String?,
    ) {
        createMemberDetailIntent(
            context,
            targetId = targetId,
            from = from,
            videoRoomId = videoRoomId,
        )
    }

    /**
     * Silently does nothing when the context is no longer alive; otherwise opens the member's
     * moment list through Router with the page that comments may be deleted from.
     */
    @JvmStatic
    fun openMemberMoment(
        context: Context,
        targetId: String?,
        deleteCommentFromPage: String,
    ) {
        if (!ContextUtils.isAlive(context)) {
            return
        }
        Router.build("/moment/member_moment").with("member_id", targetId)
            .with("delete_comment_from_page", deleteCommentFromPage).navigate()
    }

    /**
     * Adds one query parameter without encoding or deduplication. Example: "base" with x=1 gives
     * "base?x=1", and adding y=2 then gives "base?x=1&y=2". The same key added twice appears
     * twice.
     */
    @JvmStatic
    fun appendQueryParam(h5Url: String?, paramName: String, paramValue: String): String? {
        // A null or empty URL is returned unchanged, so a chain of calls on a missing base URL
        // stays empty instead of becoming "?x=1".
        if (StringUtils.isEmpty(h5Url)) {
            return h5Url
        }
        return if (h5Url?.contains("?") == true) {
            "${h5Url}&${paramName}=${paramValue}"
        } else {
            "${h5Url}?${paramName}=${paramValue}"
        }
    }

    /**
     * Brings MainActivity back with action "reload_tab" and the deep-link extras, which
     * MainActivity reads to pick its tab and follow-up URL.
     */
    @JvmStatic
    fun restartMainForDeepLink(
        context: Context,
        tabName: String? = null,
        subTabName: String? = null,
        openUrl: String? = null,
        btnName: String? = null,
        backUrl: String? = null,
        activeSource: String? = null
    ) {
        LogUtils2.d(
            TAG,
            "restartMainActivityForDeepLink :: tabIndex = $tabName, subTabName= $subTabName, openUrl = $openUrl, btnName = $btnName, backUrl = $backUrl, activeSource = $activeSource"
        )
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "reload_tab"
        // Only FLAG_ACTIVITY_CLEAR_TOP is set, so activities above an existing MainActivity are
        // cleared.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("deeplink_open_url", openUrl)
        // The numeric tab index is derived from tabName by TabIndexHelper, and the name itself is
        // also sent.
        intent.putExtra("tab_index", TabIndexHelper.getTabIndex(tabName))
        intent.putExtra("tab_name", tabName)
        intent.putExtra("sub_tab_name", subTabName)
        intent.putExtra("active_source", activeSource)
        // The back-button name and URL extras are added only when non-empty, so the receiver sees
        // them as absent rather than empty.
        if (!StringUtils.isEmpty(btnName)) {
            intent.putExtra("deeplink_back_btn_name", btnName)
        }
        if (!StringUtils.isEmpty(backUrl)) {
            intent.putExtra("deeplink_back_btn_url", backUrl)
        }
        context.startActivity(intent)
        return
    }

    /**
     * Reloads MainActivity on the "home" tab with cpIndex as an extra.
     */
    @JvmStatic
    fun restartMainToHomeTab(context: Context, cpIndex: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "reload_tab"
        // CLEAR_TOP together with SINGLE_TOP makes an existing MainActivity receive the Intent
        // through onNewIntent instead of being recreated.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra("tab_index", TabIndexHelper.getTabIndex("home"))
        intent.putExtra("cp_index", cpIndex)
        context.startActivity(intent)
    }

    /**
     * Reloads MainActivity on the given tab with fixed push and register markers ("cupid_private",
     * is_from_register = true) plus the live index.
     */
    @JvmStatic
    fun restartMainToLiveTab(context: Context, tabIndex: Int, index: Int) {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "reload_tab"
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("tab_index", tabIndex)
        intent.putExtra("live_index", index)
        intent.putExtra("intent_key_push", "cupid_private")
        intent.putExtra("is_from_register", true)
        context.startActivity(intent)
    }

    /**
     * Shortcut: index -1, isShowOdeJoy false and an empty top sub-tab key.
     */
    @JvmStatic
    fun restartMainToTab(context: Context, tabIndex: Int) {
        restartMainWithTab(context, tabIndex, -1, false, "")
    }

    /**
     * Unlike the deep-link variant, this sends a top sub-tab key, a generic index and main_tab_h5
     * = true.
     */
    @JvmStatic
    fun restartMainWithTab(
        context: Context,
        tabIndex: Int,
        index: Int,
        isShowOdeJoy: Boolean = false,
        topSubTabKey: String? = "",
    ) {
        val intent = Intent(context, MainActivity::class.java)
        intent.action = "reload_tab"
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("tab_index", tabIndex)
        intent.putExtra("top_sub_tab_key", topSubTabKey)
        intent.putExtra("index", index)
        // main_tab_h5 is always true on this path, whatever the caller passes.
        intent.putExtra("main_tab_h5", true)
        intent.putExtra("is_show_ode_joy", isShowOdeJoy)
        context.startActivity(intent)
    }

    /**
     * Checks the recent-visitor endpoint before opening anything, so a rejected request shows the
     * server's handling instead of an empty page.
     */
    @JvmStatic
    fun showRecentVisitor(context: Context, title: String) {
        if (!ContextUtils.isAlive(context)) {
            return
        }
        // Non-Activity contexts return early because both the fragment container and the error
        // handler below need an Activity.
        if (context !is Activity)
            return
        ApiResultHandler.getAppealService().getRecentVisitorsPage(0).enqueue(object : Callback<List<LikedMeMember>> {
            override fun onResponse(
                call: Call<List<LikedMeMember>>,
                response: Response<List<LikedMeMember>>?
            ) {
                // The response may arrive after the activity has died; nothing is opened then.
                if (!ContextUtils.isAlive(context)) {
                    return
                }
                if (response?.isSuccessful == true) {
                    // The experiment switch picks between the card fragment in ContainerLauncher
                    // and VisitorRecordActivity, which gets the title as conversation_title.
                    if (RelationExperiment.isRecentVisitorCardEnabled()) {
                        ContainerLauncher.startFragment(context, RecentVisitorCardUI::class.java)
                    } else {
                        val intent = Intent(context, VisitorRecordActivity::class.java)
                        intent.putExtra("conversation_title", title)
                        context.startActivity(intent)
                    }
                } else {
                    // For an error response ApiResultHandler processes it and returns the parsed
                    // ApiResult; only errcode 50056 additionally triggers the RECENT_VISITOR
                    // exposure popup.
                    val result: ApiResult? =
                        ApiResultHandler.requestWithoutRoom(
                            context,
                            response,
                            "/v3/chats/recent_visitor",
                            emptyMap<String, String>()
                        )
                    if (result?.code == 50056) {
                        ExposureManager.instance().triggerPopup(ExposureManager.Type.RECENT_VISITOR)
                    }
                }
            }

            // Transport failures only show an exception toast; no screen is opened.
            override fun onFailure(call: Call<List<LikedMeMember>>, t: Throwable) {
                if (!ContextUtils.isAlive(context)) {
                    return
                }
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        })
    }

    /**
     * Builds the skin page URL by appending parameters in a fixed order: is_new_halfVip=3,
     * scene_type, scene_id, box_category, recomId, tabType=garland, situtationType.
     */
    @JvmStatic
    fun getSkinH5Url(
        sceneType: String,
        sceneId: String,
        boxCategory: String,
        recommendId: String,
        situtationType: String,
    ): String? {
        LoggerProvider.getLogger().i(
            TAG,
            "getSkinH5Url :: sceneType=$sceneType,sceneId=$sceneId,boxCategory=$boxCategory,recommendId=$recommendId,situtationType=$situtationType"
        )
        // If the base URL is null or empty, every appendQueryParam call returns it unchanged and
        // that value is returned.
        var url: String? = H5Urls.getIdeaSkinIndexUrl()
        // Example: base "skin" with sceneType "1" gives "skin?is_new_halfVip=3&scene_type=1&…";
        // only the first append uses "?", and every later one uses "&".
        url = appendQueryParam(url, "is_new_halfVip", "3")
        url = appendQueryParam(url, "scene_type", sceneType)
        url = appendQueryParam(url, "scene_id", sceneId)
        url = appendQueryParam(url, "box_category", boxCategory)
        url = appendQueryParam(url, "recomId", recommendId)
        url = appendQueryParam(url, "tabType", "garland")
        url = appendQueryParam(url, "situtationType", situtationType)
        LoggerProvider.getLogger().i(TAG, "getSkinH5Url :: url = $url")
        return url
    }

    /**
     * Java-friendly alias with no callback; it forwards to goGHBCustomerService.
     */
    @JvmStatic
    fun goGhbCustomerService(context: Context?, forceUpdate: Boolean) {
        goGHBCustomerService(context, forceUpdate)
    }


    /**
     * Fetches the customer-service link off the main thread, then opens it or shows the error
     * message on the main thread.
     */
    @JvmStatic
    fun goGHBCustomerService(
        context: Context?,
        forceUpdate: Boolean,
        callback: (() -> Unit)? = null
    ){
        // GlobalScope ties the coroutine to no screen, so the fetch keeps running after the caller
        // goes away and the captured context is used when it completes.
        GlobalScope.launch {
            val customerRepo = CustomerRepo()
            // CustomerRepo decides whether forceUpdate bypasses any cached link; the result is
            // either a URL or an error message.
            when (val webLinkResult = customerRepo.getCustomerWebLink(forceUpdate)) {
                is CustomerWebLinkSuccess -> {
                    // UI work is launched as a child on Dispatchers.Main because starting an
                    // activity and showing a toast must happen on the main thread.
                    launch(Dispatchers.Main) {
                        openCustomerServiceWebView(context, webLinkResult.url)
                        // The callback runs only on success, after the web view has been started;
                        // on error it is never called.
                        callback?.invoke()
                    }
                }
                is CustomerWebLinkError -> {
                    launch(Dispatchers.Main) {
                        ToastUtil.showToast(webLinkResult.message)
                    }
                }
            }
        }

    }


    /**
     * Overload chain: this one passes launchVip = null, which in turn uses current = 0, params =
     * null and selectOneTimeProduct = false.
     */
    @JvmStatic
    fun gotoBuyVip(context: Context?, actionFrom: String?) {
        gotoBuyVip(context, actionFrom, null)
    }

    /**
     * Keeps the banner position current and leaves launchVip null.
     */
    @JvmStatic
    fun gotoBuyVip(context: Context?, actionFrom: String?, current: Int) {
        gotoBuyVip(context, actionFrom, null, current)
    }

    /**
     * Adds launchVip to the chain; params stays null and selectOneTimeProduct false.
     */
    @JvmStatic
    fun gotoBuyVip(context: Context?, actionFrom: String?, launchVip: String?, current: Int = 0) {
        gotoBuyVip(context, actionFrom, launchVip, null, current, false)
    }

    /**
     * Tries three targets in order and stops at the first that applies: BuyVipCenterDialog,
     * NewBuyVIPDialog, then an activity with the buy-VIP H5 page or ProductVipsActivity.
     */
    @JvmStatic
    fun gotoBuyVip(
        context: Context?,
        actionFrom: String?,
        launchVip: String?,
        params: HashMap<String, String>?,
        current: Int = 0,
        selectOneTimeProduct: Boolean = false
    ) {
        LogUtils2.d(TAG, "gotoBuyVip :: context = $context")
        // A null context returns before any UI work.
        if (context == null) {
            return
        }
        // When NetworkUtils.checkNetwork returns true, the center dialog is posted to the UI
        // thread and nothing else runs; everything below runs only when it returns false.
        if (NetworkUtils.checkNetwork(context)) {
            ThreadUtils2.runOnUiThread {
                showBuyVipCenterDialog(context, current, actionFrom, selectOneTimeProduct)
            }
            return
        }
        var configuration = PreferenceUtils.getV3Config(context)
        // The NewBuyVIPDialog path needs a FragmentActivity and buy_vip_privilege.open == 1 in the
        // saved V3 config.
        if(context is FragmentActivity && configuration != null && configuration.buy_vip_privilege?.open == 1){
            if(context!= null ){
                context.supportFragmentManager?.let {
                    val buyVIPFragment = NewBuyVIPDialog()
                    buyVIPFragment.setcurrent(current)
                    buyVIPFragment.launchVip = launchVip
                    buyVIPFragment.show(it,"buyVIPDialog")
                    // This return sits inside let, so it only leaves the method when a fragment
                    // manager was available and the dialog was shown.
                    return
                }
            }
        }

        // ProductVipsActivity is the default; the target is switched to DetailWebViewActivity only
        // when the module config has a buy-VIP H5 URL.
        val buyVipIntent = Intent(context, ProductVipsActivity::class.java)
        buyVipIntent.putExtra("action_from", actionFrom)
        val moduleConfiguration = PreferenceUtils.getModuleConfig(context)
        val originalUrl = moduleConfiguration?.buyVipH5
        if (!StringUtils.isEmpty(originalUrl)) {
            buyVipIntent.setClass(context, DetailWebViewActivity::class.java)
            // A URL equal to the majia VIP-center URL, or containing "majia", gets title type 1
            // and the status-bar flag.
            if (originalUrl == H5Urls.getVipCenterMajiaUrl() || originalUrl?.contains("majia") == true) {
                buyVipIntent.putExtra("webpage_title_type", 1)
                buyVipIntent.putExtra("webpage_title_not_handle_status_bar", 1)
            }
            // launch_vip is always appended, as an empty value when launchVip is null: base "vip"
            // gives "vip?launch_vip=".
            var h5Url = appendQueryParam(originalUrl, "launch_vip", launchVip ?: "")
            // Each caller-supplied parameter is appended in the map's iteration order.
            if (params?.isNotEmpty() == true) {
                params.keys.iterator().forEach {
                    val value = params[it]
                    h5Url = appendQueryParam(h5Url, it, value!!)
                }
            }
            // is_new_vip_test_3=2 is always appended after the caller's parameters.
            h5Url = appendQueryParam(h5Url, "is_new_vip_test_3", "2")
            // This is a substring test, so a caller's is_new_halfVip, or any longer key such as
            // is_new_halfVip_age, keeps the default 3 from being added.
            if (h5Url?.contains("is_new_halfVip") != true) {
                val buyVipExperimentVariant = 3
                h5Url =
                    appendQueryParam(h5Url, "is_new_halfVip", buyVipExperimentVariant.toString())
            }
            LogUtils2.d(TAG, "gotoBuyVip :: buyVipH5 = $h5Url")
            buyVipIntent.putExtra("url", h5Url)
            // The launch_vip extra, separate from the URL parameter, is set only when launchVip is
            // non-empty.
            if (!StringUtils.isEmpty(launchVip)) {
                buyVipIntent.putExtra("launch_vip", launchVip)
            }
        }
        // Reached with either ProductVipsActivity or the web view as target, depending on whether
        // an H5 URL was configured.
        context.startActivity(buyVipIntent)
    }

    /**
     * Shows the VIP center dialog on the given activity, or on the top activity when the context
     * is not a FragmentActivity.
     */
    @JvmStatic
    fun showBuyVipCenterDialog(
        context: Context?,
        bannerDefaultItem: Int,
        actionFrom: String?,
        selectOneTimeProduct: Boolean
    ) {
        // The ?: fallback means a Service or Application context still shows the dialog if some
        // FragmentActivity is on top.
        val activity: FragmentActivity? =
            context as? FragmentActivity ?: ActivityStateChecker.getTopActivity() as? FragmentActivity
        // The dialog is shown only when NetworkUtils.isActivityValid accepts the activity;
        // otherwise the call does nothing.
        if(NetworkUtils.isActivityValid(activity) && activity != null) {
            activity?.supportFragmentManager?.let {
                val vipDialog = BuyVipCenterDialog()
                vipDialog.setBannerDefaultItem(bannerDefaultItem)
                vipDialog.setActionFrom(actionFrom)
                vipDialog.setSelectOneTimeProduct(selectOneTimeProduct)
                vipDialog.show(it, "BuyVipCenterDialog")
            }
        }
    }

    /** 打开收银台
     * @param context 上下文
     * */
    @JvmStatic
    fun gotoCashier(
        context: Context?,
        pos: String?,
        swiperIndex: String?,
        launchVip: String?,
        current: Int = 0,
    ) {
        // Forwards with params = null.
        gotoCashier(context, pos, swiperIndex, launchVip, null, current)
    }

    /**
     * Same three-step order as gotoBuyVip, but it opens the swiper dialog, falls back to the
     * cashier H5 page in TransparentWebViewActivity, and finally calls gotoBuyVip when no cashier
     * URL is configured.
     */
    @JvmStatic
    fun gotoCashier(
        context: Context?,
        pos: String?,
        swiperIndex: String?,
        launchVip: String?,
        params: HashMap<String, String>?,
        current: Int = 0,
    ) {
        context ?: return
        var configuration = PreferenceUtils.getV3Config(context)
        // When checkNetwork returns true the swiper dialog is posted to the UI thread and the
        // method ends.
        if (NetworkUtils.checkNetwork(context)) {
            ThreadUtils2.runOnUiThread {
                showBuyVipCenterDialogWithSwiper(context, current, swiperIndex)
            }
            return
        }
        // Unlike gotoBuyVip, this NewBuyVIPDialog does not get launchVip.
        if(context is FragmentActivity && configuration != null && configuration.buy_vip_privilege?.open == 1){
            if(context != null ){
                context.supportFragmentManager?.let {
                    val buyVIPFragment = NewBuyVIPDialog()
                    buyVIPFragment.setcurrent(current)
                    buyVIPFragment.show(it, "buyVIPDialog")
                    return
                }
            }
        }
        var moduleConfiguration = PreferenceUtils.getModuleConfig(context)
        var cashierH5 = moduleConfiguration?.casherH5
        LogUtils2.d(TAG, "gotoCashier :: swiperIndex = $swiperIndex\ncashierH5 = $cashierH5")
        if (!StringUtils.isEmpty(cashierH5)) {
            // launch starts as the caller's launchVip and can be replaced below, depending on the
            // is_new_halfVip parameter.
            var launch = launchVip
            val likeMeExp = LoginState.isLikeMeOptExperiment()

            val intent = Intent(context, TransparentWebViewActivity::class.java)
            try {
                // pos becomes curindex and swiperIndex keeps its name; both are appended only when
                // non-empty.
                if (!StringUtils.isEmpty(pos)) {
                    cashierH5 = appendQueryParam(cashierH5, "curindex", pos!!);
                }
                if (!StringUtils.isEmpty(swiperIndex)) {
                    cashierH5 = appendQueryParam(cashierH5, "swiperIndex", swiperIndex!!);
                }
                // is_likedme_opt_exp=1 is appended only when the liked-me experiment is on.
                if (likeMeExp) {
                    cashierH5 = appendQueryParam(cashierH5, "is_likedme_opt_exp", "1");
                }
                if (params?.isNotEmpty() == true) {
                    params.keys.iterator().forEach {
                        val value = params[it]
                        LogUtils2.d(TAG, "gotoCashier :: h5_params_key = $it, h5_params_value = $value")
                        cashierH5 = appendQueryParam(cashierH5, it, value!!);
                        // A caller value of "1" or "2" for is_new_halfVip switches launch to the
                        // VIP product-center key. buildToH5Params sends "3", so its callers keep
                        // their own launch value.
                        if (it == "is_new_halfVip") {
                            if (value == "1" || value == "2") {
                                launch = ActionLog.ActionKey.PAGE_VIP_PRODUCT_CENTER.value
                            }
                        }
                    }
                }
                // is_new_vip_test_3=2 is always appended, after the caller's parameters.
                cashierH5 = appendQueryParam(cashierH5, "is_new_vip_test_3", "2");
                // The default variant 3 is appended only when no key containing is_new_halfVip is
                // present; with the variant fixed at 3, launch is left unchanged here.
                if (cashierH5?.contains("is_new_halfVip") != true) {
                    val buyVipExperimentVariant = 3
                    cashierH5 = appendQueryParam(
                        cashierH5,
                        "is_new_halfVip",
                        buyVipExperimentVariant.toString()
                    )
                    if (buyVipExperimentVariant == 1 || buyVipExperimentVariant == 2) {
                        launch = ActionLog.ActionKey.PAGE_VIP_PRODUCT_CENTER.value
                    }
                }
                LogUtils2.d(TAG, "gotoCashier :: launch = $launch")
                // The launch_vip extra is omitted when launch is empty.
                if (!StringUtils.isEmpty(launch)) {
                    intent.putExtra("launch_vip", launch)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            LogUtils2.d(TAG, "gotoCashier :: final cashierH5 = $cashierH5")
            intent.putExtra("url", cashierH5)
            // pay_result_type is always 0 for this entry.
            intent.putExtra("pay_result_type", 0)
            context.startActivity(intent)
        } else {
            // No cashier URL means falling back to gotoBuyVip with no action source, which runs
            // its own dialog checks again.
            gotoBuyVip(context, null)
        }
    }

    /**
     * Does nothing unless the context is a FragmentActivity with a fragment manager; there is no
     * top-activity fallback as in showBuyVipCenterDialog.
     */
    @JvmStatic
    fun showBuyVipCenterDialogWithSwiper(context: Context?, bannerDefaultItem: Int, swiperIndex: String?) {
        (context as? FragmentActivity)?.supportFragmentManager?.let {
            val vipDialog = BuyVipCenterDialog()
            vipDialog.setBannerDefaultItem(bannerDefaultItem)
            vipDialog.setSwiperIndex(swiperIndex)
            vipDialog.show(it, "BuyVipCenterDialog")
        }
    }

    /**
     * Opens the cashier with pos "", swiperIndex "5", the like-me click key as launch source and
     * parameters built from the first target member.
     */
    @JvmStatic
    fun openLikeMeVip(
        context: Context?,
        firstTarget: V2Member?,
    ) {
        gotoCashier(
            context,
            "",
            "5",
            ActionLog.ActionKey.CLICK_LIKE_ME_PEOPLE.value,
            buildToH5Params(context, firstTarget),
        )
    }

    /**
     * Same as openLikeMeVip, but with a caller-given event key as the launch source and a banner
     * position.
     */
    @JvmStatic
    fun openCashierForEvent(
        context: Context?,
        eventIndex: String,
        firstTarget: V2Member?,
        current: Int,
    ) {
        gotoCashier(
            context,
            "",
            "5",
            eventIndex,
            buildToH5Params(context, firstTarget),
            current,
        )
    }

    /**
     * Opens the URL in DetailWebViewActivity and attaches the comment URL object as the
     * favourable_comment extra; a null context does nothing.
     */
    @JvmStatic
    fun openFavourableComment(
        context: Context?,
        url: String,
        commentUrl: FavourableCommentUrl
    ) {
        if (context == null) {
            return
        }
        val buyVipIntent = Intent(context, DetailWebViewActivity::class.java)
        buyVipIntent.putExtra("url", url)
        buyVipIntent.putExtra("favourable_comment", commentUrl)
        context.startActivity(buyVipIntent)
    }

    /**
     * 打开详情页
     */
    @JvmStatic
    fun openDetailWebViewWithGift(context: Context?, url: String, titleType: Int? = null, loadJs: Boolean? = null, quadeLioH5Bean: QuadeLioH5Bean? = null) {
        if (context == null) {
            return
        }
        val intent = Intent(context, DetailWebViewActivity::class.java)
        intent.putExtra("url", url)
        // Optional extras are put only when non-null, so the web view sees them as absent, not as
        // null.
        titleType?.let {
            intent.putExtra("webpage_title_type", it)
        }
        loadJs?.let {
            intent.putExtra("javascript_enable", it)
        }
        quadeLioH5Bean?.let {
            intent.putExtra("h5_gift_panel_param", quadeLioH5Bean)
        }
        context.startActivity(intent)
    }

   /**
     * 详情页带outComType参数
     */
    @JvmStatic
    fun openDetailWebView(context: Context?, url: String, titleType: Int? = null, outComeType: String? = null, recommendId: String? = null,  launchVip: String? = null) {
        if (context == null) {
            return
        }
        val intent = Intent(context, DetailWebViewActivity::class.java)
        intent.putExtra("url", url)
        // Each optional argument becomes an extra only when non-null; recommendId travels under
        // the key share_recommand_tag_id.
        outComeType?.let {
            intent.putExtra("out_come_type", it)
        }
        titleType?.let {
            intent.putExtra("webpage_title_type", it)
        }
        recommendId?.let {
            intent.putExtra("share_recommand_tag_id", it)
        }
        launchVip?.let {
            intent.putExtra("launch_vip", it)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the message detail page, reusing the open conversation screen when it already shows
     * the same conversation.
     */
    fun gotoConversation(
        conversationId: String?,
        sync: Boolean? = null,
        come: String? = null,
        targetMember: V2Member? = null,
        sensorTimeName: String? = null,
        needPushNotification: Boolean = false,
        autoPopVideo: Boolean = false,
        traceId: String? = null
    ) {
        LoggerProvider.getLogger().i(
            TAG,
            "gotoConversation :: conversationId = $conversationId, sync = $sync, come = $come"
        )
        val intent = Intent()
        // Finds a live MessageUI, if any, and reads which conversation it shows.
        val existConversationActivity = ActivityStateChecker.findActivity(
            MessageUI::class.java
        )
        var conversation: Conversation? = null
        if (existConversationActivity != null) {
            conversation = ConversationUtils.getConversation(existConversationActivity)
        }
        val existConversationId = conversation?.conversationId
        // Example: no MessageUI, or MessageUI already on conversation "A" when opening "A", gets
        // CLEAR_TOP|SINGLE_TOP so the existing screen is brought back; MessageUI on "B" while
        // opening "A" adds no flags, so a new page is stacked over it.
        if (existConversationActivity == null || existConversationId == conversationId) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        LoggerProvider.getLogger().i(
            TAG,
            "gotoConversation :: existConversationActivity = $existConversationActivity, conversationId = $conversationId,  existConversationId = $existConversationId"
        )
        // auto_pop_hello_setting is true whenever a target member is given; the member itself is
        // not passed. The flagged Intent goes to Router as a RouteOptions base.
        Router.build("/message/detail").with("conversation_id", conversationId)
            .with("sync", sync).with("come_from", come)
            .with("auto_pop_hello_setting", targetMember != null)
            .with("sensor_time_name", sensorTimeName)
            .with("need_push_notification", needPushNotification)
            .with("auto_pop_video", autoPopVideo)
            .with("trace_id", traceId)
            .withOptions(RouteOptions(intent = intent))
            .navigate()
    }

    /**
     * Opens the dialog form of a conversation with only the id, sync flag, source and timing name;
     * no existing-screen checks are made.
     */
    fun gotoConversationDialog(
        conversationId: String?,
        sync: Boolean? = null,
        come: String? = null,
        sensorTimeName: String? = null,
    ) {
        LoggerProvider.getLogger().i(
            TAG,
            "gotoConversationDialog :: conversationId = $conversationId, sync = $sync, come = $come"
        )
        Router.build("/message/dialog").with("conversation_id", conversationId)
            .with("sync", sync).with("come_from", come)
            .with("sensor_time_name", sensorTimeName).navigate()
    }

    /**
     * 打开半层透明webview
     */
    fun openTransparentWebView(context: Context?) {
        if (context == null) {
            return
        }
        // Starts the transparent web view on the half-VIP invisible pay URL; a null context does
        // nothing.
        TransparentWebViewActivity.start(context, H5Urls.getHalfVipPayInvisibleUrl(), 0);
    }

    /**
     * Points the Intent at MemberDetailActivity; with a null context the Intent is left without a
     * target class.
     */
    fun setMemberDetailClass(context: Context?, intent: Intent) {
        if (context == null) {
            return
        }
        intent.setClass(
            context,
            MemberDetailActivity::class.java,
        )
    }

    /**
     * 打开缩放WebView页面
     */
    fun openCustomerServiceWebView(context: Context?, url: String ) {
        // A null context returns before the Intent is built.
        if (context == null) return
        // bytehi 客服链接隐藏标题文字
        val isBytehi = url.contains("summon.bytehiservice.com")
        // The customer-service page always opens with is_kefu and zoom enabled; hide_title_text is
        // true only for URLs with the host checked above.
        val intent = Intent(
            context,
            DetailWebViewActivity::class.java,
        )
        LogUtils2.d(TAG, "goCustomerService :: ghbUrl = $url")
        intent.putExtra("url", url)
        intent.putExtra("is_kefu", true)
        intent.putExtra("zoom_enable", true)
        intent.putExtra("hide_title_text", isBytehi)
        context.startActivity(intent)
    }

    /**
     * 打开详情页
     */
    fun createMemberDetailIntent(
        context: Context?,
        targetId: String? = null, from: String? = null,
        actionFrom: String? = null,
        source_id: String? = null,
        videoRoomId: String? = null,
        recommend_id: String? = null,
        ignoreVisitor: Boolean = false,
        fromSingle: Boolean = false,
        cupid: String? = null,
        isUnReal: Boolean = false,
        intentOnly: Boolean = false, // 是否只返回 openIntent 不执行方法
        v2Member: V2Member? = null,
        liveRoomId: String? = null,
        relationship: Boolean? = null,
        isAiDetail: Boolean = false,
        pushId: String? = null  // 推送pushId
    ): Intent {
        // Logs only part of the arguments; member_info, live room, relationship, AI flag and push
        // id are not logged.
        LogUtils2.d(
            TAG,
            "startMemberDetailActivity :: targetId = $targetId, from = $from, actionFrom = $actionFrom, source_id = $source_id, videoRoomId = $videoRoomId, recommend_id = $recommend_id, ignoreVisitor = $ignoreVisitor, fromSingle = $fromSingle, cupid = $cupid, isUnReal = $isUnReal"
        )
        // Every extra is always put, null values included, so the Intent carries the full key set
        // whichever entry point built it.
        val intent = Intent()
        intent.putExtra("target_id", targetId)
        intent.putExtra("detail_from", from)
        intent.putExtra("source_id", source_id)
        intent.putExtra("action_from", actionFrom)
        intent.putExtra("video_room_id", videoRoomId)
        intent.putExtra("recommend_id", recommend_id)
        intent.putExtra("ignore_visitor", ignoreVisitor)
        intent.putExtra("fromSingle", fromSingle)
        intent.putExtra("cupid", cupid)
        // The boolean isUnReal is sent as an int: 1 when true, 0 when false.
        intent.putExtra("member_unreal", if (isUnReal) 1 else 0)
        intent.putExtra("member_info", v2Member) // 传递成员信息
        intent.putExtra("live_room_id", liveRoomId)
        intent.putExtra("relationship",relationship)
        intent.putExtra("isAiDetail", isAiDetail)
        intent.putExtra("push_id", pushId)
        // The explicit class is set before the optional navigation, so intentOnly callers get an
        // Intent they can start directly.
        setMemberDetailClass(context, intent)
        // With intentOnly false the same keys and values go to the /member/detail route and the
        // page is opened here; the Intent is still returned, and callers of this path ignore it.
        if (!intentOnly) {
            Router.build("/member/detail").with("target_id", targetId)
                .with("detail_from", from).with("source_id", source_id)
                .with("action_from", actionFrom).with("video_room_id", videoRoomId)
                .with("recommend_id", recommend_id).with("ignore_visitor", ignoreVisitor)
                .with("fromSingle", fromSingle).with("cupid", cupid)
                .with("member_unreal", if (isUnReal) 1 else 0).with("member_info", v2Member)
                .with("live_room_id", liveRoomId).with("relationship",relationship)
                .with("isAiDetail", isAiDetail)
                .with("push_id", pushId)
                .navigate()
        }
        return intent
    }
    fun openSayHiList(context: Context?, title: String) {
        // Non-Activity contexts are rejected because the fragment container is started from an
        // Activity.
        if (context == null || context !is Activity) return
        ContainerLauncher.startFragment(context, SayHiListFragment::class.java)
    }

    /**
     * Builds cashier parameters from the first target member: is_new_halfVip=3 always, plus age
     * and distance when usable. Example: age 25, distance "1.2km" gives {is_new_halfVip=3,
     * is_new_halfVip_age=25, is_new_halfVip_distance=1.2km}; a null member gives only
     * is_new_halfVip=3.
     */
    fun buildToH5Params(context: Context?, firstTarget: V2Member?): HashMap<String, String> {
        val h5Params = hashMapOf("is_new_halfVip" to "3")
        // A missing member or age becomes 0, which the > 0 test below leaves out.
        val targetAge: Int? = firstTarget?.age ?: 0
        val targetDistance: String? = firstTarget?.current_location?.distance
        // The log tag is the caller's class name, or the text "null" when the context is null.
        LogUtils2.d(
            context?.javaClass?.simpleName.toString(),
            "getToH5Params :: targetAge = $targetAge, targetDistance = $targetDistance"
        )
        if ((targetAge ?: 0) > 0) h5Params["is_new_halfVip_age"] = targetAge.toString()
        // Distance is left out when empty, a single space, or containing "nul", which catches a
        // literal "null" sent as text.
        if (!StringUtils.isEmpty(targetDistance) && targetDistance != " " && !targetDistance!!.contains("nul")) h5Params["is_new_halfVip_distance"] = targetDistance
        return h5Params
    }
}
