/*
 * Loads and changes the user's privacy switches through the appeal service and mirrors them onto a
 * MeStatusView. fetchSwitchStatus reads every switch in one request and routes each entry to a
 * view setter by its privacy_type code. setBtnStatus writes one switch and updates the view only
 * after the server answers "success". Both use the nullable secretView and context passed to the
 * constructor, and the presenter keeps no switch state of its own.
 */
package app.mine.presenter

import android.content.Context

import app.api.ApiResultHandler

import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.SecretSwitchBean
import com.daltavia.utils.LogUtils2

import util.ContextUtils

import me.status.MeStatusView

import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

import storage.StorageManager

/**
 * Both fields are nullable vars, and every view call uses ?., so a null secretView turns the
 * updates into no-ops while the requests still run.
 */
class SecretPresenter(
    private var secretView: MeStatusView?,
    private var context: Context?
) {

    /**
     * Only delegates to fetchSwitchStatus, so calling it again simply re-requests all switches.
     */
    fun initStatus() {
        fetchSwitchStatus()
    }

    fun fetchSwitchStatus() {
        // The argument "-1" is fixed and not taken from any field, so every call makes the same
        // request.
        val call = ApiResultHandler.getAppealService().getGuardShowSwitch("-1")
        call.enqueue(object : Callback<SecretSwitchBean> {
            override fun onResponse(
                call: Call<SecretSwitchBean>?,
                response: Response<SecretSwitchBean>?
            ) {
                // Returns before any view update when ContextUtils.isValid rejects the context, so
                // a response that arrives after the context fails that check is dropped.
                if (!ContextUtils.isValid(context)) return
                if (response != null && response.isSuccessful) {
                    response.body().let {

                        // Entries are applied in list order. A null body or null status_list skips
                        // the loop, codes without a branch fall to else and are ignored, and a
                        // repeated privacy_type calls its setter again after the earlier entry.
                        it?.status_list?.forEach { status ->

                            when (status.privacy_type) {
                                "1" -> {
                                    secretView?.setGravitationBtnStatus(status.status)
                                    LogUtils2.i(TAG, "initGuardBtnStatus :: onResponse :: data.status_list :: gravitation")
                                }
                                "2" -> {
                                    secretView?.setGuardBtnStatus(status.status)
                                    LogUtils2.i(TAG, "initGuardBtnStatus :: onResponse :: data.status_list :: guard")
                                }
                                "3" -> {
                                    secretView?.setWreathBtnStatus(status.status)

                                    LogUtils2.i(TAG, "initGuardBtnStatus :: onResponse :: data.status_list :: wreath")
                                }
                                "4" -> {
                                    // The fetch passes false as the second argument, while
                                    // setBtnStatus calls the one-argument form.
                                    secretView?.toggleRecommendationSwitch(status.status, false)
                                }
                                "9" -> {
                                    // A missing is_reached_threshold is read as false here,
                                    // whereas setBtnStatus passes true for code "9".
                                    secretView?.toggleIgnoreDisturbSwitch(status.status, status.is_reached_threshold ?: false)
                                }
                                "10" -> {
                                    // A null switch_desc becomes an empty string, and is_show is
                                    // forwarded as received.
                                    secretView?.setReceiveMessageStatus(status.status,status.switch_desc ?: "",status.is_show)
                                }
                                "5" -> {
                                    secretView?.setSyriVelHonorRankStatus(status.status)
                                }
                                "6" -> {
                                    secretView?.setSyriVelWreathStatus(status.status)
                                }
                                "7" -> {
                                    secretView?.setSyriVelSingerWreathStatus(status.status)
                                }
                                "8" -> {
                                    secretView?.setSyriVelSingerNobleStatus(status.status)
                                }
                                "15" -> {
                                    // For codes "15" and "16" the fetch forwards is_show, whereas
                                    // setBtnStatus passes true.
                                    secretView?.setFamilyRoomStatus(status.status,status.is_show)
                                }
                                "16" -> {
                                    secretView?.setLiveRoomStatus(status.status,status.is_show)
                                }
                                else -> {}
                            }
                        }
                    }

                }
            }

            // A failed request shows a "请求失败" toast with the throwable, but only while the context
            // still passes isValid; the view is left unchanged.
            override fun onFailure(call: Call<SecretSwitchBean>?, t: Throwable?) {
                if (!ContextUtils.isValid(context)) return
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        })

    }

    /**
     * Sends one switch change and applies status to the view only when the server's result is
     * "success". For example, ("8", "1") updates the noble setter and stores true under
     * pref_key_show_noble_vip.
     */
    fun setBtnStatus(privacy_type: String, status: String) {
        LogUtils2.i(TAG, "setBtnStatus ,privacy_type = $privacy_type , status = $status")
        val call = ApiResultHandler.getAppealService().setGuardShowSwitch(privacy_type, status)
        call.enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>?, response: Response<ApiResult>?) {
                if (response != null && response.isSuccessful) {
                    response.body().let {
                        // Any other result, including a null body, goes to the else branch below.
                        if (it?.result == "success") {
                            // Code "11" appears only in this method; fetchSwitchStatus has no
                            // branch for it, so its view state is set only after a change.
                            if (privacy_type == "2") {
                                secretView?.setGuardBtnStatus(status)

                            } else if (privacy_type == "1") {
                                secretView?.setGravitationBtnStatus(status)

                            } else if (privacy_type == "3") {
                                secretView?.setWreathBtnStatus(status)

                            }else if (privacy_type == "4"){
                                secretView?.toggleRecommendationSwitch(status)
                            }else if (privacy_type == "5"){
                                secretView?.setSyriVelHonorRankStatus(status)
                            }else if (privacy_type == "6"){
                                secretView?.setSyriVelWreathStatus(status)
                            }else if (privacy_type == "7"){
                                secretView?.setSyriVelSingerWreathStatus(status)
                            }else if (privacy_type == "8"){
                                secretView?.setSyriVelSingerNobleStatus(status)
                                // The stored flag follows status: "1" stores true, and any other
                                // value, such as "0", stores false.
                                if (status == "1") {
                                    StorageManager.getPrimaryStore().put("pref_key_show_noble_vip", true)
                                } else {
                                    StorageManager.getPrimaryStore().put("pref_key_show_noble_vip", false)
                                }
                            }else if (privacy_type == "9"){
                                secretView?.toggleIgnoreDisturbSwitch(status,true)
                            }else if (privacy_type == "10"){

                                secretView?.setReceiveMessageStatus(status)
                            }else if (privacy_type == "11"){
                                secretView?.setPrivacySwitchStatus(status)
                            }else if (privacy_type == "15"){
                                secretView?.setFamilyRoomStatus(status,true)
                            }else if (privacy_type == "16"){
                                secretView?.setLiveRoomStatus(status,true)
                            }

                        } else {
                            // Only code "8" is rolled back on rejection: its view is reset to "0"
                            // and the server's error is toasted. Other codes keep whatever the
                            // view showed before.
                            if (privacy_type == "8") {
                                secretView?.setSyriVelSingerNobleStatus("0")
                                ToastUtil.showSingleToast(it?.error)
                            }
                        }
                    }

                    // This log runs whatever the result is, as long as the response is non-null
                    // and se() returns true.
                    LogUtils2.i(TAG, "setBtnStatus :: onResponse :: isSuccessful ,result = ${response.body()?.result}")
                } else {
                    LogUtils2.i(TAG, "setBtnStatus :: onResponse :: not isSuccessful")
                }
            }

            // Same failure handling as in fetchSwitchStatus; the view is not reverted.
            override fun onFailure(call: Call<ApiResult>?, t: Throwable?) {
                if (!ContextUtils.isValid(context)) return
                ApiResultHandler.showExceptionToast(context, "请求失败", t)
            }
        })
    }

    /**
     * TAG prefixes every log line written by both requests.
     */
    companion object {
        private const val TAG = "SecretPresenter"
    }
}
