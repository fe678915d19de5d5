/*
 * Reads install-referrer data from a market app's content provider and turns it into a
 * ReferrerState. It acquires a provider client, calls its "getTrackInfo" method, and parses the
 * returned JSON through several layers: the root object, the nested key_track_ref, and an "ext"
 * object. Every outcome sends one analytics event under a path built from channel, then returns
 * either ReferrerError or Referrer. The finally block releases the provider client on all exits,
 * including the early returns.
 */
package app.referrer

import android.content.ContentProviderClient
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import app.logging.AppLogger.logger
import app.referrer2.ReferrerState
import app.tracking.ActionTracker
import com.obrovan.core.market.domestic.state.ReferrerBean
import org.json.JSONObject

class OppoReferrerClient : GiftSendOptions {
    private val tag = OppoReferrerClient::class.java.simpleName

    override fun getReferrerState(context: Context): ReferrerState {
        // Declared outside the try so the catch block and every tracking event can report the raw
        // payload read so far; it stays null until the bundle is read.
        var trackInfo: String? = null
        // Held outside the try so the finally block can release it whatever path ends the method.
        var client: ContentProviderClient? = null

        return try {
            val uri = Uri.parse("content://com.heytap.market.TrackProvider")
            val contentResolver = context.contentResolver

            logger().v(tag, "getReferrerState :: calling ContentProvider...")
            // Returns null when no provider matches the URI; an unstable client lets this process
            // survive if the provider's process dies.
            client = contentResolver.acquireUnstableContentProviderClient(uri)

            if (client == null) {
                logger().w(tag, "getReferrerState :: client is null")
                ActionTracker.tracker().track("/core/market/referrer/$channel") {
                    this["success"] = false
                    this["error"] = "ContentProviderClient is null"
                    this["referrer"] = trackInfo ?: ""
                }
                return ReferrerState.ReferrerError("ContentProviderClient is null")
            }

            // Invokes the provider-defined method by name with no argument and no extras; the
            // provider may return a null Bundle.
            val bundle = client.call("getTrackInfo", null, null)

            if (bundle == null) {
                logger().w(tag, "getReferrerState :: bundle is null")
                ActionTracker.tracker().track("/core/market/referrer/$channel") {
                    this["success"] = false
                    this["error"] = "Bundle is null"
                    this["referrer"] = trackInfo ?: ""
                }
                return ReferrerState.ReferrerError("Bundle is null")
            }
            trackInfo = bundle.getString("key_track_info")
            val trackInfoJson = trackInfo
            logger().v(tag, "getReferrerState :: trackInfoJson = $trackInfoJson")

            // A missing key, an empty string, or whitespace only all end here before any JSON
            // parsing.
            if (trackInfoJson.isNullOrBlank()) {
                logger().w(tag, "getReferrerState :: trackInfoJson is empty")
                ActionTracker.tracker().track("/core/market/referrer/$channel") {
                    this["success"] = false
                    this["error"] = "trackInfoJson is empty"
                    this["referrer"] = trackInfo ?: ""
                }
                return ReferrerState.ReferrerError("trackInfoJson is empty")
            }

            // Malformed text throws JSONException, which the catch block turns into an error
            // state.
            val jsonObject = JSONObject(trackInfoJson)
            // A missing or non-numeric status_code becomes -1 and so fails the 200 check below.
            val statusCode = jsonObject.optInt("status_code", -1)
            logger().v(tag, "getReferrerState :: statusCode = $statusCode")

            if (statusCode != 200) {
                logger().w(tag, "getReferrerState :: status_code is not 200: $statusCode")
                ActionTracker.tracker().track("/core/market/referrer/$channel") {
                    this["success"] = false
                    this["status_code"] = statusCode.toString()
                    this["error"] = "status_code not 200"
                    this["referrer"] = trackInfo
                }
                return ReferrerState.ReferrerError("status_code is not 200: $statusCode")
            }

            // key_track_ref holds JSON encoded as a string, so it is parsed a second time, and
            // only when non-blank; if it is absent, trackId stays empty and the trackId check
            // rejects the result.
            val keyTrackRef = jsonObject.optString("key_track_ref", "")
            val keyTrackRefJson = if (keyTrackRef.isNotBlank()) JSONObject(keyTrackRef) else null

            val trackId = keyTrackRefJson?.optString("trackId", "") ?: ""
            val adid = keyTrackRefJson?.optString("adId", "") ?: ""

            // Prefer the root "ext", fall back to the one inside key_track_ref
            val extFromRoot = jsonObject.optString("ext", "")
            val extFromTrackRef = keyTrackRefJson?.optString("ext", "") ?: ""
            val ext = when {
                extFromRoot.isNotBlank() -> extFromRoot
                extFromTrackRef.isNotBlank() -> extFromTrackRef
                else -> ""
            }

            // With no usable ext, downloadStartTime stays 0 and the result is not rejected; only
            // trackId is required.
            val extJsonObj = if (ext.isNotBlank()) JSONObject(ext) else null
            val downloadStartTime = extJsonObj?.optLong("download_start_time", 0L) ?: 0L

            logger().d(
                tag,
                "getReferrerState :: trackId = $trackId, downloadStartTime = $downloadStartTime, adid = $adid"
            )

            // adid and download_start_time may be empty or zero, but a blank trackId is treated as
            // failure.
            if (trackId.isBlank()) {
                logger().w(tag, "getReferrerState :: trackId is empty")
                ActionTracker.tracker().track("/core/market/referrer/$channel") {
                    this["success"] = false
                    this["status_code"] = statusCode.toString()
                    this["track_id"] = trackId
                    this["download_start_time"] = downloadStartTime.toString()
                    this["adid"] = adid
                    this["error"] = "trackId is empty"
                    this["referrer"] = trackInfo ?: ""
                }
                return ReferrerState.ReferrerError("trackId is empty")
            }

            ActionTracker.tracker().track("/core/market/referrer/$channel") {
                this["success"] = true
                this["status_code"] = statusCode
                this["track_id"] = trackId
                this["download_start_time"] = downloadStartTime.toString()
                this["adid"] = adid
                this["referrer"] = trackInfo ?: ""
            }

            // Collects the extracted fields together with the untouched provider payload, so the
            // bean carries both the parsed values and the raw text.
            val referrerMap = JSONObject()
            referrerMap.put("status_code", statusCode)
            referrerMap.put("trackId", trackId)
            referrerMap.put("download_start_time", downloadStartTime)
            referrerMap.put("adid", adid)
            referrerMap.put("referrer", trackInfo)

            // downloadStartTime is divided by 1000 with integer truncation; for example, 5999
            // becomes 5, and a missing value stays 0.
            val referrerBean = ReferrerBean(
                channel,
                downloadStartTime / 1000,
                trackId,
                referrerMap.toString()
            )

            ReferrerState.Referrer(referrerBean)

        } catch (e: Exception) {
            logger().error(tag, e, "getReferrerState :: exception = ${e.message}")

            ActionTracker.tracker().track("/core/market/referrer/$channel") {
                this["success"] = false
                // The full stack trace is sent as text so the event can be diagnosed without
                // device logs.
                this["exp"] = Log.getStackTraceString(e)
                this["referrer"] = trackInfo ?: ""
            }

            return ReferrerState.ReferrerError("Exception: ${e.message}")

        } finally {
            // Runs after every return in try or catch; a failed release is only logged, so it
            // never replaces the state already chosen.
            client?.let {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        it.release()
                    } else {
                        @Suppress("DEPRECATION")
                        it.release()
                    }
                } catch (e: Exception) {
                    logger().w(tag, "getReferrerState :: failed to release client: ${e.message}")
                }
            }
        }
    }

    /**
     * Fixed value used both in the tracking path and as the first field of every ReferrerBean
     * built here.
     */
    val channel: String
        get() = "oppo"
}
