/*
 * Wraps the small-team and live-room HTTP endpoints in callback-style methods, and each one
 * reduces a network outcome to a simple value for the caller. Every public method builds a call
 * from ApiResultHandler.getAppealService() or from a NetworkManager-created service. It then
 * passes the builder it receives inside the enqueue or request block to a private companion
 * helper. That helper registers the response, error and failure handlers, and each handler ends in
 * one call of the caller's lambda: the parsed body or true on success, and null or false
 * otherwise. No state is kept between calls.
 */
package live.syrivel

import api.pklive.PkLiveApi
import callback.ApiCallBuilder
import app.api.ApiResultHandler
import app.api.ApiService
import app.network3.NetworkManager
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.obrovan.core.common.api.ApiResult
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean
import com.daltavia.model.live.RoomRole
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.group.model.SyriVelInfo
import com.daltavia.ui.live.video.bean.CrystalBoxBean
import com.daltavia.ui.live.video.bean.CrystalBoxResult
import com.daltavia.ui.live.video.bean.ExtInfoBean
import com.daltavia.ui.live.video.bean.LiveDailyContribution
import com.daltavia.ui.live.video.bean.MemberGiftBean
import com.daltavia.ui.live.video.bean.MemberGiftsResponse
import com.daltavia.ui.live.video.bean.MemberInfoExt
import retrofit2.Call
import retrofit2.Response
import im.ImManager
import java.util.ArrayList
import java.util.HashMap
import errors.ErrorMessageHelper
import net.RequestBuilder
import callback.enqueue
import net.request
import util.StringUtils

/**
 * Has no fields, so instances differ only as entry points; all handler logic lives in the
 * companion and is shared by every instance.
 */
class SyriVelRequests {

