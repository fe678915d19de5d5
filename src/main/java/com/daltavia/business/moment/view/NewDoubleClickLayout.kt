/*
 * Reports single and double taps anywhere inside its children without taking touches away from
 * them. Every event that passes through onInterceptTouchEvent is fed to one GestureDetector. Its
 * listener forwards double taps and confirmed single taps to the DoubleClickListener set with
 * setOnClickListener.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import moment.AppLogger

class NewDoubleClickLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG: String =  NewDoubleClickLayout::class.java.simpleName // 获取类名

    private var mOnClickListener: DoubleClickListener? = null

    /**
     * 1.接口 GestureDetector.OnGestureListener 识别基本触摸事件（例如 onDown()、onFling() 和 onLongPress()）
     * 2.接口 GestureDetector.OnDoubleTapListener 识别双击和相关事件（例如 onDoubleTap()、onDoubleTapEvent()。）
     * 3.接口 GestureDetector.OnContextClickListener 处理上下文点击
     * 4.SimpleOnGestureListener 实现了多种触摸事件
     */
    private var mGestureDetector: GestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // 双击回调
            override fun onDoubleTap(e: MotionEvent): Boolean {
                AppLogger.logger.i(TAG, "onDoubleTap:: ")
                mOnClickListener?.onDoubleClick(e)
                // Super returns false here. The detector's result is ignored anyway, because
                // interception always answers false.
                return super.onDoubleTap(e)
            }

            // 单击回调
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap never also reports a single tap.
                AppLogger.logger.i(TAG, "onSingleTapConfirmed:: ")
                mOnClickListener?.onSingleTap()
                return super.onSingleTapConfirmed(e)
            }
        }
    )

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Watching here rather than in onTouchEvent also sees events headed for children.
        // Returning false means the children still receive them.
        mGestureDetector.onTouchEvent(event) //处理触摸事件

        AppLogger.logger.i(TAG, "onInterceptTouchEvent:: ")
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reached when no child took the gesture; the down was already fed during interception.
        if (event.actionMasked != MotionEvent.ACTION_DOWN) {
            mGestureDetector.onTouchEvent(event)
        }
        super.onTouchEvent(event)
        return true
    }

    fun setOnClickListener(onClickListener: DoubleClickListener) {
        mOnClickListener = onClickListener
    }

    interface DoubleClickListener {
        fun onDoubleClick(e: MotionEvent)


        fun onSingleTap()
    }

}
