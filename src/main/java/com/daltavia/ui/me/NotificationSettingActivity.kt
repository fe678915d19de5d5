/*
 * Shows the message-notification settings screen, where two server-side privacy switches (type
 * "11", matchmaking, and type "17", paid social isolation) are loaded, displayed and changed.
 * onCreate builds the view, requests the current switch states, then wires the switch listeners;
 * every change goes through setBtnStatus, whose success callback redraws the switch with
 * setReceiveMatchMakingStatus or setStopSocialitesStatus. Opening "17" first asks for confirmation
 * in a dialog whose listener calls back into the activity. The client keeps the two switches from
 * being open together, both when the user flips one and after a "17" change succeeds. onResume
 * refreshes the system notification-permission label.
 */
package com.daltavia.ui.me

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import binding.NotificationSettingBinding
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.common.utils.ToastUtil
import com.obrovan.core.uikit.component.UiKitTextHintDialog
import com.daltavia.event.EventBusManager
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.live.group.view.SwitchButton
import com.daltavia.ui.me.bean.SecretSwitchBean
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.PermissionUtils
import event.StopSocialitesEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import me.daltavia.R
import network.NetworkUtils
import storage.StorageManager
import zj.SensorsTracker
import util.StringUtils

class NotificationSettingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method runs; SwitchHintDialogListener also reads it
     * through its activity reference.
     */
    private lateinit var binding: NotificationSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Asynchronous; the layouts for both switches keep their inflated state until the response
        // arrives and the setters apply is_show and status.
        initGuardBtnStatus()
        initListener()
    }

    private fun initView() {

        // The label is replaced only when the config supplies a non-empty name; otherwise the
        // layout's own text stays.
        val config = ConfigHolder.getConfig()
        val toast = config?.pay_social_switch_toast
        val socialName = toast?.pay_social_name
        if (!TextUtils.isEmpty(socialName)) {
            val config = ConfigHolder.getConfig()
            val toast = config?.pay_social_switch_toast
            binding.tvPaySocialName.text = toast?.pay_social_name
        }

        binding.titleBar.miNaviTitle.text = "消息通知"
        binding.titleBar.miNaviLeftImg.setOnClickListener {
            finish()
        }
        binding.titleBar.root.setBackgroundColor(Color.WHITE)

        // Opens the system details page for this app so the user can change the notification
        // permission there; onResume re-reads the permission on return.
        binding.btnAppDetail.setOnClickListener {
            goAppDetail()
            SensorsTracker.EventTracker.trackClickWithPage("设置/消息通知", "接受推送通知")
        }
    }

    private fun goAppDetail() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    private fun initGuardBtnStatus() {
        ApiResultHandler.getAppealService().getGuardShowSwitch("-1")
            .enqueue(object : Callback<SecretSwitchBean> {
                override fun onFailure(call: Call<SecretSwitchBean>, t: Throwable) {
                    if (!NetworkUtils.isNetworkConnected(this@NotificationSettingActivity)) {
                        return
                    }
                    ApiResultHandler.showExceptionToast(
                        this@NotificationSettingActivity,
                        "请求失败",
                        t
                    )
                }

                override fun onResponse(
                    call: Call<SecretSwitchBean>,
                    response: Response<SecretSwitchBean>?
                ) {
                    // A response that arrives while offline is dropped, so the switches keep
                    // whatever state they already had.
                    if (!NetworkUtils.isNetworkConnected(this@NotificationSettingActivity)) {
                        return
                    }

                    val body = response?.body()
                    // Only a successful response with a body is applied; entries with any other
                    // privacy_type are skipped.
                    if (response?.isSuccessful == true && body != null) {
                        body.status_list?.forEach {
                            if (it.privacy_type == "11") { // 接收婚恋邀请功能开关
                                setReceiveMatchMakingStatus(
                                    it.status,
                                    it.switch_desc ?: "",
                                    it.`is_show`
                                )
                            }

                            if (it.privacy_type == "17") { // 收费使用社交功能开关
                                setStopSocialitesStatus(
                                    it.status,
                                    it.switch_desc ?: "",
                                    it.`is_show`
                                )
                            }
                        }
                    }
                }
            })
    }

    /**
     * Each listener turns a user flip into an update request; the switch is redrawn from the
     * request's success callback, not here.
     */
    private fun initListener() {
        binding.switchReceiveMatch?.setOnStateChangedListener(object :
            SwitchButton.OnStateChangedListener {

            override fun onOpen(v: SwitchButton?) {
                val stopSocialite = binding.switchStopSocialites
                val isOpened = stopSocialite?.isOpened == true

                // Opening matchmaking is refused while stop-socialites is open: a toast is shown
                // and the switch is reset to closed, and no request is sent.
                if (isOpened) {
                    ToastUtil.showToast(R.string.close_other_social, 1)
                    binding.switchReceiveMatch?.isOpened = false
                } else {
                    // The status sent is the opposite of what the switch currently reports; see
                    // nextSwitchButtonStatus.
                    setBtnStatus("11", nextSwitchButtonStatus(binding.switchReceiveMatch))
                    SensorsTracker.EventTracker.trackClick("接受红娘牵线_开")
                }
            }

            override fun onClose(v: SwitchButton?) {
                setBtnStatus("11", nextSwitchButtonStatus(binding.switchReceiveMatch))
                SensorsTracker.EventTracker.trackClick("接受红娘牵线_关")
            }
        })


        binding.switchStopSocialites?.setOnStateChangedListener(object :
            SwitchButton.OnStateChangedListener {
            override fun onOpen(v: SwitchButton?) {
                // Opening stop-socialites sends nothing by itself; the request is made only if the
                // user confirms the dialog.
                showSwitchHintDialog(
                    "17",
                    getString(R.string.stop_social_hint_title),
                    getString(R.string.stop_social_hint_content),
                    getString(R.string.stop_social_hint_positive),
                    getString(R.string.stop_social_hint_close),
                )
                SensorsTracker.EventTracker.trackClick("隔绝社交达人_开")
            }

            override fun onClose(v: SwitchButton?) {
                setBtnStatus("17", nextSwitchButtonStatus(binding.switchStopSocialites))
                SensorsTracker.EventTracker.trackClick("隔绝社交达人_关")
            }
        })
    }

    /**
     * Maps the switch's current state to the state to request: open gives "0", closed or null
     * gives "1". Since "1" means open in the setters, a closed switch asks to be opened.
     */
    fun nextSwitchButtonStatus(switchBt: SwitchButton?) = when (switchBt?.isOpened) {
        true -> "0"
        else -> "1"
    }

    /**
     * @param type
     * "17": 收费使用社交功能、"11":婚恋牵线
     */
    fun setBtnStatus(type: String?, status: String?) {
        // Sends the new status for one switch and, on success, redraws it; for "17" it may also
        // send a follow-up "11" request.
        ApiResultHandler.getAppealService().setGuardShowSwitch(type, status)
            .enqueue(object : Callback<ApiResult> {
                override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                    // Failures while offline are dropped silently; other failures show an
                    // exception toast.
                    if (!NetworkUtils.isNetworkConnected(this@NotificationSettingActivity)) {
                        return
                    }
                    ApiResultHandler.showExceptionToast(
                        this@NotificationSettingActivity,
                        "请求失败",
                        t
                    )
                }

                override fun onResponse(
                    call: Call<ApiResult>,
                    response: Response<ApiResult>?
                ) {
                    if (!NetworkUtils.isNetworkConnected(this@NotificationSettingActivity)) {
                        return
                    }

                    // An unsuccessful HTTP response goes to handleResponse. A successful one whose
                    // result is not "success" changes nothing.
                    if (response?.isSuccessful == true) {
                        val body = response.body()
                        if (body?.result == "success") {
                            when (type) {
                                "11" -> setReceiveMatchMakingStatus(status, "", true)
                                "17" -> {
                                    // The empty description leaves the server-provided text in
                                    // place, because the setters only overwrite it when it is
                                    // non-empty.
                                    setStopSocialitesStatus(status, "", true)
                                    // Status "0" shows the configured open_toast and any other
                                    // status shows close_toast; nothing is shown if the chosen
                                    // text is empty.
                                    val toastText = if (status == "0") {
                                        ConfigHolder.getConfig()?.pay_social_switch_toast?.open_toast
                                    } else {
                                        ConfigHolder.getConfig()?.pay_social_switch_toast?.close_toast
                                    }

                                    if (!TextUtils.isEmpty(toastText)) {
                                        ToastUtil.showToast(toastText, 1)
                                    }

                                    // Stores true for status "1". The posted event carries true
                                    // for status "0", so other screens can react to the change.
                                    StorageManager.getPrimaryStore().putBoolean("stop_socialites", status == "1")
                                    EventBusManager.getEventBus().post(StopSocialitesEvent(status == "0"))

                                    // Keeps the switches exclusive. For example, if "17" is set to
                                    // "0" while matchmaking is closed, "11" is requested as "1".
                                    // If "17" is set to "1" while matchmaking is open, "11" is
                                    // requested as "0". Each follow-up triggers only an "11"
                                    // callback, so the chain stops there.
                                    if (status == "0") {
                                        if (!binding.switchReceiveMatch.isOpened) {
                                            setBtnStatus("11", "1")
                                            return
                                        }
                                    }

                                    if (status != "0") {
                                        if (binding.switchReceiveMatch.isOpened) {
                                            setBtnStatus("11", "0")
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        ApiResultHandler.handleResponse(
                            this@NotificationSettingActivity,
                            response
                        )
                    }
                }
            })
    }

    /**
     * Applies a server state to the matchmaking row: it is hidden when showSwitch is false,
     * otherwise shown as open exactly when status is "1".
     */
    private fun setReceiveMatchMakingStatus(
        status: String?,
        switchDesc: String,
        showSwitch: Boolean
    ) {
        if (showSwitch) {
            binding.layoutReceiveMatch?.visibility = View.VISIBLE
            binding.switchReceiveMatch?.isOpened = status == "1"
            // The description is only overwritten when non-empty, so the empty strings passed
            // after an update keep the earlier text.
            if (!StringUtils.isEmpty(switchDesc)) {
                binding.tvReceiveMatchDesc?.text =
                    switchDesc.replace("知遇", AppContextHolder.getAppName())
            }
        } else {
            binding.layoutReceiveMatch?.visibility = View.GONE
        }
    }

    private fun setStopSocialitesStatus(
        status: String?,
        switchDesc: String?,
        showSwitch: Boolean
    ) {
        // Same rules as setReceiveMatchMakingStatus, applied to the stop-socialites row.
        if (showSwitch) {
            binding.layoutStopSocialites?.visibility = View.VISIBLE
            binding.switchStopSocialites?.isOpened = status == "1"
            if (!StringUtils.isEmpty(switchDesc)) {
                binding.tvStopSocialitesDesc?.text = switchDesc
            }
        } else {
            binding.layoutStopSocialites?.visibility = View.GONE
        }
    }


    /**
     * Null texts fall back to an empty title and content and to default button labels. The confirm
     * action is delegated to SwitchHintDialogListener.
     */
    private fun showSwitchHintDialog(
        type: String?,
        title: String? = null,
        content: String? = null,
        positive: String? = null,
        negative: String? = null
    ) {
        // While offline no dialog appears and no request is made.
        if (!NetworkUtils.isNetworkConnected(this@NotificationSettingActivity)) {
            return
        }

        val dialog =
            UiKitTextHintDialog(this@NotificationSettingActivity)
                .setTitleText(title ?: "")
                .setContentText(content ?: "")
                .setPositiveText(positive ?: "确定")
                .setNegativeText(negative ?: "取消")
                .setOnClickListener(
                    SwitchHintDialogListener(
                        type,
                        this@NotificationSettingActivity
                    )
                )
        dialog.show()
        dialog.positiveButton?.setTextColor(Color.parseColor("#303030"))
    }

    /**
     * Holds the activity so it can read its binding and call nextSwitchButtonStatus and
     * setBtnStatus.
     */
    class SwitchHintDialogListener(
        private val type: String?,
        private val activity: NotificationSettingActivity
    ) :
        UiKitTextHintDialog.OnDialogActionListener {
        override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {
            activity.binding.switchStopSocialites.isOpened =
                activity.binding.switchStopSocialites.isOpened
        }

        override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
            // Types other than "17" always request "1". For "17" the status is computed from the
            // switch as it stands when the user confirms.
            var status = "1"
            if (type == "17") { // 区分不同的开关按钮
                status = activity.nextSwitchButtonStatus(activity.binding.switchStopSocialites)
            }
            activity.setBtnStatus(type, status)
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume so the label reflects changes the user made in system settings.
        binding.tvNotificationStatus.text =
            if (PermissionUtils.isNotificationEnabled(this)) "已开启" else "未开启"

        // Starts page tracking; onPause ends it for the same page name.
        SensorsTracker.EventTracker.trackPageStart("设置/消息通知")
        SensorsTracker.EventTracker.trackPageView("设置/消息通知")
    }

    override fun onPause() {
        super.onPause()
        SensorsTracker.EventTracker.trackPageEnd(SensorsTracker.EventTracker.createPageParams("设置/消息通知"))
    }
}