    /**
     * Helpers come in groups: an enqueue* or request* function attaches handlers to a builder, and
     * the handle* functions after it turn each outcome into one call of the nullable lambda. Every
     * call uses ?., so a null lambda just discards the result.
     */
    companion object {
        /**
         * Attaches both outcomes of the bosom-friend check to the same action, so the caller gets
         * a callback whether the server answered or the request failed in transit.
         */
        private fun enqueueBindBosomFriendCheck(
            action: ((Boolean, BindBosomFriendCheckBean?) -> Unit)?,
            builder: ApiCallBuilder<ResponseWrapper<BindBosomFriendCheckBean>>
        ) {
            builder.onResponse { call, response ->
                handleBindBosomFriendResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleBindBosomFriendFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleBindBosomFriendResponse(
            action: ((Boolean, BindBosomFriendCheckBean?) -> Unit)?,
            call: Call<ResponseWrapper<BindBosomFriendCheckBean>>,
            response: Response<ResponseWrapper<BindBosomFriendCheckBean>>
        ) {
            // Success needs both response.isSuccessful and a wrapper code of 0; for example, a
            // successful response carrying code 1 still reports (false, null).
            if (response.isSuccessful) {
                val wrapper: ResponseWrapper<BindBosomFriendCheckBean>? = response.body()
                if (wrapper != null && wrapper.code == 0) {
                    // wrapper.data may itself be null, so a caller can receive (true, null) and
                    // should not take true as a promise of data.
                    action?.invoke(true, wrapper.data)
                } else {
                    // A null body and any non-zero code both collapse to (false, null); the
                    // wrapper's error text is not passed on here, unlike the crystal-box handler.
                    action?.invoke(false, null)
                }
            } else {
                action?.invoke(false, null)
            }
        }

        @JvmStatic
        private fun handleBindBosomFriendFailure(
            action: ((Boolean, BindBosomFriendCheckBean?) -> Unit)?,
            call: Call<ResponseWrapper<BindBosomFriendCheckBean>>,
            t: Throwable?
        ) {
            // The throwable is dropped, so a transport failure looks to the caller exactly like a
            // rejected check.
            action?.invoke(false, null)
        }

        /**
         * Mirrors the bosom-friend helper for BindFriendCheckBean results, with the same two
         * outcomes and the same single callback.
         */
        private fun enqueueBindFriendCheck(
            action: ((Boolean, BindFriendCheckBean?) -> Unit)?,
            builder: ApiCallBuilder<ResponseWrapper<BindFriendCheckBean>>
        ) {
            builder.onResponse { call, response ->
                handleBindFriendResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleBindFriendFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleBindFriendResponse(
            action: ((Boolean, BindFriendCheckBean?) -> Unit)?,
            call: Call<ResponseWrapper<BindFriendCheckBean>>,
            response: Response<ResponseWrapper<BindFriendCheckBean>>
        ) {
            // Same rule as the bosom-friend check: success needs isSuccessful and code 0, and data
            // may still be null under a true flag.
            if (response.isSuccessful) {
                val wrapper: ResponseWrapper<BindFriendCheckBean>? = response.body()
                if (wrapper != null && wrapper.code == 0) {
                    action?.invoke(true, wrapper.data)
                } else {
                    action?.invoke(false, null)
                }
            } else {
                // An unsuccessful response carries no details to the caller, only (false, null).
                action?.invoke(false, null)
            }
        }

        @JvmStatic
        private fun handleBindFriendFailure(
            action: ((Boolean, BindFriendCheckBean?) -> Unit)?,
            call: Call<ResponseWrapper<BindFriendCheckBean>>,
            t: Throwable?
        ) {
            // Transport failures are reported as (false, null), the same value as a server
            // rejection.
            action?.invoke(false, null)
        }

        /**
         * Hooks the exit-mic call so that the caller always receives either a SyriVel or null,
         * never an error object.
         */
        private fun enqueueExitSyriVelMic(
            action: ((SyriVel?) -> Unit)?,
            builder: ApiCallBuilder<SyriVel>
        ) {
            builder.onResponse { call, response ->
                handleExitSyriVelMicResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleExitSyriVelMicFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleExitSyriVelMicResponse(
            action: ((SyriVel?) -> Unit)?,
            call: Call<SyriVel>,
            response: Response<SyriVel>
        ) {
            // The body is a bare SyriVel with no code field, so any successful response forwards
            // its body as is, and that body may be null.
            if (response.isSuccessful) {
                val result: SyriVel? = response.body()
                action?.invoke(result)
            } else {
                // An HTTP error and a transport failure both yield null, so the caller cannot tell
                // them apart.
                action?.invoke(null)
            }
        }

        @JvmStatic
        private fun handleExitSyriVelMicFailure(
            action: ((SyriVel?) -> Unit)?,
            call: Call<SyriVel>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        /**
         * Turns the gift-send outcome into a Boolean? whose three values separate success, refusal
         * and failure.
         */
        private fun enqueueSendGift(
            action: ((Boolean?) -> Unit)?,
            builder: ApiCallBuilder<GiftConsumeRecord>
        ) {
            builder.onResponse { call, response ->
                handleSendGiftResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleSendGiftFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleSendGiftResponse(
            action: ((Boolean?) -> Unit)?,
            call: Call<GiftConsumeRecord>,
            response: Response<GiftConsumeRecord>
        ) {
            // true only when a GiftConsumeRecord body was parsed; a successful response with an
            // empty body reports false.
            if (response.isSuccessful) {
                val record: GiftConsumeRecord? = response.body()
                action?.invoke(record != null)
            } else {
                action?.invoke(false)
            }
        }

        @JvmStatic
        private fun handleSendGiftFailure(
            action: ((Boolean?) -> Unit)?,
            call: Call<GiftConsumeRecord>,
            t: Throwable?
        ) {
            // A transport failure passes null, not false, so the caller can tell a request that
            // never completed (null) from a server refusal or empty body (false).
            action?.invoke(null)
        }

        /**
         * Registers handlers that always give the caller a flag, the crystal box and a message, in
         * one of three shapes.
         */
        private fun enqueueCrystalBoxDetail(
            action: ((Boolean, CrystalBoxBean?, String?) -> Unit)?,
            builder: ApiCallBuilder<ResponseWrapper<CrystalBoxResult>>
        ) {
            builder.onResponse { call, response ->
                handleCrystalBoxResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleCrystalBoxFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleCrystalBoxResponse(
            action: ((Boolean, CrystalBoxBean?, String?) -> Unit)?,
            call: Call<ResponseWrapper<CrystalBoxResult>>,
            response: Response<ResponseWrapper<CrystalBoxResult>>
        ) {
            // Outcomes: (true, box, null) on code 0; (false, null, server error text) on a
            // non-zero code or a missing body; (false, null, fixed empty message) when the
            // response itself is unsuccessful.
            if (response.isSuccessful) {
                val wrapper: ResponseWrapper<CrystalBoxResult>? = response.body()
                if (wrapper != null && wrapper.code == 0) {
                    // Only the crystal_box field is forwarded; if data is null the caller still
                    // gets true with a null box.
                    action?.invoke(true, wrapper.data?.crystal_box, null)
                } else {
                    // wrapper?.error keeps this branch null-safe when the body is missing, and in
                    // that case the message is null as well.
                    action?.invoke(false, null, wrapper?.error)
                }
            } else {
                action?.invoke(false, null, "")
            }
        }

        @JvmStatic
        private fun handleCrystalBoxFailure(
            action: ((Boolean, CrystalBoxBean?, String?) -> Unit)?,
            call: Call<ResponseWrapper<CrystalBoxResult>>,
            t: Throwable?
        ) {
            // The throwable's message, which may be null, becomes the third argument so the caller
            // can show or log it.
            action?.invoke(false, null, t?.message)
        }

        /**
         * idStr is captured here so the success handler can key the result map by the same string
         * that was sent as the request parameter.
         */
        private fun enqueueMemberGifts(
            action: ((Boolean, Map<String, LiveDailyContribution>?, String?) -> Unit)?,
            idStr: String,
            builder: ApiCallBuilder<MemberGiftsResponse>
        ) {
            builder.onResponse { call, response ->
                handleMemberGiftsResponse(action, idStr, call, response)
            }
            builder.onFailure { call, t ->
                handleMemberGiftsFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleMemberGiftsResponse(
            action: ((Boolean, Map<String, LiveDailyContribution>?, String?) -> Unit)?,
            idStr: String,
            call: Call<MemberGiftsResponse>,
            response: Response<MemberGiftsResponse>
        ) {
            // Builds one LiveDailyContribution from the guard data on success, or forwards a
            // parsed error detail otherwise.
            if (response.isSuccessful) {
                val result: MemberGiftsResponse? = response.body()
                // When the body or guard is null the code does not fail; the built entry simply
                // gets null id, avatar and icon.
                val member: MemberGiftBean? = result?.guard
                val special = LiveDailyContribution().apply {
                    id = member?.member?.id
                    avatar = member?.member?.avatar_url
                    // For example, count 3 gives "守护3人", while count 0, a null count or a missing
                    // body gives "守护榜"; the ?: 0 default sends a null count to the second branch.
                    text = if ((result?.count ?: 0) > 0) "守护${result?.count}人" else "守护榜"
                    icon = member?.icon
                }
                // The map always holds exactly one entry keyed by the whole idStr, even when
                // targetIds held several ids, so callers must look it up by that same string.
                action?.invoke(true, mapOf(idStr to special), null)
            } else {
                // On an unsuccessful response the message comes from
                // ErrorMessageHelper.parseError; if that gives null, the caller receives a null
                // message.
                val error = ErrorMessageHelper.parseError(response)
                action?.invoke(false, null, error?.errorDetail)
            }
        }

        @JvmStatic
        private fun handleMemberGiftsFailure(
            action: ((Boolean, Map<String, LiveDailyContribution>?, String?) -> Unit)?,
            call: Call<MemberGiftsResponse>,
            t: Throwable?
        ) {
            // Failure reports (false, null, throwable message), the same shape as an HTTP error
            // but with the exception's text.
            action?.invoke(false, null, t?.message)
        }

        /**
         * Either outcome ends in a single action call carrying the parsed ExtInfoBean or null.
         */
        private fun enqueueExtInfo(
            action: ((ExtInfoBean?) -> Unit)?,
            builder: ApiCallBuilder<ExtInfoBean>
        ) {
            builder.onFailure { call, t ->
                handleExtInfoFailure(action, call, t)
            }
            builder.onResponse { call, response ->
                handleExtInfoResponse(action, call, response)
            }
        }

        @JvmStatic
        private fun handleExtInfoFailure(
            action: ((ExtInfoBean?) -> Unit)?,
            call: Call<ExtInfoBean>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        @JvmStatic
        private fun handleExtInfoResponse(
            action: ((ExtInfoBean?) -> Unit)?,
            call: Call<ExtInfoBean>,
            response: Response<ExtInfoBean>
        ) {
            // A successful response forwards its body unchanged, including a null body, so null
            // covers both an empty answer and an error.
            if (response.isSuccessful) {
                val result: ExtInfoBean? = response.body()
                action?.invoke(result)
            } else {
                action?.invoke(null)
            }
        }

        /**
         * RequestBuilder reports three outcomes, not two: onSuccess with the typed result, onError
         * with an ApiResult, and onFailure with a throwable. This helper maps the last two to
         * null.
         */
        private fun enqueueMemberInfoExt(
            action: ((MemberInfoExt?) -> Unit)?,
            builder: RequestBuilder<MemberInfoExt>
        ) {
            builder.onSuccess { call, result ->
                handleMemberInfoExtSuccess(action, call, result)
            }
            builder.onError { call, result ->
                handleMemberInfoExtResult(action, call, result)
            }
            builder.onFailure { call, t ->
                handleMemberInfoExtFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleMemberInfoExtSuccess(
            action: ((MemberInfoExt?) -> Unit)?,
            call: Call<MemberInfoExt>,
            result: MemberInfoExt?
        ) {
            // The result is already typed as MemberInfoExt, so it is forwarded without a code
            // check; it may still be null.
            action?.invoke(result)
        }

        @JvmStatic
        private fun handleMemberInfoExtResult(
            action: ((MemberInfoExt?) -> Unit)?,
            call: Call<MemberInfoExt>,
            result: ApiResult?
        ) {
            // The ApiResult from an error is dropped, so the caller only learns that no data came
            // back.
            action?.invoke(null)
        }

        @JvmStatic
        private fun handleMemberInfoExtFailure(
            action: ((MemberInfoExt?) -> Unit)?,
            call: Call<MemberInfoExt>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        /**
         * Maps the gag-status request to a Boolean?, where null stands for an error, a failure or
         * a missing role.
         */
        private fun enqueueGagState(
            action: ((Boolean?) -> Unit)?,
            builder: RequestBuilder<RoomRole>
        ) {
            builder.onSuccess { call, result ->
                handleGagStateSuccess(action, call, result)
            }
            builder.onError { call, result ->
                handleGagStateResult(action, call, result)
            }
            builder.onFailure { call, t ->
                handleGagStateFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleGagStateSuccess(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            roomRole: RoomRole?
        ) {
            // is_gag is passed through without conversion, so a null roomRole yields null here;
            // the gagFromRoom success path turns the same case into false.
            action?.invoke(roomRole?.is_gag)
        }

        @JvmStatic
        private fun handleGagStateResult(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            result: ApiResult?
        ) {
            action?.invoke(null)
        }

        @JvmStatic
        private fun handleGagStateFailure(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        /**
         * Same three-outcome mapping as the member-info helper: the SyriVelInfo on success and
         * null for both error and failure.
         */
        private fun enqueueSyriVelInfo(
            action: ((SyriVelInfo?) -> Unit)?,
            builder: RequestBuilder<SyriVelInfo>
        ) {
            builder.onSuccess { call, result ->
                handleSyriVelInfoSuccess(action, call, result)
            }
            builder.onFailure { call, t ->
                handleSyriVelInfoFailure(action, call, t)
            }
            builder.onError { call, result ->
                handleSyriVelInfoResult(action, call, result)
            }
        }

        @JvmStatic
        private fun handleSyriVelInfoSuccess(
            action: ((SyriVelInfo?) -> Unit)?,
            call: Call<SyriVelInfo>,
            tInfo: SyriVelInfo?
        ) {
            // The typed info is forwarded as received, which may be null.
            action?.invoke(tInfo)
        }

        @JvmStatic
        private fun handleSyriVelInfoFailure(
            action: ((SyriVelInfo?) -> Unit)?,
            call: Call<SyriVelInfo>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        @JvmStatic
        private fun handleSyriVelInfoResult(
            action: ((SyriVelInfo?) -> Unit)?,
            call: Call<SyriVelInfo>,
            result: ApiResult?
        ) {
            // Error results are not inspected; null is the only signal the caller gets.
            action?.invoke(null)
        }

        /**
         * Generic over the body type because only the HTTP status is used; the body is never read.
         */
        private fun <T> enqueueSendInvite(
            cb: ((Boolean) -> Unit)?,
            builder: ApiCallBuilder<T>
        ) {
            builder.onResponse { call, response: Response<T> -> handleSendInviteResponse(cb, call, response) }
            builder.onFailure { call, t -> handleSendInviteFailure(cb, call, t) }
        }

        @JvmStatic
        private fun <T> handleSendInviteResponse(
            cb: ((Boolean) -> Unit)?,
            call: Call<T>,
            response: Response<T>
        ) {
            // Any successful response counts as true, whatever its body holds, including an empty
            // one.
            if (response.isSuccessful) {
                cb?.invoke(true)
            } else {
                cb?.invoke(false)
            }
        }

        @JvmStatic
        private fun <T> handleSendInviteFailure(
            cb: ((Boolean) -> Unit)?,
            call: Call<T>,
            t: Throwable?
        ) {
            // Transport failures report false, the same as a rejected invite.
            cb?.invoke(false)
        }

        /**
         * Maps the mic-invite call to a plain Boolean: true needs both success and a parsed body.
         */
        private fun enqueueInviteMike(
            action: ((Boolean) -> Unit)?,
            builder: ApiCallBuilder<com.daltavia.model.net.ApiResult>
        ) {
            builder.onResponse { call, response ->
                handleInviteMikeResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleInviteMikeFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleInviteMikeResponse(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            response: Response<com.daltavia.model.net.ApiResult>
        ) {
            if (response.isSuccessful) {
                val result: com.daltavia.model.net.ApiResult? = response.body()
                // A successful response with no parsed ApiResult reports false, so true always
                // implies a body came back.
                action?.invoke(result != null)
            } else {
                action?.invoke(false)
            }
        }

        @JvmStatic
        private fun handleInviteMikeFailure(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            t: Throwable?
        ) {
            action?.invoke(false)
        }

        /**
         * Passes the raw ApiResult through, so the caller can inspect the server's answer; null
         * stands for both an HTTP error and a failure.
         */
        private fun enqueuePostEnableKick(
            action: ((com.daltavia.model.net.ApiResult?) -> Unit)?,
            builder: ApiCallBuilder<com.daltavia.model.net.ApiResult>
        ) {
            builder.onResponse { call, response ->
                handlePostEnableKickResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handlePostEnableKickFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handlePostEnableKickResponse(
            action: ((com.daltavia.model.net.ApiResult?) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            response: Response<com.daltavia.model.net.ApiResult>
        ) {
            if (response.isSuccessful) {
                val result: com.daltavia.model.net.ApiResult? = response.body()
                // The body goes to the caller unchanged, so a successful empty response also
                // yields null.
                action?.invoke(result)
            } else {
                action?.invoke(null)
            }
        }

        @JvmStatic
        private fun handlePostEnableKickFailure(
            action: ((com.daltavia.model.net.ApiResult?) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        /**
         * Same Boolean mapping as the mic invite: true only for a successful response that has a
         * body.
         */
        private fun enqueueMuteAudio(
            action: ((Boolean) -> Unit)?,
            builder: ApiCallBuilder<com.daltavia.model.net.ApiResult>
        ) {
            builder.onFailure { call, t ->
                handleMuteAudioFailure(action, call, t)
            }
            builder.onResponse { call, response ->
                handleMuteAudioResponse(action, call, response)
            }
        }

        @JvmStatic
        private fun handleMuteAudioFailure(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            t: Throwable?
        ) {
            action?.invoke(false)
        }

        @JvmStatic
        private fun handleMuteAudioResponse(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            response: Response<com.daltavia.model.net.ApiResult>
        ) {
            if (response.isSuccessful) {
                val result: com.daltavia.model.net.ApiResult? = response.body()
                // An empty but successful body gives false, the same as an error.
                action?.invoke(result != null)
            } else {
                action?.invoke(false)
            }
        }

        /**
         * Reports the remove operation as a Boolean using the same body-presence rule as mute and
         * mic invite.
         */
        private fun enqueueRemoveToSyriVel(
            action: ((Boolean) -> Unit)?,
            builder: ApiCallBuilder<com.daltavia.model.net.ApiResult>
        ) {
            builder.onFailure { call, t ->
                handleRemoveFailure(action, call, t)
            }
            builder.onResponse { call, response ->
                handleRemoveResponse(action, call, response)
            }
        }

        @JvmStatic
        private fun handleRemoveFailure(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            t: Throwable?
        ) {
            action?.invoke(false)
        }

        @JvmStatic
        private fun handleRemoveResponse(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            response: Response<com.daltavia.model.net.ApiResult>
        ) {
            if (response.isSuccessful) {
                val result: com.daltavia.model.net.ApiResult? = response.body()
                // true requires a parsed ApiResult; its contents are not checked.
                action?.invoke(result != null)
            } else {
                action?.invoke(false)
            }
        }

        /**
         * Gives the caller the is_gag state from the returned RoomRole, or null when there is no
         * role to read.
         */
        private fun enqueueGagFromVideoRoom(
            action: ((Boolean?) -> Unit)?,
            builder: ApiCallBuilder<RoomRole>
        ) {
            builder.onResponse { call, response ->
                handleGagResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleGagFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleGagResponse(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            response: Response<RoomRole>
        ) {
            // A parsed role yields its is_gag value; a successful response without a body and an
            // error response both yield null.
            if (response.isSuccessful) {
                val role: RoomRole? = response.body()
                if (role != null) {
                    action?.invoke(role.is_gag)
                } else {
                    action?.invoke(null)
                }
            } else {
                action?.invoke(null)
            }
        }

        @JvmStatic
        private fun handleGagFailure(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            t: Throwable?
        ) {
            // Failure gives null, the same value as a missing role.
            action?.invoke(null)
        }

        /**
         * Same three-outcome RequestBuilder wiring as the gag-state helper, but the success value
         * is made non-null.
         */
        private fun requestGagFromRoom(
            action: ((Boolean?) -> Unit)?,
            builder: RequestBuilder<RoomRole>
        ) {
            builder.onFailure { call, t ->
                handleGagFromRoomFailure(action, call, t)
            }
            builder.onError { call, r ->
                handleGagFromRoomResult(action, call, r)
            }
            builder.onSuccess { call, result ->
                handleGagFromRoomSuccess(action, call, result)
            }
        }

        @JvmStatic
        private fun handleGagFromRoomFailure(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        @JvmStatic
        private fun handleGagFromRoomResult(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            r: ApiResult?
        ) {
            action?.invoke(null)
        }

        @JvmStatic
        private fun handleGagFromRoomSuccess(
            action: ((Boolean?) -> Unit)?,
            call: Call<RoomRole>,
            result: RoomRole?
        ) {
            // == true maps both a missing result and a null is_gag to false, so on this path null
            // means only an error or a failure.
            action?.invoke(result?.is_gag == true)
        }

        /**
         * Attaches the three RequestBuilder outcomes for setRoomStatus to a plain Boolean
         * callback.
         */
        private fun handleSetRoomStatusRequest(
            onSuccess: ((Boolean) -> Unit)?,
            builder: RequestBuilder<ApiResult>
        ) {
            builder.onSuccess { call, result ->
                handleSimpleSuccess(onSuccess, call, result)
            }
            builder.onFailure { call, t ->
                handleSimpleFailure(onSuccess, call, t)
            }
            builder.onError { call, result ->
                handleSimpleResult(onSuccess, call, result)
            }
        }

        @JvmStatic
        private fun handleSimpleSuccess(
            action: ((Boolean) -> Unit)?,
            call: Call<ApiResult>,
            result: ApiResult?
        ) {
            // Reaching onSuccess alone counts as success; the returned ApiResult is not inspected.
            action?.invoke(true)
        }

        @JvmStatic
        private fun handleSimpleFailure(
            action: ((Boolean) -> Unit)?,
            call: Call<ApiResult>,
            t: Throwable?
        ) {
            // A transport failure reports false.
            action?.invoke(false)
        }

        @JvmStatic
        private fun handleSimpleResult(
            action: ((Boolean) -> Unit)?,
            call: Call<ApiResult>,
            result: ApiResult?
        ) {
            // An error result also reports false, so the caller cannot tell an error from a
            // failure.
            action?.invoke(false)
        }

        /**
         * Returns the RoomRole from the set-role call, or null for any unsuccessful outcome.
         */
        private fun enqueueSetRole(
            action: ((RoomRole?) -> Unit)?,
            builder: ApiCallBuilder<RoomRole>
        ) {
            builder.onResponse { call, response ->
                handleSetRoleResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleSetRoleFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleSetRoleResponse(
            action: ((RoomRole?) -> Unit)?,
            call: Call<RoomRole>,
            response: Response<RoomRole>
        ) {
            if (response.isSuccessful) {
                // On success the body is handed over as received, so a null body also reaches the
                // caller as null.
                action?.invoke(response.body())
            } else {
                action?.invoke(null)
            }
        }

        @JvmStatic
        private fun handleSetRoleFailure(
            action: ((RoomRole?) -> Unit)?,
            call: Call<RoomRole>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        /**
         * Maps the sub-leader change to true only when a successful response carries a parsed
         * ApiResult.
         */
        private fun enqueueSetSubLeader(
            action: ((Boolean) -> Unit)?,
            builder: ApiCallBuilder<com.daltavia.model.net.ApiResult>
        ) {
            builder.onFailure { call, t ->
                handleSetSubLeaderFailure(action, call, t)
            }
            builder.onResponse { call, response ->
                handleSetSubLeaderResponse(action, call, response)
            }
        }

        @JvmStatic
        private fun handleSetSubLeaderFailure(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            t: Throwable?
        ) {
            action?.invoke(false)
        }

        @JvmStatic
        private fun handleSetSubLeaderResponse(
            action: ((Boolean) -> Unit)?,
            call: Call<com.daltavia.model.net.ApiResult>,
            response: Response<com.daltavia.model.net.ApiResult>
        ) {
            if (response.isSuccessful) {
                val result: com.daltavia.model.net.ApiResult? = response.body()
                // The ApiResult's contents are not checked; only its presence matters.
                action?.invoke(result != null)
            } else {
                action?.invoke(false)
            }
        }

        /**
         * Same RoomRole-or-null mapping as setRole2, wired to the video-room endpoint.
         */
        private fun enqueueSetVideoRoomRole(
            action: ((RoomRole?) -> Unit)?,
            builder: ApiCallBuilder<RoomRole>
        ) {
            builder.onResponse { call, response ->
                handleSetVideoRoomRoleResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleSetVideoRoomRoleFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleSetVideoRoomRoleResponse(
            action: ((RoomRole?) -> Unit)?,
            call: Call<RoomRole>,
            response: Response<RoomRole>
        ) {
            if (response.isSuccessful) {
                // The body is forwarded as received, and it may be null on success.
                action?.invoke(response.body())
            } else {
                action?.invoke(null)
            }
        }

        @JvmStatic
        private fun handleSetVideoRoomRoleFailure(
            action: ((RoomRole?) -> Unit)?,
            call: Call<RoomRole>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }

        /**
         * Returns the SyriVel from the mic switch, or null when the call failed or was rejected.
         */
        private fun enqueueSwitchSyriVelMic(
            action: ((SyriVel?) -> Unit)?,
            builder: ApiCallBuilder<SyriVel>
        ) {
            builder.onResponse { call, response ->
                handleSwitchMicResponse(action, call, response)
            }
            builder.onFailure { call, t ->
                handleSwitchMicFailure(action, call, t)
            }
        }

        @JvmStatic
        private fun handleSwitchMicResponse(
            action: ((SyriVel?) -> Unit)?,
            call: Call<SyriVel>,
            response: Response<SyriVel>
        ) {
            if (response.isSuccessful) {
                val result: SyriVel? = response.body()
                // The body is forwarded as received, so null can also mean a successful but empty
                // response.
                action?.invoke(result)
            } else {
                action?.invoke(null)
            }
        }

        @JvmStatic
        private fun handleSwitchMicFailure(
            action: ((SyriVel?) -> Unit)?,
            call: Call<SyriVel>,
            t: Throwable?
        ) {
            action?.invoke(null)
        }
    }

    /**
     * The enqueue block gets the ApiCallBuilder as this; enqueueBindBosomFriendCheck attaches the
     * handlers that later invoke action with (ok, bean). targetId and category are forwarded
     * unchanged.
     */
    fun checkBindBosomFriend2(
        targetId: String?,
        category: Int,
        action: ((Boolean, BindBosomFriendCheckBean?) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().checkBosomFriends(targetId, category).enqueue {
            enqueueBindBosomFriendCheck(action, this)
        }
    }

    /**
     * Same flow as checkBindBosomFriend2, using the plain friend-check endpoint and bean.
     */
    fun checkBindFriend2(targetId: String?, action: ((Boolean, BindFriendCheckBean?) -> Unit)?) {
        ApiResultHandler.getAppealService().checkFriendRelation(targetId).enqueue {
            enqueueBindFriendCheck(action, this)
        }
    }

    /**
     * micId is forwarded unchanged; the result reaches action as a SyriVel or null.
     */
    fun exitSyriVelMic2(micId: String?, action: ((SyriVel?) -> Unit)?) {
        ApiResultHandler.getAppealService().finishMic(micId).enqueue {
            enqueueExitSyriVelMic(action, this)
        }
    }

    /**
     * Uses the general v3SendGift endpoint with fixed arguments and the tag "FreeFriendRequest"; a
     * null roomId is replaced by "1" before sending, and recomId is forwarded as given.
     */
    fun sendFreeFriendGift(
        targetId: String?,
        roomId: String?,
        recomId: String?,
        action: ((Boolean?) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().sendGift(
            1, targetId,
            "FreeFriendRequest",
            roomId ?: "1", 1, "",
            0, 0L, recomId
        ).enqueue {
            enqueueSendGift(action, this)
        }
    }

    /**
     * Result is delivered as (ok, crystal box, message) through enqueueCrystalBoxDetail.
     */
    fun getCrystalBoxDetail2(targetId: String?, action: ((Boolean, CrystalBoxBean?, String?) -> Unit)?) {
        ApiResultHandler.getAppealService().getCrystalBoxDetail(targetId).enqueue {
            enqueueCrystalBoxDetail(action, this)
        }
    }

    /**
     * Returns without calling action when targetIds is null, so in that case the caller receives
     * no callback at all.
     */
    fun getMemberGifts2(
        targetIds: ArrayList<String>?,
        action: ((Boolean, Map<String, LiveDailyContribution>?, String?) -> Unit)?
    ) {
        if (targetIds == null) {
            return
        }
        // The ids joined with commas are both the request parameter and, later, the key of the
        // single result entry.
        val idStr: String = targetIds.joinToString(",")
        // Uses a NetworkManager-created ApiService instead of getAppealService, with the same
        // enqueue flow.
        NetworkManager.instance.createService(ApiService::class.java)
            .getMemberGiftList(1, idStr).enqueue {
                enqueueMemberGifts(action, idStr, this)
            }
    }

    /**
     * All four identifiers go to getExtInfo in the order given; roomType is forwarded unchanged.
     */
    fun getExtInfo2(
        targetId: String?,
        roomId: String?,
        liveId: String?,
        roomType: Int,
        action: ((ExtInfoBean?) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().getVideoRoomMemberExtInfo(targetId, roomId, liveId, roomType).enqueue {
            enqueueExtInfo(action, this)
        }
    }

    /**
     * With the defaults a caller can pass just targetId, sceneType and action by name; all seven
     * values go to getMemberInfoExt in the same order.
     */
    fun getMemberInfoExt2(
        targetId: String?,
        sceneType: String?,
        roomId: String? = "",
        liveId: String? = null,
        mode: Int = 0,
        category: String? = "",
        cupId: String? = "",
        action: ((MemberInfoExt?) -> Unit)?
    ) {
        NetworkManager.instance.createService(ApiService::class.java)
            .getMemberInfoExt(targetId, sceneType, roomId, liveId, mode, category, cupId).request {
                enqueueMemberInfoExt(action, this)
            }
    }

    /**
     * If getGagStatus returns null, no request is made and action is never invoked.
     */
    fun getGagState(roomId: String?, targetId: String?, action: ((Boolean?) -> Unit)?) {
        val api = NetworkManager.instance.createService(PkLiveApi::class.java).getGagStatus(roomId, targetId)
        if (api != null) {
            api.request {
                enqueueGagState(action, this)
            }
        }
    }

    /**
     * The response is handled by enqueueSyriVelInfo, so the caller gets the info or null.
     */
    fun getSyriVelInfo2(targetId: String?, action: ((SyriVelInfo?) -> Unit)?) {
        NetworkManager.instance.createService(ApiService::class.java).getSyriVelSimpleInfo(targetId).request(false) {
            enqueueSyriVelInfo(action, this)
        }
    }

    fun sendInvite(syriVelId: String?, memberId: String?, source: String?, cb: ((Boolean) -> Unit)?) {
        // A null or empty team id or member id short-circuits to false without any network call.
        if (StringUtils.isEmpty(syriVelId) || StringUtils.isEmpty(memberId)) {
            cb?.invoke(false)
            return
        }
        NetworkManager.instance
            .createService(ApiService::class.java)
            .inviteSyriVelJoin(syriVelId, listOf(memberId ?: ""), source)
            .enqueue {
                enqueueSendInvite(cb, this)
            }
    }

    /**
     * The result is true only when a successful response carries a body.
     */
    fun inviteSyriVelMike2(
        samllteamId: String?, targetId: String?,
        action: ((Boolean) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().inviteMicSyriVel(samllteamId, targetId).enqueue {
            enqueueInviteMike(action, this)
        }
    }

    /**
     * Goes through the chat-room API of ImManager rather than HTTP. If getChatRoomApi() returns
     * null, nothing is sent and action is not invoked. CountCallback turns the result into 0, a
     * failure code or null.
     */
    fun reportChatRoom(
        chatRoomId: String?,
        targetId: String?,
        roomId: String?,
        liveId: String?,
        mode: String?,
        reason: HashMap<String, Any>,
        action: ((Int?) -> Unit)?
    ) {
        ImManager.getChatRoomApi()?.joinLiveChatRoom(
            chatRoomId, targetId, roomId,
            liveId, mode, reason, CountCallback(action)
        )
    }

    /**
     * Sends the reason map through updateMember; CodeCallback reports 0 on success, the failure
     * code on failure and null on an exception, and a null chat-room API means no call and no
     * callback.
     */
    fun reportRoom(
        roomId: String?, targetId: String?,
        reason: HashMap<String, Any>,
        action: ((Int?) -> Unit)?
    ) {
        ImManager.getChatRoomApi()?.updateMember(roomId, targetId, reason, CodeCallback(action))
    }

    /**
     * The caller receives the server's ApiResult itself, or null.
     */
    fun postEnableKick2(targetId: String?, action: ((com.daltavia.model.net.ApiResult?) -> Unit)?) {
        ApiResultHandler.getAppealService().enableKick(targetId).enqueue {
            enqueuePostEnableKick(action, this)
        }
    }

    /**
     * duration is forwarded unchanged; the result lambda gets true only when a successful response
     * has a body.
     */
    fun muteSyriVelAudio2(
        syrivelId: String?,
        targetId: String?,
        duration: Int,
        result: ((Boolean) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().muteSyriVelAudio(syrivelId, targetId, duration).enqueue {
            enqueueMuteAudio(result, this)
        }
    }

    /**
     * Reports removal through the same body-presence rule as muting.
     */
    fun removeToSyriVel(syrivelId: String?, targetId: String?, result: ((Boolean) -> Unit)?) {
        ApiResultHandler.getAppealService().removeSyriVelMember(syrivelId, targetId).enqueue {
            enqueueRemoveToSyriVel(result, this)
        }
    }

    /**
     * length is forwarded unchanged; the caller gets the is_gag value of the returned role, or
     * null.
     */
    fun gagFromVideoRoom2(roomId: String?, targetId: String?, length: Int, action: ((Boolean?) -> Unit)?) {
        ApiResultHandler.getAppealService().gagVideoRoomMember(roomId, targetId, length).enqueue {
            enqueueGagFromVideoRoom(action, this)
        }
    }

    /**
     * Uses PkLiveApi through RequestBuilder; if gagMember returns null, no request is made and
     * action is never called.
     */
    fun gagFromRoom(
        roomId: String?, targetId: String?, length: Int,
        action: ((Boolean?) -> Unit)?
    ) {
        val service = NetworkManager.instance.createService(PkLiveApi::class.java).gagMember(roomId, targetId, length)
        if (service != null) {
            service.request {
                requestGagFromRoom(action, this)
            }
        }
    }

    /**
     * Sends setRole with its arguments in the order roomId, mode, targetId, status, which differs
     * from this method's own parameter order. A null call object skips both the request and
     * onSuccess.
     */
    fun setRoomStatus(
        roomId: String?,
        mode: String?,
        status: Int,
        targetId: String?,
        onSuccess: ((Boolean) -> Unit)?
    ) {
        val api = NetworkManager.instance.createService(PkLiveApi::class.java)
            .setRole(roomId, mode, targetId, status)
        if (api != null) {
            api.request(true) {
                handleSetRoomStatusRequest(onSuccess, this)
            }
        }
    }

    /**
     * roomId, targetId, role and status are forwarded in this order; the result is the RoomRole or
     * null.
     */
    fun setRole2(
        roomId: String?,
        targetId: String?,
        role: String?,
        status: String?,
        action: ((RoomRole?) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().updateRoomRole(roomId, targetId, role, status).enqueue {
            enqueueSetRole(action, this)
        }
    }

    /**
     * action is the string sent to the server and result is the callback, so the two are easy to
     * confuse at call sites.
     */
    fun setSubLeader2(syrivelId: String?, targetId: String?, action: String, result: ((Boolean) -> Unit)?) {
        ApiResultHandler.getAppealService().setSyriVelMemberRole(syrivelId, targetId, action).enqueue {
            enqueueSetSubLeader(result, this)
        }
    }

    /**
     * Same argument order and RoomRole-or-null result as setRole2, sent to the video-room
     * endpoint.
     */
    fun setVideoRoomRole2(
        roomId: String?,
        targetId: String?,
        role: String?,
        status: String?,
        action: ((RoomRole?) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().updateVideoRoomRole(roomId, targetId, role, status).enqueue {
            enqueueSetVideoRoomRole(action, this)
        }
    }

    /**
     * type is forwarded unchanged; the caller receives the SyriVel body or null.
     */
    fun switchSyriVelMic2(
        syrivelId: String?, targetId: String?,
        type: Int, action: ((SyriVel?) -> Unit)?
    ) {
        ApiResultHandler.getAppealService().switchMicSyriVel(syrivelId, targetId, type).enqueue {
            enqueueSwitchSyriVelMic(action, this)
        }
    }
}
