/*
 * Renders the small medals shown beside chat messages. Each method builds a Bitmap or Drawable
 * from a resource, a colour string, a URL or a composed icon plus text, and wraps it in an
 * ImageMedalBean together with an optional click callback. Two process-wide LruCaches are shared
 * by every method: one holds drawables and one holds bitmaps, and each is capped near 20 MB. Their
 * keys are strings built from the inputs that change the picture, so a repeat call with the same
 * inputs skips decoding and drawing. The suspend methods load remote images through ImageLoader
 * and must run inside a coroutine. All sizes are pixels, and medals share one fixed height.
 */
package medal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.LruCache
import logging.LoggerFactory
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.config.MsgMedalInfoBean
import com.obrovan.core.liveroom.ui.chat.bean.ImageMedalBean
import com.obrovan.core.liveroom.ui.chat.bean.PeachBean
import com.obrovan.core.liveroom.ui.chat.bean.SingleTeamLevel
import com.obrovan.core.liveroom.utils.SingleTeamMedalUtil
import common.DensityUtils
import image.ImageLoader
import resource.ResourceColorUtil
import app.resources.ChatDrawableRes
import resources.ColorRes
import router.RouteBuilder
import router.Router
import util.StringUtils
import kotlin.math.absoluteValue

object ChatMsgMedalUtil {
    /**
     * Log tag taken from the runtime class name; it is used only by the debug and info log calls
     * below.
     */
    private val TAG = javaClass.simpleName
    /**
     * The shared medal height in pixels. It is computed once when the object is first touched, so
     * a later density change is not reflected. Every drawn medal except the single-team ones uses
     * it as its bitmap or bounds height.
     */
    private val medalHeight = DensityUtils.dp(14)
    /**
     * Read once at initialisation. When true, every lookup and insert logs the cache key, whether
     * it was a hit, and the current cache size and count.
     */
    private val DEBUG = AppContextHolder.isDebug()

    // Limited to 20 MB; a drawable weighs its bitmap's bytes, anything else counts as 4
    private val drawableCache = object : LruCache<String, Drawable>(1024 * 1024 * 20) {
        // Entry count for logs. snapshot() copies the whole map, so this costs a copy on each call
        // and is only reached in debug logging.
        fun count(): Int {
            return snapshot().size
        }

        // Current weight in megabytes, measured by the sizeOf units below. For example, 10,485,760
        // bytes gives "10.0M".
        fun sizeInfo(): String {
            return (size() / 1024.0 / 1024.0).toString() + "M"
        }

        // Only a BitmapDrawable reports its real allocation. Vector, shape or other drawables
        // count as 4 units, so they barely use the budget and are evicted mainly by age.
        override fun sizeOf(key: String, value: Drawable): Int {
            val drawable = (value as? BitmapDrawable)
            return drawable?.bitmap?.allocationByteCount ?: 4;
        }
    }

