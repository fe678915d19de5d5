/*
 * Provides a load-more footer that plays an SVGA animation while the user pulls up, and implements
 * the RefreshFooter callbacks that the refresh container drives. The container calls onStateChanged as the
 * gesture moves between RefreshState states. PullUpToLoad starts the loading animation and None stops it,
 * while the other callbacks leave the view unchanged. setResources swaps the asset names that
 * later transitions read, and every state change is logged through RefreshManager.logger.
 */
package com.obrovan.core.uikit.view

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.refresh.RefreshManager
import density.DensityUtils

class UiKitClassicsRefreshFooter : LinearLayout, RefreshFooter {

    /**
     * Asset names are fields so that setResources can replace them. A null or empty
     * loadingResource makes PullUpToLoad skip the animation.
     */
    private var finishResource: String? = "refresh_finish.svga"
    private var loadingResource: String? = "refresh_footer.svga"
    private var headerText: TextView? = null
    private var svgaImageView: UiKitSVGAImageView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Centres its children and adds a 30dp by 30dp animation view. DensityUtils converts dp to
     * pixels, so the size stays the same across screen densities.
     */
    private fun init(context: Context) {

        gravity = Gravity.CENTER

        this.svgaImageView = UiKitSVGAImageView(context)

        val layoutParams =
            LayoutParams(
                DensityUtils.dpToPx(30f),
                DensityUtils.dpToPx(30f)
            )
        // the converted margin is computed but not applied
        DensityUtils.dpToPx(5f)
        layoutParams.gravity = Gravity.CENTER
        this.headerText = TextView(context)
        this.headerText?.text = "刷新"

        addView(svgaImageView, layoutParams)

    }

    /**
     * Sets the loop count and hands the asset name to showEffect. StartAnimCallback only logs the
     * outcome, so a failed load shows up only in the log.
     */
    private fun startAnim(assestName: String) {

        this.svgaImageView?.setmLoops(0)

        this.svgaImageView?.showEffect(assestName, StartAnimCallback())

    }

    private fun stopAnim() {
        svgaImageView?.stopEffect()
    }

    /**
     * It is nested rather than inner, so it holds no reference to the footer and logs with the
     * companion TAG.
     */
    class StartAnimCallback : UiKitSVGAImageView.SvgaEffectListener {
        override fun onSuccess(view: UiKitSVGAImageView) {
            RefreshManager.logger.i(TAG, " startAnim  ::  onSuccess ")
        }

        override fun onError(error: String?) {
            RefreshManager.logger.i(TAG, " startAnim ::   onError ")
        }

    }

    /**
     * Always reports false and keeps no no-more-data state, so the footer looks the same whether
     * or not more data exists.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {


        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getView(): View {
        return this
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onFinish(
        refreshLayout: RefreshLayout,
        success: Boolean
    ): Int {
        return 0
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {

    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only None and PullUpToLoad change the view, and any other state falls through to the
        // log. For example, pulling up enters PullUpToLoad and starts refresh_footer.svga, and a
        // return to None stops it.
        when (newState) {
            RefreshState.None -> {
                stopAnim()

            }
            RefreshState.PullUpToLoad -> {
                if (!loadingResource.isNullOrEmpty()) {
                    startAnim(loadingResource ?: "refresh_footer.svga")
                }
            }

            else -> {

            }
        }

        RefreshManager.logger.i(
            TAG,
            " onStateChanged  ::  newState =  $newState "
        )

    }


    //======sdk其他功能和刷新==================================================================================================

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {

    }

    /**
     * Takes effect at the next PullUpToLoad transition. An animation that is already playing keeps
     * its current asset.
     */
    fun setResources(loadingRes: String?, finishRes: String?) {
        loadingResource = loadingRes
        finishResource = finishRes
    }

    companion object {
        /**
         * The class simple name is shared by the footer and its callback as the log tag.
         */
        val TAG = UiKitClassicsRefreshFooter::class.java.simpleName
    }
}
