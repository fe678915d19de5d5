/*
 * Lays out a moment's images as either one picture sized to its own aspect ratio or a grid of
 * square tiles, all sized from the width this view was last measured at. setList stores the list
 * and posts the build, so a layout pass can first record MAX_WIDTH in onMeasure. initSize then
 * derives the tile and single-picture sizes from that width, initImageLayoutParams turns them into
 * shared LayoutParams, and initView builds a vertical stack of horizontal rows. The width and the
 * size defaults live in the companion object, so every instance reads and overwrites the same
 * values. Taps reach the item click listener through one GestureDetector per tile.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.feature.moment.common.bean.MomentImage
import moment.AppLogger
import density.DensityUtils
import utils.ScreenUtils
import kotlin.math.min
import kotlin.math.round

/**
 * 圖片列表展示
 * 会根据当前图片数量，自动计算出一个合适的行列数展示。
 */
class MultiImageViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val TAG = "MultiImageViewLayout"
    /**
     * Column count of the grid. initView rewrites it for each list (2 for two or four images, 3
     * otherwise), and createMomentImgView reads it to find first-column tiles, so it must be set
     * before any tile is made.
     */
    private var MAX_PER_ROW_COUNT = 3 // 每行显示的最大数量 多张图
    private var imagesList: List<MomentImage>? = null // 图片集合

    /**
     * Used for tiles whose index is a multiple of MAX_PER_ROW_COUNT. Unlike morePara it has no
     * left margin, so each row starts flush with the edge.
     */
    private var moreParaColumnFirst: LinearLayout.LayoutParams? = null // 首列图片布局参数
    private var morePara: LinearLayout.LayoutParams? = null // 多张图片布局参数
    private var rowPara: LinearLayout.LayoutParams? = null // 图片行布局参数
    private var onePicPara: LinearLayout.LayoutParams? = null // 单张图片布局参数

    /**
     * Side length in pixels of every grid tile. initSize sets it before the LayoutParams that use
     * it are built.
     */
    private var pxMoreWandH = 0 //多图的宽高（像素）
    private val screenScale = (ScreenUtils.screenWidth() + 150).toFloat() / ScreenUtils.density
    private var mOnItemClickListener: ItemClickListener? = null // 点击监听
    /**
     * Passed to each tile's DefaultListener when the tile is created, so it must be set through
     * setOnItemClickListener before setList's posted block runs.
     */
    private var relative: FrameLayout? = null
    private var loveFoot: DefaultListener.LoveFootListener? = null

    /**
     * 创建 动态多图的img 显示控件
     *
     * @param position
     * @param isMultiImage 是否多图
     * @return
     */
    private fun createMomentImgView(position: Int, isMultiImage: Boolean): MomentItemImageView {
        val image = imagesList!![position]
        val imageView = MomentItemImageView(context)
        if (isMultiImage) {
            // All multi-image tiles share these two LayoutParams objects, so changing the params
            // of one tile would resize every tile.
            imageView.layoutParams = if (position % MAX_PER_ROW_COUNT == 0) {
                moreParaColumnFirst
            } else {
                morePara
            }
        } else {
            /** 单张图片显示  */
            imageView.layoutParams = onePicPara
        }
        // The view id comes from the image object's hashCode, so images with equal hash codes give
        // views the same id.
        imageView.id = image.hashCode()
        // The callback reads mOnItemClickListener and loveFoot when an event arrives, so listeners
        // set later still fire. relative is captured at this point.
        val gd = GestureDetector(context, DefaultListener(
            imageView, relative,
            object : DefaultListener.GestureCallback {
                override fun onSingleClick(e: MotionEvent) {
                    mOnItemClickListener?.onItemClick(imageView, position)
                }

                override fun onLoveFoot() {
                    loveFoot?.onLoveFoot()
                }

                override fun onLongPress() {
                }
            }
        ))
        // The tile's touch result is whatever the detector returns. No OnClickListener is set, so
        // taps arrive only through onSingleClick.
        imageView.setOnTouchListener { _, event -> gd.onTouchEvent(event) }

        imageView.bindData(image)
        return imageView
    }

    /**
     * 初始化View
     */
    private fun initView() {
        AppLogger.logger.d(TAG, "initView ::")
        orientation = VERTICAL
        // Clears the earlier rows, so every setList call rebuilds the view from scratch.
        removeAllViews()
        /** 当初始化位置就是0时，说明父布局的width还没确定，这里添加一个空的子视图。  */
        if (MAX_WIDTH == 0) {
            addView(View(context))
            return
        }
        // A null list, which setList lets through, leaves the view empty.
        if (imagesList == null || imagesList!!.isEmpty()) {
            return
        }
        when (imagesList!!.size) {
            /* 单张图片显示 */
            1 -> {
                addView(createMomentImgView(0, false))
            }
            /* 多张图片分行显示 */
            else -> {
                val lineCount: Int = when (imagesList!!.size) {
                    2 -> {
                        /* 如果是两张图片，则显示1行2列*/
                        MAX_PER_ROW_COUNT = 2
                        1
                    }
                    /* 如果是四张图片，则分行显示 显示2行2列*/
                    4 -> {
                        MAX_PER_ROW_COUNT = 2
                        2
                    }
                    else -> {
                        MAX_PER_ROW_COUNT = 3
                        // 行数向上取整
                        val imageCount = imagesList!!.size
                        // Ceiling division: 7 images give 7 / 3 = 2 rows plus 1 for the remainder,
                        // so 3 rows. 6 images give exactly 2.
                        imageCount / MAX_PER_ROW_COUNT + if (imageCount % MAX_PER_ROW_COUNT > 0) 1 else 0
                    }
                }
                val dynamicCount = imagesList!!.size
                for (i in 0 until lineCount) {
                    val rowLayout = LinearLayout(context)
                    rowLayout.orientation = HORIZONTAL
                    rowLayout.layoutParams = rowPara
                    if (i != 0) {
                        // Top padding on every row but the first gives the same IMAGE_PADDING gap
                        // vertically as between columns.
                        rowLayout.setPadding(0, IMAGE_PADDING, 0, 0)
                    }
                    var columnCount = MAX_PER_ROW_COUNT
                    // Only the last row can be short. With 7 images the remainder is 1, so the
                    // third row holds one tile at position 6. Four images give remainder 0 and two
                    // full rows.
                    val remainder = dynamicCount % MAX_PER_ROW_COUNT
                    if (remainder > 0 && i == lineCount - 1) {
                        columnCount = remainder
                    }
                    addView(rowLayout)
                    // Positions run row by row, so each tile's index matches the list index passed
                    // to onItemClick.
                    val currentRowFirstPosition = i * MAX_PER_ROW_COUNT
                    for (j in 0 until columnCount) {
                        val position = currentRowFirstPosition + j
                        rowLayout.addView(createMomentImgView(position, true))
                    }
                }
            }
        }
    }

    /**
     * 初始化图片布局参数
     */
    private fun initImageLayoutParams() {
        var lp_width: Int
        var lp_height: Int
        if (imagesList != null && imagesList!!.isNotEmpty()) {
            // Only the first image's size shapes the single picture. A missing dimension counts as
            // 1.
            val width = imagesList?.get(0)?.width ?: 1
            val height = imagesList?.get(0)?.height ?: 1
            /** 高宽比  */
            var whScale = height.toFloat() / width
            // A zero width would divide by zero in the ratio, so the square default is used
            // instead.
            if (width == 0) {
                lp_height = SINGLE_DEFAULT_SIZE
                lp_width = SINGLE_DEFAULT_SIZE
            } else {
                /** 默认图片  */
                lp_height = if (whScale >= DEFAULT_SCALE) {
                    //图片宽度小于高度时，显示为竖版布局
                    VERTICAL_DEFAULT_HEIGHT
                } else {
                    //图片宽度大于高度时，显示为横版布局
                    HORIZONTAL_DEFAULT_HEIGHT
                }

                /*判断大小是否符合一个最小最大范围，  */
                lp_width = round(lp_height / whScale).toInt()
                // The width follows the image's ratio, with a floor of half the portrait default
                // width. With a landscape height of 586, a 1080×720 image (ratio 0.667) gets width
                // 879. A 720×1440 image (ratio 2) takes the portrait height of 766 and width 383.
                lp_width = if (lp_width < VERTICAL_DEFAULT_WIDTH / 2) VERTICAL_DEFAULT_WIDTH / 2 else lp_width
            }
            // The width is capped only when the measured width is known (positive) and smaller.
            // The height is left as it is.
            if (MAX_WIDTH in 1 until lp_width) {
                lp_width = MAX_WIDTH
            }
            AppLogger.logger.d(TAG, "initImageLayoutParams :: width = $lp_width, height = $lp_height")
        } else {
            // With no images both params wrap content. The grid params are still built from
            // pxMoreWandH.
            lp_width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp_height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        /*单张图的尺寸  */
        onePicPara = LinearLayout.LayoutParams(lp_width, lp_height)
        moreParaColumnFirst = LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH)
        morePara =
            LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH)

        /*多图的尺寸和图片之间的间隙  */
        morePara!!.setMargins(IMAGE_PADDING, 0, 0, 0)
        rowPara = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        AppLogger.logger.d(TAG, "initImageLayoutParams ::")
    }

    /**
     * 初始化尺寸
     */
    private fun initSize(imageArray: List<MomentImage>?) {
        val imgGap = IMAGE_PADDING
        // 计算每个图片的基础宽度
        val basePxWidth = (MAX_WIDTH - imgGap * 2) / 3
        when (imageArray?.size) {
            4 -> {
                // Four images get enlarged tiles: 333 × 1.3 rounds to 433, so each 2×2 row
                // measures 433 + 3 + 433 = 869 of the 1006 px.
                pxMoreWandH = round(basePxWidth * 1.3).toInt()
            }
            2 -> {
                // Two tiles keep the same two-gap allowance: (1006 - 6) / 2 = 500.
                pxMoreWandH = (MAX_WIDTH - imgGap * 2) / 2
            }
            else -> {
                pxMoreWandH = (MAX_WIDTH - imgGap * 2) / 3
            }
        }

        // These overwrite the companion defaults for every instance. With a base of 333 they give
        // single 586, portrait 766 high and 430 wide, and landscape 586 high and 781 wide.
        SINGLE_DEFAULT_SIZE = round(basePxWidth * 1.76).toInt()
        VERTICAL_DEFAULT_HEIGHT = round(basePxWidth * 2.3).toInt()
        VERTICAL_DEFAULT_WIDTH = round(VERTICAL_DEFAULT_HEIGHT / 1.78).toInt()
        HORIZONTAL_DEFAULT_HEIGHT = round(basePxWidth * 1.76).toInt()
        HORIZONTAL_DEFAULT_WIDTH = round(HORIZONTAL_DEFAULT_HEIGHT / 0.75).toInt()
        // This call must come after the size updates above, because the LayoutParams read them.
        initImageLayoutParams()
    }

    /**
     * 测量宽高
     */
    private fun measureWidth(measureSpec: Int): Int {
        // Only an EXACTLY spec yields the spec size. UNSPECIFIED returns 0, and AT_MOST returns
        // min(0, size), which is also 0.
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = min(result, specSize)
            }
        }
        AppLogger.logger.d(TAG, "measureWidth::")
        return result
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val tempMaxWidth = measureWidth(widthMeasureSpec)
        // A zero result keeps the last known width. The new width does not rebuild existing tiles;
        // it takes effect the next time setList's posted block runs.
        if (tempMaxWidth > 0 && MAX_WIDTH != tempMaxWidth) {
            MAX_WIDTH = tempMaxWidth
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        AppLogger.logger.d(TAG, "onMeasure:: width = $MAX_WIDTH")
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    inner class ImageOnClickListener(private val position: Int) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(view: View) {
            // Reports the stored position to the item listener, then passes the view to the
            // SensorsData click tracker.
            mOnItemClickListener?.onItemClick(view, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 设置图片集合
     *
     * @param lists
     */
    fun setList(lists: List<MomentImage>?) {
        // A non-null empty list is rejected and the current images stay. A null list passes
        // through, and initView then leaves the view empty.
        if (lists != null && lists.isEmpty()) {
            AppLogger.logger.e(TAG, "setList:: image list is empty")
            return
        }
        imagesList = lists
        // Posting defers the build until after a pending layout pass may have set MAX_WIDTH.
        // Without a width, initSize is skipped and initView adds only an empty placeholder.
        post {
            if (MAX_WIDTH > 0) {
                // 初始化图片尺寸
                initSize(lists)
            }
            initView()
            AppLogger.logger.d(TAG, "setList ::")
        }
    }

    /**
     * 设置点击监听
     *
     * @param onItemClickListener
     */
    fun setOnItemClickListener(
        relative: FrameLayout?, onItemClickListener: ItemClickListener?,
        loveFoot: DefaultListener.LoveFootListener?,
    ) {
        // Only relative is captured when tiles are created. The two listeners are read on each
        // event.
        mOnItemClickListener = onItemClickListener
        this.relative = relative
        this.loveFoot = loveFoot
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    companion object {
        const val DEFAULT_SCALE = 0.99
        /**
         * Shared by all instances and written by the onMeasure of whichever instance was measured
         * last.
         */
        private var MAX_WIDTH = 0 // 图片最大宽度

        private val IMAGE_PADDING = DensityUtils.dpToPx(2f) //图片之间的间距

        /**
         * 单张图片默认高度
         * 单张图片正常默认宽度
         */
        private var SINGLE_DEFAULT_SIZE = 0

        /**
         * 图片竖版布局默认宽高
         */
        private var VERTICAL_DEFAULT_WIDTH = 0
        private var VERTICAL_DEFAULT_HEIGHT = 0

        /**
         * 图片横版布局默认宽高 4/3
         */
        private var HORIZONTAL_DEFAULT_WIDTH = 0
        private var HORIZONTAL_DEFAULT_HEIGHT = 0

        /**
         * Starting sizes before any measurement. initSize replaces all of them once a width is
         * known.
         */
        init {
            SINGLE_DEFAULT_SIZE = DensityUtils.dpToPx(135f)
            VERTICAL_DEFAULT_WIDTH = DensityUtils.dpToPx(100f)
            VERTICAL_DEFAULT_HEIGHT = DensityUtils.dpToPx(178f)
            HORIZONTAL_DEFAULT_WIDTH = DensityUtils.dpToPx(180f)
            HORIZONTAL_DEFAULT_HEIGHT = DensityUtils.dpToPx(135f)
        }
    }
}
