/*
 * Schedules and shows the friend-bind invitation dialog for a room. startCountdown builds a timer
 * from dialogShowTime, turned from minutes into seconds, and requests dialog data when it runs out. A
 * successful reply opens RelationFreeBindDialog, which receives cancelCountdown. The single stored
 * subscription is the state shared between starting and cancelling.
 */
package app.chat

import android.content.Context
import app.api.ApiResultHandler
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.me.bean.RelationFreeBindBean
import com.daltavia.ui.message.view.RelationFreeBindDialog
import com.daltavia.utils.ConfigHolder
import contextutil.isContextValid
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

object RelationFreeBindManager {
    private val dialogMaxShowCount = 8
    private val v3Configuration: V3Configuration? = ConfigHolder.getV3Configuration()
    /**
     * Read once when the object is first used. A missing config gives 10, which startCountdown
     * turns into 600 seconds.
     */
    private var dialogShowTime = v3Configuration?.live_bosom_friend_binding_config?.dialog_show_time ?:10
    private var countdownSubscription: Disposable?=null

    /**
     * 设置定时请求好友包邀请弹窗
     */
    fun startCountdown(mContext: Context,roomId: String,mode:Int){
        // Held weakly so the pending timer does not keep the context alive. If the context has
        // been collected, the request is skipped.
        val reference = WeakReference(mContext)
        cancelCountdown()
        countdownSubscription = Observable.intervalRange(0,(dialogShowTime*60).toLong(),0,1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                reference.get()?.let {
                    requestFreeBindDialog(it,roomId,mode)
                }
            }
            .subscribe({}, {})
    }

    //取消弹窗倒计时
    fun cancelCountdown(){
        // Disposes only a stored subscription not yet disposed. With none stored it does
        // nothing.
        val subscription = countdownSubscription
        if(subscription!=null && !subscription.isDisposed){
            subscription.dispose()
        }
    }

    /**
     * 请求好友包弹窗数据
     */
    fun requestFreeBindDialog(mContext: Context, roomId: String,mode:Int){
        ApiResultHandler.getAppealService().getBosomFriendActivePop(roomId,mode).enqueue(
            RelationFreeBindCallback(
                mContext,
                mode,
                roomId
            )
        )
    }

    /**
     * 展示好友包弹窗提示
     */
    fun showFreeBindDialog(freeBindBean: RelationFreeBindBean?, mContext: Context, mode:Int, roomId: String){
        // The dialog gets cancelCountdown as a callback, so it can stop the pending timer.
        RelationFreeBindDialog(mContext,freeBindBean,mode,roomId,{ cancelCountdown() }).show()
    }

    /**
     * 好友包弹窗请求回调
     */
    class RelationFreeBindCallback(private val context: Context,private val mode:Int,private val roomId: String) :
        Callback<ResponseBaseBean<RelationFreeBindBean?>> {
        override fun onResponse(
            call: Call<ResponseBaseBean<RelationFreeBindBean?>>,
            response: Response<ResponseBaseBean<RelationFreeBindBean?>>
        ) {
            // The dialog opens only when the call succeeded, the body code is 0 and the context is
            // still valid. In every other case, and on failure, nothing happens.
            if (response.isSuccessful && response.body()?.code == 0 && context.isContextValid()) {
                showFreeBindDialog(response.body()?.data,context,mode,roomId)
            }

        }
        override fun onFailure(call: Call<ResponseBaseBean<RelationFreeBindBean?>>, t: Throwable) {

        }
    }
}
