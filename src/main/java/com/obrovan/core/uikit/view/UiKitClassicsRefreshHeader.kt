/*
 * Provides a pull-to-refresh header that inflates RefreshHeaderBinding and reacts to the RefreshHeader
 * state callbacks driven by the refresh container. Each onStateChanged call first hides the hint
 * text and then acts on the new state. It plays the loading SVGA on PullDownToRefresh, shows a
 * release hint on ReleaseToRefresh, plays the finish SVGA on RefreshFinish and stops on None.
 * After updating the view it forwards the old and new states to an optional callback set through
 * setStateCallBack. setResources can replace the asset names before the next transition.
 */
package com.obrovan.core.uikit.view

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import databinding.RefreshHeaderBinding
import app.refresh.RefreshLogs

class UiKitClassicsRefreshHeader : LinearLayout, RefreshHeader {
    private var finishResource: String? = "refresh_finish.svga"
    private var loadingResource: String? = "refresh_header.svga"


    /**
     * Receives (oldState, newState) after the header has updated its own views, so a listener sees
     * the hint and the animation already switched.
     */
    private var stateCallBack: ((RefreshState, RefreshState) -> Unit)? = null
    private var headerView: View? = null
    private var headerText: TextView? = null
    private var svgaImageView: UiKitSVGAImageView? = null
    private var binding: RefreshHeaderBinding? = null

    fun setStateCallBack(cb: ((RefreshState, RefreshState) -> Unit)?) {
        this.stateCallBack = cb
    }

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
     * Inflates with attachToRoot false and then adds the root itself with MATCH_PARENT on both
     * axes, so the inflated layout fills this LinearLayout. The animation view and the hint text
     * are then taken from the binding.
     */
    private fun init(context: Context) {
        gravity = Gravity.CENTER
        binding = RefreshHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        headerView = binding?.root
        svgaImageView = binding?.svgaImageView
        headerText = binding?.headerText

        addView(headerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    }

    /**
     * Stops any running effect first, so the finish asset replaces the loading one instead of
     * starting on top of it.
     */
    private fun startAnim(assestName: String) {
        stopAnim()

        svgaImageView?.setmLoops(0)
        svgaImageView?.showEffect(assestName, StartAnimCallback())

    }

    private fun stopAnim() {
        svgaImageView?.stopEffect()
    }

    /**
     * Only logs the outcome. A failed asset load leaves the header without animation but does not
     * affect its state handling.
     */
    class StartAnimCallback : UiKitSVGAImageView.SvgaEffectListener {
        override fun onSuccess(view: UiKitSVGAImageView) {
            RefreshLogs.refreshLogger.i(TAG, " startAnim  ::  onSuccess ")
        }

        override fun onError(error: String?) {
            RefreshLogs.refreshLogger.i(TAG, " startAnim ::   onError ")
        }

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


    /**
     * Logs and returns 1000 to the container, where the footer returns 0. How the container uses
     * this number is not decided here.
     */
    override fun onFinish(
            refreshLayout: RefreshLayout,
            success: Boolean
    ): Int {
        RefreshLogs.refreshLogger.i(TAG, "  onFinish ")

        return 1000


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
        // The hint is hidden on every transition, so it appears only while the state is
        // ReleaseToRefresh. For example, PullDownToRefresh to ReleaseToRefresh shows it, and the
        // next change to RefreshFinish hides it again.
        headerText?.visibility = View.GONE
        when (newState) {
            RefreshState.None -> {
                stopAnim()

            }
            RefreshState.PullDownToRefresh -> {
                if (!loadingResource.isNullOrEmpty()) {
                    startAnim(loadingResource ?: "refresh_header.svga")
                }
            }
            RefreshState.ReleaseToRefresh -> {
                headerText?.visibility = View.VISIBLE
                headerText?.text = "松开立即刷新"
            }
            // The finish animation goes through startAnim, which first stops the loading effect
            // that PullDownToRefresh began.
            RefreshState.RefreshFinish -> {
                if (!finishResource.isNullOrEmpty()) {
                    startAnim(finishResource ?: "refresh_finish.svga")
                }
            }

            else -> {

            }
        }

        // Invoked for every state, including those the when ignores, and always after the view
        // changes above.
        stateCallBack?.invoke(oldState, newState)

        RefreshLogs.refreshLogger.i(
                TAG,
                " onStateChanged  ::  newState =  $newState "
        )

    }


    //======sdk其他功能和刷新=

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
        RefreshLogs.refreshLogger.i(TAG, "  onStartAnimator ")
    }

    /**
     * Null or empty names turn off the matching animation, because the isNullOrEmpty checks in
     * onStateChanged skip startAnim for them.
     */
    fun setResources(loadingRes: String?, finishRes: String?) {
        loadingResource = loadingRes
        finishResource = finishRes
    }

    companion object {
        val TAG = UiKitClassicsRefreshHeader::class.java.simpleName
    }

}
