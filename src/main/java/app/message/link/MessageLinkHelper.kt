/*
 * Turns message text into styled, tappable content on a TextView and routes taps on its links.
 * setTextViewHTML prepares the string, parses it as HTML, then replaces each URLSpan with a plain
 * colored span in hint mode or with a LinkClickableSpan otherwise; the LinkClickableSpan carries
 * the half-page link and the full message text. On a tap, LinkClickableSpan matches the URL
 * against fixed paths and app-scheme prefixes. It opens screens or web pages, or sends requests
 * whose callbacks finish the navigation: the conversation search, VideoRoomCallback and
 * SingleTeamInfoCallback. onGuardianClick is the whole-view click used for hint text that holds a
 * guardian link.
 */
package app.message.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiResultHandler
import app.api.ApiService
import ui.NoDoubleClickSpan
import delegate.ActivityStack
import app.delegate.AppDelegate
import app.network3.NetworkManager
import app.route.JumpUtils
import scene.AuthScene
import conversation.Conversation
import conversation.ConversationType
import app.relation2.MessageConverter
import liveenter.LiveEnterType
import tabs.TabIndexHelper
import app.route.JumpUtils.openGuardRankWebView
import app.route.JumpUtils.restartMainToLiveTab
import util.StringUtils
import network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import authdialog.AuthDialogLauncher
import network.ext.CallExtensions
import zj.SensorsTracker
import router.Router
import com.obrovan.core.common.utils.AppContextHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.login.PhoneAuthActivity
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.tags.EditInterestTagsActivity
import com.daltavia.ui.message.bean.v1.V1HttpConversationBean
import com.daltavia.ui.pay.FirstPayBannerLauncher
import com.daltavia.ui.pay.PayResultActivity
import com.daltavia.ui.wallet.MyWalletActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import me.daltavia.R

/**
 * Holds no mutable state; each call works only on its arguments and the app-wide singletons it
 * reaches.
 */
object MessageLinkHelper {

    private val TAG: String = MessageLinkHelper::class.java.simpleName


