/*
 * Shows the current member's verification status. On resume, and whenever a video-verification
 * update event arrives, it fetches the member's profile and saves it. It then fills whichever
 * verification layout the flavor config selects. After a successful fetch it also requests reward
 * icons and hands them to that same layout. A member whose zhima_auth is PASS also triggers an
 * event that refreshes the group-creation check.
 */
package com.daltavia.ui.me

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import app.api.ApiService
import auth.AuthStatus
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.group.event.EventRefreshCheckCreateGroupCondition
import com.daltavia.ui.me.bean.MineIcon
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventVideoAuthUpdate
import com.daltavia.ui.me.view.MemberRewardView
import com.daltavia.utils.VestAppUtils
import databinding.AuthCenterBinding
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logger.Logger2
import me.daltavia.R
import app.network3.NetworkManager
import org.greenrobot.eventbus.ThreadMode
import member.MemberInfoRepository
import zj.SensorsTracker
import utils.MapUtils

/**
 * @Description 认证中心
 */
class AuthCenterActivity : AppCompatActivity() {

    private lateinit var binding: AuthCenterBinding

    /**
     * 认证中心 init
     */
    private var iAuthLayout: MemberRewardView? = null
    /**
     * Chosen again on every call. A uiStyle of 1 or more, with null counting as 0, shows
     * styledAuthLayout with per-app backgrounds. Any other value shows defaultAuthLayout. For
     * example, uiStyle 2 in an app matching none of the checks keeps the styled layout with its
     * background unchanged. Neither branch ever hides the other layout.
     */
    private fun getAuthLayout(): MemberRewardView? {
        return if ((VestAppUtils.instance.flavorConfig?.auth?.uiStyle
                ?: 0) >= 1
        ) {
            // The app checks below run after this one, so any background they set replaces this
            // white.
            if (VestAppUtils.instance.flavorConfig?.auth?.uiStyle == 1) {
                binding.backgroundView?.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            if (VestAppUtils.instance.isYuanhuaApp()) {
                binding.backgroundView?.setBackgroundColor(Color.parseColor("#FFF3F3"))
            }
            if (VestAppUtils.instance.isYouyuApp()) {
                binding.backgroundView?.setBackgroundResource(R.drawable.auth_center_bg)
            }
            if (VestAppUtils.instance.isShujianApp()) {
                binding.backgroundView?.setBackgroundColor(Color.parseColor("#F7F5FF"))
                // Only this app also clears the title bar's background.
                binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
            }
            binding.styledAuthLayout?.visibility = View.VISIBLE
            binding.styledAuthLayout
        } else {
            binding.defaultAuthLayout?.visibility = View.VISIBLE
            binding.defaultAuthLayout
        }
    }

    private val TAG = AuthCenterActivity::class.java.simpleName

    /**
     * 获取奖励认证 icon
     */
    private fun getMineIcon(isAuth: Boolean) {
        NetworkManager.instance.createService(ApiService::class.java)
            .getMineIcons()
            .enqueue(object : Callback<ResponseWrapper<MineIcon>> {
                // Failures are ignored, so no reward icon is set on this path.
                override fun onFailure(call: Call<ResponseWrapper<MineIcon>>, t: Throwable) {}

                override fun onResponse(
                    call: Call<ResponseWrapper<MineIcon>>,
                    response: Response<ResponseWrapper<MineIcon>>
                ) {
                    val body = response.body()
                    val data = body?.data
                    Logger2.d(TAG, "mineIcon = $data")
                    // A missing body or data still reaches setRewardIcon as a null icon together
                    // with the auth flag.
                    getAuthLayout()?.setRewardIcon(data?.zhima_icon, isAuth)
                }
            })
    }

    /**
     *  获取个人资料
     */
    private fun getMyInfo() {
        MemberInfoRepository.fetchMyInfo(this, object : MemberInfoRepository.RequestCallback {
            override fun onFailure(call: Call<V2Member>?, t: Throwable?) {
                Logger2.i(TAG, "getMyInfos :: UserInfoCallBack -> onFailure ::")
                ApiResultHandler.showExceptionToast(this@AuthCenterActivity, "请求失败", t)
            }

            override fun onResponse(call: Call<V2Member>?, response: Response<V2Member>?) {
                Logger2.i(TAG, "getMyInfos :: UserInfoCallBack -> onResponse ::")
                if (response?.isSuccessful() == true) {
                    val body = response.body()
                    Logger2.i(TAG, "getMyInfos :: UserInfoCallBack -> onResponse ::\nbody = $body")

                    // 保存个人资料
                    ExtCurrentMember.save(this@AuthCenterActivity, body)

                    // 设置当前界面内容
                    getAuthLayout()?.setView(body)

                    // 用户进过认证则可允许创建群组
                    if (body?.zhima_auth == AuthStatus.PASS) {
                        EventBusManager.post(EventRefreshCheckCreateGroupCondition(true))
                    }

                    // The icon request starts only after a successful profile response, so its
                    // auth flag comes from the profile that was just saved.
                    getMineIcon(body?.zhima_auth == AuthStatus.PASS)
                } else {
                    // A failed response goes to requestWithoutRoom with this path and the default
                    // params. A null response is skipped without any message.
                    if (response != null) {
                        ApiResultHandler.requestWithoutRoom(
                            this@AuthCenterActivity,
                            response,
                            "/v3/members/mine",
                            MapUtils.defaultParams()
                        )
                    }
                }
            }
        })
    }

    private var mHandler: Handler? = null
    /**
     * mHandler marks the first call. While it is null, the profile is fetched at once and the
     * handler is created. Every later call schedules a fetch 2000 ms ahead. For example, the first
     * resume fetches immediately, and a video-verification event that arrives afterward fetches
     * two seconds later.
     */
    private fun getNetData() {
        if (mHandler == null) {
            getMyInfo()
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread for both callers.
            mHandler = Handler()
        } else {
            mHandler?.postDelayed({ getMyInfo() }, 2000)
        }
    }

    private fun initView() {
        // Each setter returns the title bar, so the chain ends at its leftImg view, and tapping
        // that view closes the screen.
        binding.titleBar
            .setLeftImg(0)
            .setMiddleTitle("认证中心")
            .leftImg
            .setOnClickListener {
                finish()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AuthCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This registration lets onVideoAuthUpdate receive events. It is undone in onDestroy.
        EventBusManager.register(this)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // Drops any queued delayed fetch so it cannot run after the screen is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Uses the same page name as the enter and resume calls made in onResume.
        SensorsTracker.trackPageLeave(SensorsTracker.pageDuration("认证中心"))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen always refreshes the profile.
        getNetData()

        // 神策埋点
        SensorsTracker.onPageEnter("认证中心")
        SensorsTracker.onPageResume("认证中心")
    }

    /**
     * 刷新视频认证
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoAuthUpdate(msgEventEvent: EventVideoAuthUpdate) {
        getNetData()
    }
}
