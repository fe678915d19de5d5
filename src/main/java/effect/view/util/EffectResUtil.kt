/*
 * Turns an effect play request into a ready-to-play resource. getEffectRes is the entry point: on
 * an IO coroutine it takes a resource from the configured loader, or builds one with createRes. It
 * then attaches the request's extra elements through addElements and the build helpers, and fills
 * in size, duration and loop from probes of the media. Those probes (getImageSize, getSvgaSize,
 * getVideoInfo) share sizeCache, so each source is opened at most once per process unless the
 * probe throws. The result is handed to the callback.
 */
package effect.view.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import util.StringUtils
import core.AliPayRepo
import core.EffectConfig
import core.logger
import effect.CompositeRes
import effect.DynamicRes
import effect.EffectItem
import effect.EffectPlayScope
import effect.EffectRes
import effect.EffectType
import effect.ImageRes
import effect.MediaInfo
import effect.Mp4Res
import effect.SvgaRes
import effect.VideoOverlayRes
import effect.YyevaRes
import image.ImageUrlUtils
import json.JsonUtils
import loader.ImageLoader
import tracker.ActionTracker
import unnamed.MimeTypeResolver

import java.io.File
import java.io.FileInputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object EffectResUtil {
    private val TAG: String = EffectResUtil::class.java.simpleName
    /**
     * Read once when the object is first used, so later changes to the settings do not affect
     * debug logging here.
     */
    private val isDebugEnabled: Boolean = AliPayRepo.settings().isDebug
    /**
     * Also read once at first use. When it is null, getEffectRes always falls back to createRes.
     */
    private val config: EffectConfig? = AliPayRepo.settings().effectConfig
    /**
     * Keys are a kind prefix plus the source, for example "video:path:" + path, so an image and a
     * video with the same string never collide. Nothing shown removes entries, so the map grows
     * with each distinct source probed.
     */
    private val sizeCache: MutableMap<String, MediaInfo> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * The image suffix is used as a regex pattern, and callers use matches(), so it must match the
     * whole URL and not just its end.
     */
    val extensionMatcher: Regex by lazy {
        Regex(
            EffectType.IMAGE.getSuffix(),
            RegexOption.IGNORE_CASE
        )
    }

    /**
     * Loop and scale are copied only when positive, so the builder keeps its own defaults for 0 or
     * negative values; X and Y are always copied.
     */
    fun buildAnimRes(it: EffectItem.AnimItem): DynamicRes.Builder {
        val builder = DynamicRes.Builder()
        builder.setId(it.id)
        builder.setPath(it.path)
        if (it.loop > 0) {
            builder.setLoop(it.loop)
        }
        if (it.scale > 0) {
            builder.setScale(it.scale)
        }
        builder.setX(it.x)
        builder.setY(it.y)
        return builder
    }

    /**
     * Converts each extra item into its runtime form and stores the list on whichever of the three
     * receiver types accepts it. Items are handled in input order, and the list keeps that order.
     */
    private suspend fun addElements(receiver: EffectRes, context: Context, data: List<EffectItem>?) {
        // A null or empty list returns early and leaves the receiver's existing element list
        // untouched.
        if (data == null || data.isEmpty()) {
            logger().v(TAG, "toDynamicRes:: ")
            return
        }
        val list: MutableList<Any> = ArrayList()
        for (item in data) {
            if (item is EffectItem.ImageItem) {
                list.add(loadImageRes(item, context))
            } else if (item is EffectItem.ResourceItem) {
                list.add(buildBitmapRes(item, context))
            } else if (item is EffectItem.AnimItem) {
                // The same AnimItem becomes an SvgaRes.Element for SVGA receivers and a
                // DynamicRes.Builder for every other receiver.
                if (receiver is SvgaRes) {
                    list.add(buildVideoEntry(item))
                } else {
                    list.add(buildAnimRes(item))
                }
            } else if (item is EffectItem.OverlayItem && receiver is SvgaRes) {
                list.add(buildOverlayEntry(item))
            }
        }
        // Receivers that are none of these three types get nothing, and the built list, including
        // any loaded bitmaps, is discarded.
        if (receiver is SvgaRes) {
            receiver.elements = list
        } else if (receiver is YyevaRes) {
            receiver.items = list
        } else if (receiver is VideoOverlayRes) {
            receiver.list = list
        }
        if (isDebugEnabled) {
            logger().i(
                TAG, "addElements:: \n data=" + JsonUtils.toJson(data)
                        + ", \n list=" + JsonUtils.toJson(list)
            )
        }
    }

    /**
     * Only one of effectUrl and effectPath is passed by createRes: the path for a local request
     * and the URL for a candidate picked from request.urls.
     */
    fun createMp4Res(request: EffectPlayScope, effectUrl: String? = null, effectPath: String? = null): Mp4Res {
        val res = Mp4Res()
        res.url = effectUrl
        res.path = effectPath
        res.requestUrl = request.url
        res.setDuration(request.duration)
        res.requestAssetsName = request.getAssetsName()
        res.isLoop = request.loop
        return res
    }

    /**
     * Returns the pair (networkUrl, res). networkUrl is true only when the resource comes from a
     * candidate in request.urls. A match on request.url or the local path, or no match at all,
     * gives false.
     */
    private fun createRes(request: EffectPlayScope): Pair<Boolean, EffectRes?> {
        val matcher: Regex = extensionMatcher
        val urls = request.urls
        var url: String? = null
        if (urls != null) {
            // first candidate that is a known animation file or matches the image pattern
            for (temp in urls) {
                // A candidate is skipped when it is empty, or when it ends in none of the SVGA,
                // MP4 or YYEVA suffixes and also fails the full image regex. For example [null,
                // "x.svga"] picks "x.svga".
                if (StringUtils.isEmpty(temp)
                    || ((temp == null || !temp.endsWith(EffectType.SVGA.getSuffix()))
                            && (temp == null || !temp.endsWith(EffectType.MP4.getSuffix()))
                            && (temp == null || !temp.endsWith(EffectType.YYEVA.getSuffix())))
                ) {
                    if (!matcher.matches(temp ?: "")) {
                        continue
                    }
                }
                url = temp
                break
            }
        }
        // The request's own url and path are tested before the picked candidate, so a local match
        // always wins over request.urls.
        val path = request.getPath()
        var res: EffectRes? = null
        var networkUrl = true
        val type = request.type
        // A null type accepts SVGA and MP4. YYEVA is chosen only when the type is explicitly
        // YYEVA, because both its branches require it.
        if ((type == EffectType.SVGA || type == null)
            && (request.url?.endsWith(EffectType.SVGA.getSuffix()) == true
                    || path?.endsWith(EffectType.SVGA.getSuffix()) == true)
        ) {
            res = createSvgaRes(request, null, path)
            networkUrl = false
        } else if (type == EffectType.YYEVA
            && (request.url?.endsWith(EffectType.YYEVA.getSuffix()) == true
                    || path?.endsWith(EffectType.YYEVA.getSuffix()) == true)
        ) {
            res = createYyevaRes(request, null, path)
            networkUrl = false
        } else if ((type == EffectType.MP4 || type == null)
            && (request.url?.endsWith(EffectType.MP4.getSuffix()) == true
                    || path?.endsWith(EffectType.MP4.getSuffix()) == true)
        ) {
            res = createMp4Res(request, null, path)
            networkUrl = false
        } else if ((type == EffectType.SVGA || type == null) && url != null && url.endsWith(EffectType.SVGA.getSuffix())) {
            res = createSvgaRes(request, url, null)
        } else if (type == EffectType.YYEVA && url != null && url.endsWith(EffectType.YYEVA.getSuffix())) {
            res = createYyevaRes(request, url, null)
        } else if ((type == EffectType.MP4 || type == null) && url != null && url.endsWith(EffectType.MP4.getSuffix())) {
            res = createMp4Res(request, url, null)
        } else if (type == EffectType.IMAGE && matcher.matches(url ?: "")) {
            val imageRes = ImageRes()
            imageRes.setLayout(request.getLayout())
            imageRes.url = url
            imageRes.imageWidth = request.width
            imageRes.imageHeight = request.height
            imageRes.isLoop = request.loop
            res = imageRes
        } else {
            // No branch matched, so res stays null and networkUrl is reset. The caller then
            // receives (null, false).
            networkUrl = false
        }
        if (isDebugEnabled) {
            logger().d(TAG, "createRes:: " + request + " res=" + res)
        }
        return Pair(networkUrl, res)
    }

    /**
     * @param effectUrl remote url
     */
    fun createSvgaRes(request: EffectPlayScope, effectUrl: String? = null, effectPath: String? = null): SvgaRes {
        // Unlike the MP4 and YYEVA builders, this also records the key of the request's extra,
        // when there is one.
        val svga = SvgaRes()
        svga.url = effectUrl
        svga.path = effectPath
        svga.requestUrl = request.url
        svga.setDuration(request.duration)
        svga.isLoop = request.loop
        svga.extraKey = request.getExtra()?.key()
        return svga
    }

    fun createYyevaRes(request: EffectPlayScope, effectUrl: String? = null, effectPath: String? = null): YyevaRes {
        val res = YyevaRes()
        res.url = effectUrl
        res.path = effectPath
        res.requestUrl = request.url
        res.setDuration(request.duration)
        res.isLoop = request.loop
        return res
    }

    /**
     * Decodes the resource on the calling thread with default options, and passes the decoder's
     * result to setBitmap without a null check.
     */
    fun buildBitmapRes(it: EffectItem.ResourceItem, context: Context): DynamicRes.Bitmap {
        val bitmap = DynamicRes.Bitmap()
        bitmap.setId(it.id)
        val options = BitmapFactory.Options()
        bitmap.setBitmap(BitmapFactory.decodeResource(context.getResources(), it.resId, options))
        return bitmap
    }

    /**
     * The callback is invoked on the IO dispatcher thread and not on the main thread, so UI work
     * inside it must switch threads itself. It is called exactly once per launch, with res
     * possibly null.
     */
    fun getEffectRes(context: Context, request: EffectPlayScope, cb: (EffectRes?, Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            var isNetworkUrl = false
            // A resource from the configured loader is used as it is, and isNetworkUrl then stays
            // false. createRes runs only when the loader returns null and effects are enabled in
            // the settings.
            var res: EffectRes? = config?.loadEffectRes(request)
            if (res == null) {
                if (AliPayRepo.settings().isEffectEnabled) {
                    val hasNetwork = createRes(request)
                    isNetworkUrl = hasNetwork.first
                    res = hasNetwork.second
                }
            }
            res?.setTag(request.getTag())
            val elements: List<EffectItem>? = request.getExtra()?.elements
            // Each media branch applies the same duration rule. With request 5000 and media 3000,
            // the duration is 5000 and loop is forced on. With request 2000 and media 3000 it is
            // 3000. With request 0 it is the media duration.
            if (res is SvgaRes) {
                val svga = res
                addElements(svga, context, elements)
                val svgaSizeExtra: MediaInfo = getSvgaSize(svga.path, svga.url, svga.assetsName)
                // SVGA size is applied only when both probed dimensions are positive, so a failed
                // probe keeps the preset size.
                if (svga.isAutoSize && svgaSizeExtra.width > 0 && svgaSizeExtra.height > 0) {
                    svga.width = svgaSizeExtra.width
                    svga.height = svgaSizeExtra.height
                }
                if (request.duration > 0) {
                    if (svgaSizeExtra.duration > 0 && svgaSizeExtra.duration > request.duration) {
                        svga.setDuration(svgaSizeExtra.duration)
                    } else {
                        svga.setDuration(request.duration)
                        svga.isLoop = true
                    }
                } else {
                    svga.setDuration(svgaSizeExtra.duration)
                }
            } else if (res is YyevaRes) {
                addElements(res, context, elements)
                val videoSizeExtra: MediaInfo = getVideoInfo(res.getId(), res.path, res.url, res.assetsName)
                // No positivity check here, so a failed probe sets an auto-size YYEVA to 0 by 0.
                if (res.isAutoSize) {
                    res.width = videoSizeExtra.width
                    res.height = videoSizeExtra.height
                }
                if (request.duration > 0) {
                    if (videoSizeExtra.duration > 0 && videoSizeExtra.duration > request.duration) {
                        res.setDuration(videoSizeExtra.duration)
                    } else {
                        res.setDuration(request.duration)
                        res.isLoop = true
                    }
                } else {
                    res.setDuration(videoSizeExtra.duration)
                }
            } else if (res is VideoOverlayRes) {
                addElements(res, context, elements)
                // This value is only a default. When a base video exists, the duration rule below
                // overrides it.
                res.setDuration(request.duration)
                val base = res.base
                if (base != null) {
                    val videoSizeExtra: MediaInfo = getVideoInfo(
                        res.getId(), base.path, base.url, base.assetsName
                    )
                    base.mimeType = videoSizeExtra.mimeType
                    if (res.isAutoSize) {
                        res.width = videoSizeExtra.width
                        res.height = videoSizeExtra.height
                    }
                    // For example a 720 by 1280 base gives videoRatio 0.5625. When either side is
                    // 0, the ratio is left unset to avoid dividing by zero.
                    if (videoSizeExtra.width > 0 && videoSizeExtra.height > 0) {
                        res.videoRatio = videoSizeExtra.width.toFloat() / videoSizeExtra.height
                    }
                    if (request.duration > 0) {
                        if (videoSizeExtra.duration > 0 && videoSizeExtra.duration > request.duration) {
                            res.setDuration(videoSizeExtra.duration)
                        } else {
                            res.setDuration(request.duration)
                            res.isLoop = true
                        }
                    } else {
                        res.setDuration(videoSizeExtra.duration)
                    }
                }
                val overlayImage = res.overlayImage
                if (overlayImage != null) {
                    val imageSizeExtra: MediaInfo = getImageSize(overlayImage.url, overlayImage.path)
                    // The overlay image decides the auto size only when there is no base video.
                    // Otherwise it contributes just imageRatio.
                    if (res.base == null && res.isAutoSize) {
                        res.width = imageSizeExtra.width
                        res.height = imageSizeExtra.height
                    }
                    if (imageSizeExtra.width > 0 && imageSizeExtra.height > 0) {
                        res.imageRatio = imageSizeExtra.width.toFloat() / imageSizeExtra.height
                    }
                }
            } else if (res is CompositeRes) {
                // Only the composite's SVGA part receives elements; no size or duration probing
                // happens for CompositeRes.
                val svga = res.svga
                if (svga != null) {
                    addElements(svga, context, elements)
                }
            } else if (res is Mp4Res) {
                val videoSizeExtra: MediaInfo = getVideoInfo(res.getId(), res.path, res.url, res.assetsName)
                res.mimeType = videoSizeExtra.mimeType
                if (res.isAutoSize && videoSizeExtra.width > 0 && videoSizeExtra.height > 0) {
                    res.width = videoSizeExtra.width
                    res.height = videoSizeExtra.height
                }
                if (request.duration > 0) {
                    if (videoSizeExtra.duration > 0 && videoSizeExtra.duration > request.duration) {
                        res.setDuration(videoSizeExtra.duration)
                    } else {
                        res.setDuration(request.duration)
                        res.isLoop = true
                    }
                } else {
                    res.setDuration(videoSizeExtra.duration)
                }
            } else if (res is ImageRes) {
                val imageSizeExtra: MediaInfo = getImageSize(res.url, res.path)
                // As with YYEVA, a failed probe yields 0 by 0 for an auto-size image.
                if (res.isAutoSize) {
                    res.width = imageSizeExtra.width
                    res.height = imageSizeExtra.height
                }
            }
            cb(res, isNetworkUrl)
        }
    }

    /**
     * The URL takes priority over the path, both for the cache key and for loading, which is the
     * opposite of the SVGA and video probes.
     */
    private suspend fun getImageSize(url: String?, path: String?): MediaInfo {
        var cacheKey: String? = null
        if (!StringUtils.isEmpty(url)) {
            cacheKey = "image:url:" + url
        } else if (!StringUtils.isEmpty(path)) {
            cacheKey = "image:path:" + path
        }
        if (cacheKey != null) {
            val mediaInfo: MediaInfo? = sizeCache[cacheKey]
            if (mediaInfo != null) {
                return mediaInfo
            }
        }
        // An empty result with no source is returned without caching.
        if (StringUtils.isEmpty(url) && StringUtils.isEmpty(path)) {
            logger().e(TAG, "getImageSize:: url is empty")
            return MediaInfo()
        }
        try {
            var image: Bitmap? = null
            // Only URLs starting with "http" are fetched. A non-http URL falls through to the
            // path, and the path must exist on disk.
            if (!StringUtils.isEmpty(url) && url != null && url.startsWith("http")) {
                image = ImageLoader.loadBitmap(AliPayRepo.context(), url)
            } else if (!StringUtils.isEmpty(path) && File(path).exists()) {
                image = ImageLoader.loadBitmapFromFile(AliPayRepo.context(), File(path))
            }
            val result: MediaInfo
            if (image != null) {
                if (isDebugEnabled) {
                    logger().i(
                        TAG,
                        "getImageSize:: url:" + url + ", width=" + image.getWidth() + ", height=" + image.getHeight()
                    )
                }
                result = MediaInfo(image.getWidth(), image.getHeight(), 0L)
            } else {
                // A missing bitmap is cached as the empty MediaInfo, so later requests for the
                // same source do not retry. An exception returns empty without caching.
                result = MediaInfo()
            }
            if (cacheKey != null) {
                sizeCache[cacheKey] = result
            }
            return result
        } catch (e: Exception) {
            logger().e(TAG, "getImageSize:: url:" + url + ", error " + e.message)
            return MediaInfo()
        }
    }

    /**
     * Wraps the callback-based SVGAParser in a suspension, and resumes either from the cache or
     * from onComplete; with no source to decode or a failed decode it resumes with the empty
     * MediaInfo. Key priority is path, then url, then assets.
     */
    private suspend fun getSvgaSize(path: String?, url: String?, assetsName: String?): MediaInfo =
        suspendCancellableCoroutine { continuation ->
            var cacheKey: String? = null
            if (!StringUtils.isEmpty(path)) {
                cacheKey = "svga:path:" + path
            } else if (!StringUtils.isEmpty(url)) {
                cacheKey = "svga:url:" + url
            } else if (!assetsName.isNullOrEmpty()) {
                cacheKey = "svga:assets:" + assetsName
            }
            var mediaInfo: MediaInfo? = null
            if (cacheKey != null) {
                mediaInfo = sizeCache[cacheKey]
            }
            if (cacheKey != null && mediaInfo != null) {
                continuation.resume(mediaInfo) {}
            } else {
                val parser = SVGAParser(AliPayRepo.context())
                val that = cacheKey
                val ref: Reference<SVGAParser.ParseCompletion> =
                    WeakReference(object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            if (isDebugEnabled) {
                                logger().i(
                                    TAG,
                                    "getSvgaSize:: path:" + path + ", url:" + url + ", assetsName:" + assetsName
                                            + ", width=" + videoItem.videoSize.width + ", height=" + videoItem.videoSize.height
                                )
                            }
                            // The duration in milliseconds is frames times 1000 divided by FPS, so
                            // 60 frames at 20 FPS gives 3000. A non-positive FPS falls back to
                            // 3000.
                            val duration: Long =
                                if (videoItem.FPS > 0) videoItem.frames * 1000L / videoItem.FPS else 3000L
                            val result = MediaInfo(
                                videoItem.videoSize.width.toInt(),
                                videoItem.videoSize.height.toInt(), duration
                            )
                            // The result is cached under the key captured before parsing, and only
                            // when a key could be built.
                            if (that != null) {
                                sizeCache[that] = result
                            }
                            continuation.resume(result) {}
                        }

                        override fun onError(exception: String) {
                            logger().e(
                                TAG,
                                "getSvgaSize:: path:" + path + ", url:" + url + ", assetsName:" + assetsName + ", error " + exception
                            )
                            continuation.resume(MediaInfo()) {}
                        }
                    })
                if (!StringUtils.isEmpty(path)) {
                    val cache = File(path)
                    if (cache.exists() && cache.length() > 0L) {
                        // The parser name is the text between the last slash and the last dot of
                        // the path, so "/data/fx/gift.svga" gives "gift".
                        val name: String =
                            cache.getPath().substring(1 + path!!.lastIndexOf("/"), path.lastIndexOf("."))
                        parser.decodeFromInputStream(FileInputStream(cache), name, ref.get())
                    } else {
                        continuation.resume(MediaInfo()) {}
                    }
                } else if (!StringUtils.isEmpty(url)) {
                    try {
                        parser.decodeFromURL(URL(url), ref.get())
                    } catch (e: MalformedURLException) {
                        logger().e(TAG, "getSvgaSize:: url:" + url + ", error " + e.message)
                        continuation.resume(MediaInfo()) {}
                    }
                } else if (!StringUtils.isEmpty(assetsName)) {
                    parser.decodeFromAssets(assetsName!!, ref.get())
                } else {
                    continuation.resume(MediaInfo()) {}
                }
            }
        }

    /**
     * Reads width, height, duration and MIME type with MediaMetadataRetriever, and reports whether
     * a hardware decoder supports that MIME type. Key and source priority is path, then url, then
     * assets.
     */
    private suspend fun getVideoInfo(id: String?, path: String?, url: String?, assetsName: String?): MediaInfo {
        var descriptor: AssetFileDescriptor? = null
        var cacheKey: String? = null
        if (!StringUtils.isEmpty(path)) {
            cacheKey = "video:path:" + path
        } else if (!StringUtils.isEmpty(url)) {
            cacheKey = "video:url:" + url
        } else if (!assetsName.isNullOrEmpty()) {
            cacheKey = "video:assets:" + assetsName
        }
        if (cacheKey != null) {
            val mediaInfo: MediaInfo? = sizeCache[cacheKey]
            if (mediaInfo != null) {
                return mediaInfo
            }
        }
        val retriever = MediaMetadataRetriever()
        var videoMimeType: String? = null
        try {
            // A path is used only when the file exists; otherwise an http URL is tried, and then
            // the asset name.
            if (!StringUtils.isEmpty(path) && File(path).exists()) {
                retriever.setDataSource(path!!)
                videoMimeType = MimeTypeResolver.getFileMimeType(path)
                descriptor = null
            } else if (!StringUtils.isEmpty(url) && url != null && url.startsWith("http")) {
                // The empty header map is passed because this overload of setDataSource needs one
                // for network sources.
                retriever.setDataSource(url, HashMap<String, String>())
                videoMimeType = MimeTypeResolver.getUrlMimeType(url)
                descriptor = null
            } else if (!assetsName.isNullOrEmpty()) {
                // Asset files are read through a descriptor so that the offset and length inside
                // the APK are respected. It is closed in finally.
                descriptor = AliPayRepo.context().assets.openFd(assetsName)
                retriever.setDataSource(
                    descriptor.getFileDescriptor(), descriptor.startOffset,
                    descriptor.length
                )
                videoMimeType = MimeTypeResolver.getAssetsMimeType(AliPayRepo.context(), assetsName)
            } else {
                descriptor = null
            }
            // METADATA_KEY_VIDEO_WIDTH
            val widthStr: String? = retriever.extractMetadata(18)
            // The reported width is halved while the height is not, so a 1440 by 1280 file yields
            // 720 by 1280.
            val width = if (widthStr != null) widthStr.toInt() / 2 else 0
            // METADATA_KEY_VIDEO_HEIGHT
            val heightStr: String? = retriever.extractMetadata(19)
            val height = if (heightStr != null) heightStr.toInt() else 0
            // METADATA_KEY_DURATION
            val durationStr: String? = retriever.extractMetadata(9)
            // A missing duration defaults to 3000 ms, the same fallback used for SVGA.
            val duration: Long = if (durationStr != null) durationStr.toLong() else 3000L
            val isHWDecoderSupported: Boolean = MimeTypeResolver.isHwDecoderSupported(videoMimeType)
            if (isDebugEnabled) {
                logger().i(
                    TAG,
                    "getVideoInfo:: path:" + path + ", url:" + url + ", assetsName:" + assetsName
                            + ", width=" + width + ", height=" + height + ", duration=" + duration + ", videoMimeType="
                            + videoMimeType + ", isHWDecoderSupported=" + isHWDecoderSupported
                )
            }
            // One tracking event is sent for each uncached probe, because cache hits return
            // earlier.
            if (AliPayRepo.settings().isTrackingEnabled) {
                ActionTracker.tracker().track("/effect/decode_support") {
                    put("id", id)
                    put("mimeType", videoMimeType)
                    put("isHWDecoderSupported", isHWDecoderSupported)
                }
            }
            val result = MediaInfo(width, height, duration, videoMimeType, isHWDecoderSupported)
            if (cacheKey != null) {
                sizeCache[cacheKey] = result
            }
            return result
        } catch (e: Exception) {
            logger().e(
                TAG,
                "getVideoInfo:: path:" + path + ", url:" + url + ", assetsName:" + assetsName + ", error " + e.message
            )
            // A failed probe returns 0 by 0, 3000 ms, a null MIME type and hardware support true.
            // This result is not cached, so the next call probes again.
            return MediaInfo(0, 0, 3000L, null, true)
        } finally {
            // The retriever is released and any asset descriptor is closed on every path,
            // including when an exception is thrown.
            retriever.release()
            if (descriptor != null) {
                descriptor.close()
            }
        }
    }

    /**
     * A bitmap already on the item is used as it is. Otherwise it is loaded from the source, and
     * only remote sources first pass through ImageUrlUtils.resize with 60 and 60.
     */
    private suspend fun loadImageRes(item: EffectItem.ImageItem, context: Context): DynamicRes.Bitmap {
        val res = DynamicRes.Bitmap()
        res.setId(item.id)
        var bitmap: Bitmap? = item.bitmap
        if (bitmap == null) {
            val uri = if (item.isRemote) ImageUrlUtils.resize(item.source, 60, 60) else item.source
            bitmap = ImageLoader.loadBitmap(context, uri, isRemote = item.isRemote)
        }
        res.setBitmap(bitmap)
        // The original source is recorded, not the resized URI.
        res.setSource(item.source)
        return res
    }

    /**
     * Only X is copied; Y is not set on overlay elements. Loop and scale are copied only when
     * positive.
     */
    fun buildOverlayEntry(it: EffectItem.OverlayItem): SvgaRes.Element {
        val element = SvgaRes.Element()
        element.setId(it.id)
        element.setOverlayPath(it.path)
        if (it.loop > 0) {
            element.setLoop(it.loop)
        }
        if (it.scale > 0) {
            element.setScale(it.scale)
        }
        element.setX(it.x)
        return element
    }

    /**
     * Unlike buildAnimRes and buildOverlayEntry, loop is copied even when it is 0 or negative, and
     * Y is not set.
     */
    fun buildVideoEntry(it: EffectItem.AnimItem): SvgaRes.Element {
        val element = SvgaRes.Element()
        element.setId(it.id)
        element.setPath(it.path)
        element.setLoop(it.loop)
        if (it.scale > 0) {
            element.setScale(it.scale)
        }
        element.setX(it.x)
        return element
    }
}