    //region LinkClickableSpan
    private class LinkClickableSpan(
        private val span: URLSpan?,
        private val context: Context,
        private val h5link: String,
        private val html: String
    ) : NoDoubleClickSpan(1000) {

        /**
         * Branches are tested in order and the first match wins, so an http URL that also contains
         * "first_pay_activity" opens the pay banner, not the web view.
         */
        override fun onNoDoubleClick(v: View) {
            val intent = Intent()
            val url = span!!.url
            LogUtils2.info(TAG, "makeLinkClickable :: onNoDoubleClick :: url = $url")
            // Parsed once from the trimmed URL but read only by the family_live_room and
            // pay_results branches.
            val uri = Uri.parse(url.trim())
            // Exact equality, so the same path with a query string or surrounding spaces falls
            // through to later branches.
            if ("/members/me" == url) {
                SensorsTracker.onSensorsTrack("系统消息", "上传头像")
                intent.setClass(context, UploadAvatarActivity::class.java)
                context.startActivity(intent)
            } else if ("/members/myinfo" == url) {
                SensorsTracker.onSensorsTrack("系统消息", "点击完善资料")
                intent.setClass(context, BasicInfoActivity::class.java)
                context.startActivity(intent)
            } else if ("/members/friend" == url) {
                SensorsTracker.onSensorsTrack("系统消息", "点击完善资料")
                intent.setClass(context, BasicInfoActivity::class.java)
                // Opens the same activity as the myinfo branch; only the intent action tells the
                // two apart.
                intent.action = "edit.member.relationProposal"
                context.startActivity(intent)
            } else if ("/members/video_auth" == url) {
                AuthDialogLauncher.launch(context, AuthScene.FV_BIO_ONLY, false, 0)
            } else if ("/members/tag" == url) {
                intent.setClass(context, EditInterestTagsActivity::class.java)
                intent.putExtra("page_from", "me_page")
                context.startActivity(intent)
            } else if ("/members/bind_phone" == url) {
                intent.setClass(context, PhoneAuthActivity::class.java)
                context.startActivity(intent)
            } else if (url.contains("first_pay_activity")) {
                FirstPayBannerLauncher.Launcher.launchBanner(context)
            } else if (url.trim { it <= ' ' }.startsWith("http://") || url.trim { it <= ' ' }
                    .startsWith("https://")) {
                // getBooleanQueryParameter gives false when the parameter is absent or is "false"
                // or "0", so navigationHide=1 opens a translucent page with title type -1.
                if (Uri.parse(url)
                        .getBooleanQueryParameter("navigationHide", false)
                ) {
                    JumpUtils.build("/webview")
                        .withParam("page_url", url)
                        .withParam("webpage_title_type", -1)
                        .withParam("is_translucent", true)
                        .navigate()
                } else {
                    JumpUtils.build("/webview")
                        .withParam("page_url", url)
                        .navigate()
                }
            } else if (url.contains("daltavia://me.daltavia/my_wallet")) {
                // 跳转我的钱包
                val activity = ActivityStack.getCurrentActivity()
                // Starts from the top activity in the stack rather than the span's context; if the
                // stack has none, the tap does nothing.
                activity?.startActivity(Intent(activity, MyWalletActivity::class.java))
            } else if (url.contains("daltavia://me.daltavia/conversations")) {
                // Takes everything after the first "targetid=" to the end, so
                // "...conversations?targetid=42" gives "42", and any later parameters become part
                // of the id.
                val targetId = url.substring(url.indexOf("targetid=") + "targetid=".length, url.length)
                LogUtils2.debug(TAG, "targetId = $targetId")
                //searchChat
                val activity = ActivityStack.getCurrentActivity()
                // The activity is captured before the request so that the callback can check
                // whether it is still alive.
                val call = NetworkManager.instance.createService(ApiService::class.java).searchChats(targetId)
                CallExtensions.enqueue(call, false) {
                    setCallback { call, response ->
                        onConversationSearched(activity, call, response)
                    }
                }
            } else if (url.contains("daltavia://me.daltavia/family_live_room")) {
                // Either value may be null and is passed on unchanged; the same room id fills both
                // room_id and last_room_id.
                val mode = uri.getQueryParameter("mode")
                val roomId = uri.getQueryParameter("id")

                JumpUtils.build("/feature/live_room_mode")
                    .withParam("mode", mode)
                    .withParam("room_id", roomId)
                    .withParam("last_room_id", roomId)
                    .navigate()

            } else if ("daltavia://me.daltavia/common_half_page?url=" == url) {
                // Matches only the bare half-page URL with an empty url parameter; the real target
                // was already pulled out of the message text by parseH5Link into h5link.
                if (!StringUtils.isEmpty(h5link)) {
                    val startIndex = h5link.indexOf("cupid_id=")
                    val endIndex = h5link.indexOf("&", startIndex + "cupid_id=".length).let { if (it < 0) h5link.length else it }
                    val str = h5link.substring(startIndex + "cupid_id=".length, endIndex)
                    // The room id is whatever follows the last "=", which gives "9" in the example
                    // above.
                    val startI = h5link.lastIndexOf("=")
                    val roomId = h5link.substring(startI + 1)
                    LogUtils2.debug(TAG, "str = $str")
                    LogUtils2.debug(TAG, "roomId = $roomId")
                    sendCupidInvite(str, roomId, h5link, html, context)
                }
            } else if ("/video_room/public" == url) {
                // Fetches a recommended room asynchronously; VideoRoomCallback opens it when the
                // response arrives.
                val call = ApiResultHandler.getApi().getChatMsgRecommendRoom()
                call.enqueue(VideoRoomCallback(context))
                SensorsTracker.onSensorsTrack("", "系统消息-公开体验卡")
            } else if ("/video_room/private" == url) {
                restartMainToLiveTab(context, TabIndexHelper.indexOf("live_love"), TabIndexHelper.current())
                SensorsTracker.onSensorsTrack("", "系统消息-专属体验卡")
            } else if ("/pay_results" == uri.path) {
                val orderId = uri.getQueryParameter("out_trade_no")
                PayResultActivity.showDetail(context, orderId, null, null, null)
            } else {
                // Any URL that no branch above recognizes is handed to the generic router.
                Router.openUrl(url, true)
            }
        }

        /**
         * Drops the result when the activity has gone; unsuccessful responses are ignored, and a
         * null body passes a null id on.
         */
        private fun onConversationSearched(activity: Activity?, call: Call<*>, response: Response<*>) {
            if (!NetworkUtils.isActivityAlive(activity)) {
                return
            }
            if (response.isSuccessful) {
                val bean = response.body() as V1HttpConversationBean?
                MessageConverter.openConversation(activity, bean?.id)
            }
        }

        /**
         * Replaces the default link style with the app link color and an underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.link_color)
            ds.isUnderlineText = true
        }


        /**
         * A successful response with a null body does nothing; a non-success response goes to
         * requestWithoutRoom with scene_id 1 and the endpoint path; a failure shows a toast.
         */
        internal class VideoRoomCallback(private val context: Context) : Callback<VideoRoom> {

            override fun onResponse(call: Call<VideoRoom>, response: Response<VideoRoom>) {
                if (response.isSuccessful) {
                    val room = response.body()
                    if (room != null) {
                        // The same enter-type value is recorded for tracking and stored in the
                        // room extras, so the two stay in step.
                        val field = LiveEnterType.LiveEnterTypeValue.CHAT_LINK
                        LiveEnterType.track(field.value)
                        LiveRouter.openVideoRoom(
                            context,
                            room.room_id,
                            VideoRoomExt.build(field.value)
                                .setFromType(context.resources.getString(R.string.stringId2131954052))
                                .setFromSource(10)
                        )
                    }
                } else {
                    val map = mapOf("scene_id" to 1)
                    ApiResultHandler.requestWithoutRoom(context, response, "/v3/video_rooms/chat_msg_recom", map)
                }
            }

            override fun onFailure(call: Call<VideoRoom>, t: Throwable) {
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        }
        //endregion
    }


    //region SingleTeamInfoCallback
    internal class SingleTeamInfoCallback(
        private val cupid: String,
        private val context: Context, private val h5link: String, private val html: String
    ) : Callback<SingleTeamSingleTeamInfoBean> {
        /**
         * Opens h5link in the transparent web view only when the bean reports an open paid group
         * or a whitelisted room for this cupid. The tracking label depends on a fixed phrase in
         * the message HTML. Failures and unsuccessful responses are silently ignored.
         */
        override fun onResponse(
            call: Call<SingleTeamSingleTeamInfoBean>,
            response: Response<SingleTeamSingleTeamInfoBean>
        ) {
            if (response.isSuccessful) {
                val singleTeamSingleTeamInfoBean = response.body()!!
                if (singleTeamSingleTeamInfoBean.isOpenPaidGroupOrInWhiteListRoom(cupid)) {
                    TransparentWebViewActivity.open(context, h5link)
                    SensorsTracker.trackClick(if (html.contains("已到期")) "金牌单身团_立即升级" else "金牌单身团_立即续费")
                }
            }
        }

        override fun onFailure(
            call: Call<SingleTeamSingleTeamInfoBean>,
            t: Throwable
        ) {
        }

    }
    //endregion

    private fun sendCupidInvite(cupid: String, roomId: String, h5link: String, html: String, context: Context) {
        // The member id comes from the app-wide context, not the context passed in.
        val bean = ExtCurrentMember.mine(AppDelegate.getContext())
        ApiResultHandler.getApi().getSingleTeamInfo(bean.id, roomId, cupid, "y")
            .enqueue(SingleTeamInfoCallback(cupid, context, h5link, html))
    }


    @JvmStatic
    @SensorsDataInstrumented
    fun onGuardianClick(conversation: Conversation?, context: Context, view: View?) {
        // A null conversation skips navigation, but the click is still reported to analytics
        // below.
        conversation?.let {
            // Uses the other side's member id when one exists, otherwise an empty string; the id
            // can be null if otherSideMember returns null.
            val id = if (it.existOtherSide()) {
                it.otherSideMember()?.id
            } else {
                ""
            }
            openGuardRankWebView(context, id, SceneAliasName.SYS_MSG_CONVERSATION.alias(), "-1", "")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Returns the text between "url=" and the next ">". The result is empty when "url=" does not
     * occur exactly once, when nothing follows it, or when no ">" comes after it.
     */
    private fun parseH5Link(url: String): String {
        var h5link = ""
        val split = url.split("url=").toTypedArray()
        if (split.size == 2 && !StringUtils.isEmpty(split[1])) {
            val split2 = split[1].split(">").toTypedArray()
            if (split2.size > 1) {
                h5link = split2[0]
            }
        }
        return h5link
    }

    /**
     * In hint mode the link keeps its color but loses its click behavior; the URLSpan is removed
     * even when its range is invalid, and exceptions are swallowed.
     */
    private fun makeHintLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan?, context: Context) {
        try {
            LogUtils2.info(TAG, "makeHintLinkClickable :: span url = " + (span?.url ?: "null"))
            // getSpanStart and getSpanEnd return -1 for a span that is not attached, which the
            // range check below guards against.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            // insert the ForegroundColorSpan rather than the ClickableSpan.
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.link_color
                        )
                    ),
                    start, end, flags
                )
            }
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The clickable span takes over the URLSpan's exact range and flags, so the text looks
     * unchanged apart from the styling in updateDrawState.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan?,
        h5link: String,
        html: String,
        context: Context
    ) {
        try {
            LogUtils2.info(TAG, "makeLinkClickable :: span url = " + (span?.url ?: "null"))
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = LinkClickableSpan(span, context, h5link, html)
            // insert the ClickableSpan rather than the URLSpan.
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(clickable, start, end, flags)
            }
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The movement method must be set for the ClickableSpans to receive taps; the text is assigned
     * only at the end, after every span has been replaced.
     */
    fun setTextViewHTML(
        text: TextView,
        content: String?,
        isHint: Boolean,
        show_type: Int,
        conversation: Conversation?,
        context: Context
    ) {
        text.movementMethod = LinkMovementMethod.getInstance()
        text.autoLinkMask = Linkify.WEB_URLS
        text.linksClickable = true
        text.setTextIsSelectable(true)

        try {
            val type = ConversationType.SYSTEM_MSG
            // Only system messages get a fixed word replaced by the app name; null content becomes
            // an empty string in both cases.
            val html = if (type == conversation?.conversationType) {
                content?.replace("伊对", AppContextHolder.getAppName()) ?: ""
            } else {
                content ?: ""
            }

            LogUtils2.info(TAG, "setTextViewHTML :: html = $html, isHint = $isHint")
            // put a space before the first link that follows other text
            var msg = html
            if (!TextUtils.isEmpty(msg)) {
                val pos = msg.indexOf("http")
                if (pos != -1 && pos != 0) {
                    val f = msg.substring(0, pos)
                    val s = msg.substring(pos)
                    msg = "$f $s"
                }
            }
            // For conversations other than system and cyber-police, and when show_type is not 7,
            // newlines and spaces become HTML equivalents, because Html.fromHtml would otherwise
            // collapse them. This runs after the space insertion above, so the inserted space also
            // turns into &nbsp;.
            if (type != conversation?.conversationType && ConversationType.CYBER_POLICE != conversation?.conversationType && show_type != 7) {
                msg = msg.replace("\n", "<br/>").replace(" ", "&nbsp;")
            }
            // support html
            val sequence = Html.fromHtml(msg)
            val strBuilder = SpannableStringBuilder(sequence)
            // The spans are collected once up front; the loop then swaps each one inside the
            // builder.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            LogUtils2.info(
                TAG, "setTextViewHTML :: urls = " + urls.size + "," +
                        "sequence=" + sequence.length + "," + "strBuilder=" + strBuilder.length
            )
            // Clears any listener set by an earlier call, so a whole-view click exists only when
            // this text has a guardian link.
            text.setOnClickListener(null)
            for (span in urls) {
                LogUtils2.info(TAG, "setTextViewHTML :: span url = " + (span?.url ?: "null"))
                if (isHint) {
                    makeHintLinkClickable(strBuilder, span, context)
                    // Exact match on "guardian/list"; in hint mode this makes the whole view open
                    // the guardian rank.
                    if (span != null && "guardian/list" == span.url) {
                        text.setOnClickListener { view ->
                            onGuardianClick(conversation, context, view)
                        }
                    }
                } else {
                    var h5Link = ""
                    // The half-page link is parsed from the whole transformed message, not from
                    // the span, and that same message is passed along as the html.
                    if ("daltavia://me.daltavia/common_half_page?url=" == span!!.url) {
                        try {
                            h5Link = parseH5Link(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        LogUtils2.info(TAG, "h5link :: $h5Link")
                    }
                    makeLinkClickable(strBuilder, span, h5Link, msg, context)
                }
            }
            // set the parsed data to the TextView.
            text.text = strBuilder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