    // Limited to 20 MB of bitmap memory
    private val bitmapCache = object : LruCache<String, Bitmap>(1024 * 1024 * 20) {
        fun count(): Int {
            return snapshot().size
        }

        fun sizeInfo(): String {
            return (size() / 1024.0 / 1024.0).toString() + "M"
        }

        // allocationByteCount is the bitmap's full backing allocation, which can be larger than
        // width × height × 4 when a buffer is reused. The 20 MB cap is counted in these bytes.
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.allocationByteCount
        }
    }

    /**
     * Drops every cached drawable and bitmap so that later calls rebuild them. Evicted bitmaps are
     * only released from the cache here; beans that still hold them keep them alive.
     */
    fun clearCache() {
        drawableCache.evictAll()
        bitmapCache.evictAll()
    }

    /**
     * Returns a rounded rectangle filled with a left-to-right gradient, running from the given
     * colour into a translucent black. The drawable is cached under "dr-" plus the colour string,
     * so every caller passing the same string gets the same shared instance.
     */
    fun getBackgroundDrawable(backGroudColor: String): GradientDrawable? {
        var drawable: Drawable?
        val key = "dr-${backGroudColor}"
        if (DEBUG) LoggerFactory.getLogger()
            .v(
                TAG,
                "getBackgroundDrawable:: key = $key, drawableCache[key] is null ${drawableCache.get(key) == null}, size=${drawableCache.sizeInfo()},count=${drawableCache.count()}"
            )
        // The also block both tests the cache and stores a hit in drawable, so a hit skips the
        // build entirely and is returned as is.
        if (drawableCache.get(key).also { drawable = it } == null) {
            try {
                val gradientDrawable = GradientDrawable()
                // drawable is assigned before the colours are parsed. If Color.parseColor throws
                // on a malformed string, the catch keeps this partly set-up rectangle, and it is
                // still cached below, so the bad string is not parsed again on later calls.
                drawable = gradientDrawable
                gradientDrawable.apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = DensityUtils.dp(12).toFloat()
                    setColor(Color.parseColor(backGroudColor))
                    colors = intArrayOf(
                        Color.parseColor(backGroudColor),
                        Color.parseColor("#33000000")
                    )
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            drawableCache.put(key, drawable)
        }
        // The safe cast yields null for anything cached under this key that is not a
        // GradientDrawable.
        return drawable as? GradientDrawable
    }

    /**
     * Wraps a local drawable resource as a medal of the given pixel width and the fixed medal
     * height. A res of zero or below means no medal and returns null.
     */
    fun getImageMedal(
        res: Int,
        width: Int,
        content: String?,
        onClick: ((Any?) -> Unit)? = null
    ): ImageMedalBean? {
        if (res <= 0) return null
        var drawable: Drawable?
        val key = "dr_${res}_${width}"
        if (DEBUG) LoggerFactory.getLogger()
            .v(
                TAG,
                "getImageMedal :: key = $key, content=${content}, drawableCache[key] is null ${drawableCache.get(key) == null},size=${drawableCache.sizeInfo()},count=${drawableCache.count()}"
            )
        if (drawableCache.get(key).also { drawable = it } == null) {
            drawable = ResourceColorUtil.getDrawable(
                AppContextHolder.get().resources,
                res,
                AppContextHolder.get().theme
            )
            drawableCache.put(key, drawable)
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "getImageMedal :: put key = $key, size=${(drawable as? BitmapDrawable)?.bitmap?.allocationByteCount}"
                )
        }
        // Bounds are set on every call, including cache hits, so the returned drawable always
        // reports width × medalHeight.
        drawable?.setBounds(0, 0, width, medalHeight)
        // A null content becomes an empty string so that the bean always carries text.
        return ImageMedalBean(content ?: "", drawable, onClick = onClick)
    }

    /**
     * Draws text onto a resource background and caches the result as a bitmap. textSize is in
     * dp-like units that are multiplied by the display density. A width of zero or below makes the
     * width fit the text. A drawTextX of zero starts the text medalHeight pixels from the left
     * edge.
     */
    fun getImageMedalFromBgRes(
        res: Int,
        width: Int,
        content: String,
        textSize: Int,
        drawTextX: Int = 0,
        isFakeBold: Boolean = false,
        skewX: Float = 0f,
        onClick: ((Any?) -> Unit)? = null
    ): ImageMedalBean? {
        if (res <= 0) return null
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
            this.textSize = textSize * AppContextHolder.get().resources.displayMetrics.density
        }.let {
            // getTextBounds fills the rect with the tight ink box of the whole string. Only its
            // width is used, to size the medal.
            val textBounds = Rect().let { rect ->
                it.getTextBounds(content, 0, content.length, rect)
                rect
            }
            var drawableBg: Drawable?
            val w = if (width <= 0) {
                (6 * AppContextHolder.get().resources.displayMetrics.density).toInt() * 2 + textBounds.width()
            } else {
                width
            }
            // The key holds every input that changes the pixels, so two calls that differ only in
            // onClick hit the same entry.
            val bmpKey =
                "bgResBmp-$res-$content-${textSize}-${w}-$isFakeBold-$skewX-$drawTextX"
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "getImageMedalFromBgRes :: bmpKey = $bmpKey,  bitmapCache[bmpKey] is null ${bitmapCache.get(bmpKey) == null}, size=${bitmapCache.sizeInfo()},count=${bitmapCache.count()}"
                )
            var bitmap = bitmapCache.get(bmpKey)
            if (bitmap == null) {
                // The bitmap is always medalHeight tall. A computed width of zero or below would
                // make createBitmap throw.
                bitmap = Bitmap.createBitmap(w, medalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawableBg = ResourceColorUtil.getDrawable(
                    AppContextHolder.get().resources,
                    res,
                    AppContextHolder.get().theme
                )
                drawableBg?.bounds = Rect(
                    0,
                    0,
                    w,
                    medalHeight
                )
                drawableBg?.draw(canvas)
                it.isFakeBoldText = isFakeBold
                it.textSkewX = skewX
                // The baseline formula centres the text box vertically. With a 42 px canvas,
                // ascent −28 and descent 7, y = 21 + (28 − 7) / 2 = 31.5, so the glyphs span 3.5
                // to 38.5.
                canvas.drawText(
                    content,
                    if (drawTextX == 0) medalHeight.toFloat() else drawTextX.toFloat(),
                    canvas.height / 2f + (it.ascent().absoluteValue - it.descent()) / 2,
                    it
                )
                bitmapCache.put(bmpKey, bitmap)
                if (DEBUG) LoggerFactory.getLogger()
                    .v(
                        TAG,
                        "getImageMedalFromBgRes :: put key = $bmpKey, size=${bitmap.allocationByteCount}"
                    )
            }
            // The bitmap goes in the third slot and the drawable slot is null. Bitmap-based medals
            // all fill the bean this way.
            ImageMedalBean(
                content,
                null,
                bitmap,
                onClick
            )
        }
    }

    /**
     * Same layout as getImageMedalFromBgRes, but the background is a drawable resolved through the
     * router from a URL. An empty or null URL returns null.
     */
    fun getImageMedalFromBgUrl(
        url: String?,
        width: Int,
        content: String,
        textSize: Int,
        drawTextX: Int = 0,
        isFakeBold: Boolean = false,
        skewX: Float = 0f,
        onClick: ((Any?) -> Unit)? = null
    ): ImageMedalBean? {
        if (StringUtils.isEmpty(url)) return null
        val density = AppContextHolder.get().resources.displayMetrics.density
        return TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
            this.textSize = textSize * density
            // This info log runs on every call, not only in debug builds.
            LoggerFactory.getLogger()
                .i(TAG, "getImageMedalFromBgUrl :: drawTextX = $drawTextX, scale = $density")
        }.let {
            val textBounds = Rect().let { rect ->
                it.getTextBounds(content, 0, content.length, rect)
                rect
            }
            var w = if (width <= 0) {
                (drawTextX * 0.8).toInt() + textBounds.width() + (6 * density).toInt() * 2
            } else {
                width
            }
            // The key uses the paint's text size in pixels, not the raw textSize argument. It
            // shares the "bgResBmp" prefix with the resource variant, where the URL text stands in
            // place of the resource id.
            val bmpKey = "bgResBmp-$url-$content-${it.textSize}-${w}-$isFakeBold-$skewX-$drawTextX"
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "getImageMedalFromBgUrl :: bmpKey = $bmpKey,  bitmapCache[bmpKey] is null ${bitmapCache.get(bmpKey) == null}, size=${bitmapCache.sizeInfo()},count=${bitmapCache.count()}"
                )
            var bitmap = bitmapCache.get(bmpKey)
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(w, medalHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The route returns the background drawable for the URL. If the result is not a
                // Drawable, the method returns null straight away, and the bitmap just created is
                // dropped without being cached.
                val drawableBg =
                    RouteBuilder.withParam(Router.build("/feature/nine_patch_drawable"), "url", url)
                        .resolve() as? Drawable ?: return null
                drawableBg.bounds = Rect(
                    0,
                    0,
                    w,
                    medalHeight
                )
                drawableBg.draw(canvas)
                it.isFakeBoldText = isFakeBold
                it.textSkewX = skewX
                canvas.drawText(
                    content,
                    if (drawTextX == 0) medalHeight.toFloat() else drawTextX.toFloat(),
                    canvas.height / 2f + (it.ascent().absoluteValue - it.descent()) / 2,
                    it
                )
                bitmapCache.put(bmpKey, bitmap)
                if (DEBUG) LoggerFactory.getLogger()
                    .v(
                        TAG,
                        "getImageMedalFromBgUrl:: put key = $bmpKey, size=${bitmap.allocationByteCount}"
                    )
            }
            return ImageMedalBean(
                content,
                null,
                bitmap,
                onClick
            )
        }
    }

    /**
     * Builds the single-team "peach" medal: a rounded pill with a small badge on the left showing
     * the sign-in days, followed by the peach content text. Colours and the badge resource switch
     * to grey when is_gray is set. The result is cached under the bean's string form.
     */
    fun getSingleTeamImageMedal(
        peach: PeachBean,
        onClick: ((Any?) -> Unit)?
    ): ImageMedalBean? {
        // The key is the PeachBean's toString, so two beans share a cached bitmap only when their
        // string forms match.
        val bmpKey = "bt-${peach}"
        if (DEBUG) LoggerFactory.getLogger()
            .v(
                TAG,
                "getSingleTeamImageMedal:: bmpKey = $bmpKey, drawableCache[drKey] is null ${bitmapCache.get(bmpKey) == null}, size=${bitmapCache.sizeInfo()},count=${bitmapCache.count()}"
            )
        val content = peach.content ?: ""
        var bitmap = bitmapCache.get(bmpKey)
        if (bitmap == null) {
            val h = DensityUtils.dp(14)
            val xR = DensityUtils.dp(2)
            val bgColor = if (peach.is_gray) "#E5E5E5" else "#FFE6E2"
            val fontColor = if (peach.is_gray) "#989898" else "#E6604C"
            val xD = DensityUtils.dp(4)
            val xB = DensityUtils.dp(2)
            val xF = if (peach.is_gray) ChatDrawableRes.peachGray else ChatDrawableRes.peachColor
            val hF = DensityUtils.dp(12)
            // The badge is itself a cached bitmap from getSingleTeamPeachIcon. An empty or null
            // sign_days is shown as "0", and the badge text is 7 units high.
            val iconMap = getSingleTeamPeachIcon(
                xF,
                hF,
                if (StringUtils.isEmpty(peach.sign_days)) "0" else peach.sign_days ?: "",
                7
            )
            val txtPaint =
                TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
                    textSize = 9 * AppContextHolder.get().resources.displayMetrics.density
                }
            var textRect = Rect()
            txtPaint.getTextBounds(content, 0, content.length, textRect)
            // Layout from left to right: xD gap, badge, xB gap, text, then three xR on the right.
            // For example, with a 36 px badge, xD 12, xB 6, text 50 and xR 6: 36 + 12 + 50 + 12 +
            // 6 + 6 = 122 px.
            val w = iconMap.width + xR * 2 + textRect.width() + xD + xB + xR
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The corner size is far larger than half the 14-unit height, so the ends are fully
            // rounded into a pill.
            val drawableBg = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(DensityUtils.dpToPx(40).toFloat())
                    .setAllCorners(RoundedCornerTreatment())
                    .build()
            ).apply {
                // The tint falls back to a fixed blue only when isValidColor rejects the chosen
                // background colour.
                setTint(
                    Color.parseColor(
                        if (AliPayRepo.isValidColor(bgColor)) bgColor else "#32C5FF"
                    )
                )
                setPaintStyle(Paint.Style.FILL)
            }
            drawableBg.bounds = Rect(
                0,
                0,
                w,
                h
            )
            drawableBg.draw(canvas)
            // The badge is drawn after the pill so that it sits on top, inset xD from the left and
            // one dp down.
            canvas.drawBitmap(
                iconMap,
                xD.toFloat(),
                DensityUtils.dpToPx(1).toFloat(),
                Paint()
            )
            txtPaint.apply {
                if (AliPayRepo.isValidColor(fontColor))
                    this.color = Color.parseColor(fontColor)
            }.let {
                canvas.drawText(
                    content,
                    (iconMap.width + xD + xB).toFloat(),
                    canvas.height / 2f + (it.ascent().absoluteValue - it.descent()) / 2,
                    it
                )
            }
            bitmapCache.put(bmpKey, bitmap)
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "getSingleTeamImageMedal:: put key = $bmpKey, size=${bitmap.allocationByteCount}"
                )
        }
        return ImageMedalBean(
            content,
            null,
            bitmap,
            onClick
        )
    }

    /**
     * Builds the team-level medal. A level badge is loaded from a remote image and drawn over the
     * left end of a pill background, with the content text after it. The cache is checked before
     * any loading, so only a miss suspends for the network. Two concurrent misses for the same
     * level both render, and the later put wins.
     */
    suspend fun getSingleTeamLevelImageMedal(
        singleTeamLevel: SingleTeamLevel,
        onClick: ((Any?) -> Unit)?
    ): ImageMedalBean {
        val bmpKey = "bmp-${singleTeamLevel}"
        if (DEBUG) LoggerFactory.getLogger().v(
            TAG,
            "getSingleTeamLevelImageMedal:: bmpKey = $bmpKey, bitmapCache[bmpKey] is null ${bitmapCache.get(bmpKey) == null}, size=${bitmapCache.sizeInfo()},count=${bitmapCache.count()}"
        )
        var bitmap = bitmapCache.get(bmpKey)
        if (bitmap != null) {
            // Cache hits and fresh builds both return "_" as the content, not the level text.
            return ImageMedalBean(
                "_",
                null,
                bitmap,
                onClick
            )
        }
        val content = singleTeamLevel.content ?: ""
        val h = DensityUtils.dpToPx(14)
        val fontColor = if (singleTeamLevel.isGray()) "#BFBFBF" else "#ffffff"
        // The badge image URL comes from SingleTeamMedalUtil for this level; the dark variant is
        // used when isGray is set.
        val url =
            SingleTeamMedalUtil.getMedal(singleTeamLevel.level).run {
                if (singleTeamLevel.isGray()) tag_dark else tag
            }
        val bg = ImageLoader.loadBitmap(AppContextHolder.get(), url)
        // The badge is scaled to height h while keeping its aspect ratio. For example, with h 42
        // and a 60 × 30 image: 42 / 30 × 60 = 84 px wide. The level number is centred on it at
        // text size 7.
        val composeBg = composeBitmap(
            BitmapDrawable(AppContextHolder.get().resources, bg),
            (h / (bg?.height?.toFloat() ?: 0f) * (bg?.width ?: 0)).toInt().coerceAtLeast(1),
            h,
            "${singleTeamLevel.level}",
            7
        )
        val txtPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
                textSize = 9 * AppContextHolder.get().resources.displayMetrics.density
            }
        var textRect = Rect()
        txtPaint.getTextBounds(content, 0, content.length, textRect)
        // The badge takes its full width and the pill begins at its midpoint. The total is badge +
        // text + 7 dp. For example, with an 84 px badge and 40 px of text at density 3: 42 + 40 +
        // 21 + 42 = 145 px.
        val w = composeBg.width / 2 + textRect.width() + DensityUtils.dpToPx(7) + composeBg.width / 2
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        SingleTeamMedalUtil.getDrawable(singleTeamLevel, SingleTeamMedalUtil.getDefaultRes()).apply {
            // The pill starts at half the badge width, so the badge drawn next covers the pill's
            // left rounded end.
            bounds = Rect(composeBg.width / 2, 0, w, h)
            draw(canvas)
        }
        canvas.drawBitmap(
            composeBg,
            0f,
            0f,
            Paint()
        )
        txtPaint.apply {
            if (AliPayRepo.isValidColor(fontColor))
                this.color = Color.parseColor(fontColor)
        }.let {
            canvas.drawText(
                content,
                composeBg.width.toFloat() + DensityUtils.dpToPx(1).toFloat(),
                canvas.height / 2f + (it.ascent().absoluteValue - it.descent()) / 2,
                it
            )
        }
        if (DEBUG) LoggerFactory.getLogger().v(
            TAG,
            "getSingleTeamLevelImageMedal:: put key = $bmpKey, size=${bitmap.allocationByteCount}"
        )
        bitmapCache.put(bmpKey, bitmap)
        return ImageMedalBean(
            "_",
            null,
            bitmap,
            onClick
        )
    }

    /**
     * Draws a drawable stretched to bitmapWidth × height and centres the content on it both ways.
     * The result is not cached, so callers that reuse it must cache the composed result
     * themselves.
     */
    fun composeBitmap(
        backgroundDrawable: Drawable,
        bitmapWidth: Int,
        height: Int,
        content: String,
        textSize: Int
    ): Bitmap {

        val txtPaint =
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
                this.textSize = textSize * AppContextHolder.get().resources.displayMetrics.density
            }

        var textRect = Rect()
        txtPaint.getTextBounds(content, 0, content.length, textRect)
        val bitmap = Bitmap.createBitmap(bitmapWidth, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        backgroundDrawable.bounds = Rect(0, 0, bitmapWidth, height)
        backgroundDrawable.draw(canvas)
        // Horizontal centring uses the ink width. For example, for an 84 px bitmap with text 20 px
        // wide, x = 32.
        canvas.drawText(
            content,
            ((bitmapWidth - textRect.width()) / 2).toFloat(),
            canvas.height / 2f + (txtPaint.ascent().absoluteValue - txtPaint.descent()) / 2, txtPaint
        )
        return bitmap
    }

    /**
     * Returns the badge bitmap for a resource, height, content and text size, cached under those
     * four values. The width fits the text with 5 units of padding per side and never drops below
     * 12 units.
     */
    fun getSingleTeamPeachIcon(res: Int, height: Int, content: String, textSize: Int): Bitmap {
        val bmpKey = "${res}-$height-${content}-${textSize}"
        if (DEBUG) LoggerFactory.getLogger()
            .v(
                TAG,
                "getSingleTeamPeachIcon:: bmpKey = $bmpKey,  bitmapCache[bmpKey] is null ${bitmapCache.get(bmpKey) == null}, size=${bitmapCache.sizeInfo()},count=${bitmapCache.count()}"
            )

        var bitmap = bitmapCache.get(bmpKey)
        if (bitmap == null) {
            val txtPaint =
                TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
                    this.textSize = textSize * AppContextHolder.get().resources.displayMetrics.density
                }

            var textLeft = DensityUtils.dp(5)
            val txtRect = Rect().also { r -> txtPaint.getTextBounds(content, 0, content.length, r) }
            var w = textLeft * 2 + txtRect.width()
            val minW = DensityUtils.dp(12)
            // Narrow text is centred inside the minimum icon width
            if (w < minW) {
                textLeft = DensityUtils.dp(5)
                // The left inset gains half the shortfall. For example, if dp(5) is 15 and dp(12)
                // is 36, a 3 px text gives w = 33, which is too narrow; the inset becomes 16 and w
                // becomes 36, so the text stays centred.
                textLeft += (minW - w) / 2
                w = minW
            }
            bitmap = Bitmap.createBitmap(
                w,
                height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            val drawableBg = ResourceColorUtil.getDrawable(
                AppContextHolder.get().resources,
                res,
                AppContextHolder.get().theme
            )
            drawableBg?.bounds = Rect(
                0,
                0,
                w,
                height
            )
            drawableBg?.draw(canvas)
            canvas.drawText(
                content,
                textLeft.toFloat(),
                canvas.height / 2f + (txtPaint.ascent().absoluteValue - txtPaint.descent()) / 2,
                txtPaint
            )
            bitmapCache.put(bmpKey, bitmap)
            // This log carries another method's name, so on a debug put it reads as a
            // getImageMedalFromBgUrl line.
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "getImageMedalFromBgUrl:: put key = $bmpKey, size=${bitmap.allocationByteCount}"
                )
        }
        return bitmap
    }

    /**
     * Builds a rank medal: a left-to-right gradient pill using the given colours, a rank icon at
     * its left, and white text after the icon. The key includes the joined colour list, so the
     * same text with different colours is cached separately.
     */
    fun getSingleTeamRankImageMedal(
        content: String,
        bgArray: IntArray,
        onClick: ((Any?) -> Unit)? = null
    ): ImageMedalBean? {
        val bmpKey = "bmp-${content}-${bgArray.joinToString()}"
        if (DEBUG) LoggerFactory.getLogger()
            .v(
                TAG,
                "getSingleTeamRankImageMedal:: bmpKey = $bmpKey, bitmapCache[bmpKey] is null ${bitmapCache.get(bmpKey) == null}, size=${bitmapCache.sizeInfo()},count=${bitmapCache.count()}"
            )
        var bitmap = bitmapCache.get(bmpKey)
        if (bitmap == null) {
            val h = DensityUtils.dp(14)
            val rankBg =
                ResourceColorUtil.getDrawable(
                    AppContextHolder.get().resources,
                    ChatDrawableRes.rankBg,
                    AppContextHolder.get().theme
                )
            val txtPaint =
                TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = AppContextHolder.get().resources.getColor(ColorRes.textColor)
                    textSize = 9 * AppContextHolder.get().resources.displayMetrics.density
                }
            val txtRect = Rect().also { r -> txtPaint.getTextBounds(content, 0, content.length, r) }
            // Width is the icon's minimum width plus the text plus 10 units. Since the text starts
            // 4 units after the icon, about 6 units remain on the right.
            val w = (rankBg?.minimumWidth ?: 0) + txtRect.width() + DensityUtils.dp(10)
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val drawableBg = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp(25).toFloat()
                // GradientDrawable needs at least two colours for a gradient. The array is used
                // exactly as passed.
                colors = bgArray
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }

            drawableBg.bounds = Rect(
                0,
                0,
                w,
                h
            )
            drawableBg.draw(canvas)
            rankBg?.bounds = Rect(
                DensityUtils.dpToPx(2),
                0,
                rankBg.minimumWidth,
                h
            )
            rankBg?.draw(canvas)
            txtPaint.apply {
                if (AliPayRepo.isValidColor("#ffffff"))
                    this.color = Color.parseColor("#ffffff")
            }.let {
                canvas.drawText(
                    content,
                    (rankBg?.minimumWidth ?: 0) + DensityUtils.dpToPx(4).toFloat(),
                    canvas.height / 2f + (it.ascent().absoluteValue - it.descent()) / 2,
                    it
                )
            }
            bitmapCache.put(bmpKey, bitmap)
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "getSingleTeamRankImageMedal:: put key = $bmpKey, size=${bitmap.allocationByteCount}"
                )
        }
        return ImageMedalBean(
            "_",
            null,
            bitmap,
            onClick
        )
    }

    /**
     * Loads a remote medal image and wraps it as a drawable scaled to the medal height. An empty
     * URL returns null. If the download fails or the bitmap is recycled, the bean is returned with
     * a null drawable and nothing is cached, so the next call tries again.
     */
    suspend fun loadBigRMedal(
        medal: MsgMedalInfoBean,
        onClick: ((Any?) -> Unit)?
    ): ImageMedalBean? {
        if (StringUtils.isEmpty(medal.url)) {
            return null
        }
        medal.run {
            var drawable: Drawable?
            var bitmap: Bitmap? = null
            // The key is the medal bean's toString, so two beans share a cache entry only when
            // their string forms match.
            val key = "dr-$this"
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "loadBigRMedal:: drKey = $key, drawableCache[drKey] is null ${drawableCache.get(key) == null}, size=${drawableCache.sizeInfo()},count=${drawableCache.count()}"
                )
            if (drawableCache.get(key).also { drawable = it } == null) {
                bitmap = ImageLoader.loadBitmap(AppContextHolder.get(), url)
                if (bitmap != null && !bitmap.isRecycled) {
                    drawable = BitmapDrawable(AppContextHolder.get().resources, bitmap).apply {
                        setBounds(
                            0,
                            0,
                            if (width > 0 && height > 0) {
                                (width * 1.0f / height * medalHeight).toInt()
                            } else {
                                DensityUtils.dpToPx(75)
                            },
                            medalHeight
                        )
                    }
                    drawableCache.put(key, drawable)
                    if (DEBUG) LoggerFactory.getLogger()
                        .v(TAG, "loadBigRMedal:: put key = $key, size=${bitmap.allocationByteCount}")
                }
            }
            return ImageMedalBean(
                "_",
                drawable,
                null,
                onClick
            )
        }
    }

    /**
     * Same flow as loadBigRMedal, for the settings medal. The only difference is a 16 dp fallback
     * width when the medal gives no usable size.
     */
    suspend fun loadSettingMedal(
        medal: MsgMedalInfoBean,
        onClick: ((Any?) -> Unit)? = null
    ): ImageMedalBean? {

        if (StringUtils.isEmpty(medal.url)) {
            return null
        }

        medal.run {
            var drawable: Drawable?
            var bitmap: Bitmap? = null
            // Shares the "dr-" plus toString key scheme with loadBigRMedal. The same bean reaching
            // both methods therefore gets whichever drawable was cached first, with that method's
            // bounds.
            val key = "dr-$this"
            if (DEBUG) LoggerFactory.getLogger()
                .v(
                    TAG,
                    "loadSettingMedal:: drKey = $key, drawableCache[drKey] is null ${drawableCache.get(key) == null}, size=${drawableCache.sizeInfo()},count=${drawableCache.count()}"
                )
            if (drawableCache.get(key).also { drawable = it } == null) {
                bitmap = ImageLoader.loadBitmap(AppContextHolder.get(), url)
                if (bitmap != null && !bitmap.isRecycled) {
                    drawable = BitmapDrawable(AppContextHolder.get().resources, bitmap).apply {
                        setBounds(
                            0,
                            0,
                            if (width > 0 && height > 0) {
                                (width * 1.0f / height * medalHeight).toInt()
                            } else {
                                DensityUtils.dpToPx(16)
                            },
                            medalHeight
                        )
                    }

                    drawableCache.put(key, drawable)
                    if (DEBUG) LoggerFactory.getLogger()
                        .v(TAG, "loadSettingMedal:: put key = $key, size=${bitmap.allocationByteCount}")
                }
            }
            // The bounds were set when the drawable was cached. Later hits return the same shared
            // instance without resizing it.
            return ImageMedalBean(
                "_",
                drawable,
                null,
                onClick
            )
        }
    }
}
