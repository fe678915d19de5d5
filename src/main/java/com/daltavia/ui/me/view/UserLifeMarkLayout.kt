/*
 * Shows the current member's moments section: an embedded MediaListLayout, a content area and a
 * publish button, with the last two visible only while the list is hidden. Every constructor goes
 * through initView, which inflates the binding into this layout before wiring the listeners, so
 * the binding is ready before any other method uses it. Tapping the layout opens the member's
 * moments page, the publish button opens the composer, and refreshMomentList makes the list
 * reload.
 */
package com.daltavia.ui.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import toast.ToastUtil
import app.route.JumpUtils
import com.daltavia.model.ext.ExtCurrentMember
import databinding.LayoutUserLifeMarkBinding
import util.StringUtils
import me.daltavia.R
import zj.SensorsTracker

/**
 * 生活标签
 */
class UserLifeMarkLayout : ConstraintLayout, DefaultLifecycleObserver {
    /**
     * 布局
     */
    private lateinit var binding: LayoutUserLifeMarkBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * A null, empty or "0" uid counts as no member, so a toast is shown instead of navigating. The
     * click is tracked in both cases.
     */
    private fun gotoActivity() {

        var uid = ExtCurrentMember.uid()
        if (StringUtils.isEmpty(uid) || uid == "0") {
            ToastUtil.show(R.string.toast_member_id_empty)
        } else {
            JumpUtils.openMemberMoment(context, uid, "我的个人动态页")
        }
        // SA 点击我的动态
        SensorsTracker.trackClick("我的", "我的动态")
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        binding.apply {
            // The list's callbacks drive setContentView, so the other views follow the list's
            // visibility.
            mediaListLayout.setLoadListener(object : MediaListLayout.LoadListener {
                override fun onListShown() {
                    setContentView(true)
                }

                override fun onListHidden() {
                    setContentView(false)
                }
            })
            btPublish.setOnClickListener { v ->
                JumpUtils.openMomentPublish(context)
                // SA 点击发动态
                SensorsTracker.trackClick("我的", "发动态")
            }
            // The listener sits on the whole layout, so taps that no child consumes open the
            // moments page.
            this@UserLifeMarkLayout.setOnClickListener { v -> gotoActivity() }
        }
    }

    /**
     * 初始化布局
     */
    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        binding = LayoutUserLifeMarkBinding.inflate(LayoutInflater.from(context), this, true)

        initData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * 设置当前页面显示
     */
    private fun setContentView(isListShow: Boolean) {
        // A shown list hides contentLayout and btPublish, and a hidden list shows them, so only
        // one of the two states is on screen.
        if (isListShow) {
            binding.contentLayout.visibility = View.GONE
            binding.btPublish.visibility = View.GONE
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.btPublish.visibility = View.VISIBLE
        }
    }

    /**
     * Each lifecycle callback only calls the default implementation.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Reloads the embedded list, whose onListShown and onListHidden callbacks then update the
     * surrounding views.
     */
    fun refreshMomentList() {
        binding.mediaListLayout.initData()
    }
}
