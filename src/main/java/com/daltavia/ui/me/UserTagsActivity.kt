/*
 * Lets a user choose profile tags after registration and then sends them on to a reception screen
 * or the main screen. UserTagsViewModel loads the tags by sex and publishes them through
 * tagsLiveData. Each time that list arrives, the adapter is refilled and the submit button is
 * recomputed. Submitting calls submitSelections, and the saved result comes back through
 * resultLiveData. Both a successful save and the "跳过" skip action end in checkGoingReceptionPage,
 * which asks ReceptionChecker where to go and then finishes this activity.
 */
package com.daltavia.ui.me

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.me.adapter.ChoiceGroupAdapter
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VideoRoomListApi
import app.delegate.ActivityStateChecker
import app.tags.TagItem
import app.tags.UserTagsViewModel
import checker.ReceptionChecker
import reception.WaitReceptionPresenter
import me.daltavia.R
import viewbinding.ActivityUserTagsBinding
import zj.SensorsTracker

/**
 * 用户选择标签页面
 */
@SuppressLint("SetTextI18n")
class UserTagsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityUserTagsBinding

    private var adapter: ChoiceGroupAdapter? = null

    /**
     * Built lazily on first use with an AndroidViewModelFactory over the app context from
     * ActivityStateChecker, which must be an Application for the cast. It is scoped to this
     * activity through ViewModelProvider(this).
     */
    private val viewModel by lazy {
        val ctx = ActivityStateChecker.getAppContext()
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(ctx as Application)
        ViewModelProvider(this, factory).get(UserTagsViewModel::class.java)
    }

    private var v3ModuleConfig: V3ModuleConfig? = null

    var currentMember: CurrentMember? = null

    /**
     * Text colours for the submit button: dark when at least one tag is selected, grey otherwise.
     */
    private var colorEnable = Color.parseColor("#303030")
    private var colorDisenable = Color.parseColor("#989898")

    val receptionUtil = VideoRoomListApi(this)

    /**
     * Routing depends on the checker's bean. A new-style reception opens through the presenter.
     * Any other bean opens the matchmaker reception with its video mode. A null bean opens the
     * main screen.
     */
    private fun checkGoingReceptionPage() {
        val presenter = WaitReceptionPresenter()
        ReceptionChecker.check(presenter) { going, bean ->
            bean?.let { r ->
                if (bean.isNewReception()) {
                    // 进入新版接待页面
                    presenter.gotoReception(this, r)
                    finish()

                } else {
                    // The video mode falls back to 0 when video_room_info or its mode is null.
                    checkGoingSyriVelReceptionPage(true, r.video_room_info?.mode ?: 0)
                }
            } ?: checkGoingSyriVelReceptionPage(false)
        }
    }

    /**
     * Passes both arguments straight on to checkGoingVideoReceptionPage.
     */
    private fun checkGoingSyriVelReceptionPage(
        goingVideoReception: Boolean,
        videoMode: Int = 0
    ) {
        checkGoingVideoReceptionPage(goingVideoReception, videoMode)
    }

    /**
     * Both targets receive the video mode and page_from "register". finish() then removes this
     * page from the back stack.
     */
    private fun checkGoingVideoReceptionPage(goingVideoReception: Boolean, videoMode: Int = 0) {
        val intent = Intent()
        if (goingVideoReception) {
            intent.setClass(this, com.daltavia.ui.matchmaker.MatchMakerReceptionActivity::class.java)
        } else {
            intent.setClass(this, com.daltavia.ui.home.MainActivity::class.java)
        }
        intent.putExtra("video_room_mode", videoMode)
        intent.putExtra("page_from", "register")
        startActivity(intent)
        finish()
    }

    private fun submit() {
        viewModel.submitSelections()
    }

    /**
     * Counts are summed over all groups, with null counted as 0. For example, groups with 2/5 and
     * 1/3 selected show "完成(3/8）" and enable the button. With 0 selected, the button is disabled
     * and its click listener is removed.
     */
    private fun updateButton(list: List<TagItem>) {
        val e = list.sumOf { it.selectedCount ?: 0 }
        val m = list.sumOf { it.maxCount ?: 0 }

        if (e > 0) {
            binding.submitButton.isEnabled = true
            binding.submitButton.setTextColor(colorEnable)
            binding.submitButton.setOnClickListener {
                submit()
            }
        } else {
            binding.submitButton.isEnabled = false
            binding.submitButton.setTextColor(colorDisenable)
            binding.submitButton.setOnClickListener(null)
        }
        binding.submitButton.text = "完成($e/${m}）"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserTagsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.user_tags_status_bar))
        currentMember = com.daltavia.model.ext.ExtCurrentMember.mine(this)
        v3ModuleConfig = com.daltavia.utils.PreferenceUtils.getV3ModuleConfig(this)

        binding.titleBar.setLeftImgWithVisibility(0, View.GONE)
        binding.titleBar.setRightText("跳过")
        binding.titleBar.getRightText()?.setOnClickListener {
            SensorsTracker.trackEvent("创建交友卡跳过")
            // Disables the submit button before routing so it can't be tapped while the reception
            // check is running.
            binding.submitButton.isEnabled = false
            checkGoingReceptionPage()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        adapter = ChoiceGroupAdapter(viewModel)
        binding.recyclerView.adapter = adapter

        // Every emission replaces the whole list and redraws all rows, then refreshes the button
        // counts.
        viewModel.tagsLiveData?.observe(this, Observer {
            adapter?.setItems(it)
            adapter?.notifyDataSetChanged()

            updateButton(it)
        })

        viewModel.loadTagsBySex()

        // A true result routes onward the same way as skipping. Any other value, including null,
        // shows a save-failure toast.
        viewModel.resultLiveData?.observe(this, Observer {
            if (it == true) {
                SensorsTracker.trackEvent("创建交友卡确定")
                checkGoingReceptionPage()
            } else {
                com.obrovan.core.common.utils.ToastUtil.showToast("保存失败！")
            }
        })

        SensorsTracker.trackPageView("创建交友卡")
    }

    /**
     * Paired with trackPageStart in onResume, so each visible period of the page is timed.
     */
    override fun onPause() {
        super.onPause()
        SensorsTracker.trackPageEnd(SensorsTracker.createPageParams("创建交友卡"))
    }

    override fun onResume() {
        super.onResume()
        SensorsTracker.trackPageStart("创建交友卡")
    }
}
