/*
 * Binds button items that can carry a tag and a countdown to an expiry time. convert decides from
 * showTag and expireTime which tag view, shimmer and countdown text to show, then starts an
 * ExpireCountDownTimer that rewrites the hP text every second. The adapter holds only one timer,
 * so binding a later counting row cancels the earlier one, and cancelCountDown lets the owner stop
 * it.
 */
package app.conversation.ui

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.obrovan.core.uikit.view.stateview.StateTextView
import com.daltavia.event.EventBusManager
import com.daltavia.ui.message.bean.MsgButtonBean
import app.live.experience.DefaultAnalyticsEvent
import com.daltavia.utils.VestAppUtils
import live.group.ktv.BaseRecyclerAdapter
import density.DensityUtils
import me.daltavia.R

class CountdownMsgButtonAdapter(context: Context, list: List<MsgButtonBean>) :
    BaseRecyclerAdapter<MsgButtonBean>(context, list) {
    private var countDownTimer: CountDownTimer? = null
    private var countDownView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.spv
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun convert(holder: BaseViewHolder, data: MsgButtonBean?) {
        val itemView = holder.itemView
        val hasRedPoint = data?.isShowRedPoint == true
        // A null expireTime counts as 0 and so as having an expiry. Only a negative value shows Xy
        // instead of Wy and the shimmer.
        val hasExpireTime =(data?.expireTime ?: 0) >=0
        val redPointIv = itemView.findViewById<ImageView>(R.id.p8)
        redPointIv?.visibility = if (hasRedPoint) View.VISIBLE else View.GONE
        val time1 = data?.showTag?:false&&hasExpireTime
        itemView.findViewById<ShimmerFrameLayout>(R.id.kL)?.apply {
            visibility = if (time1) View.VISIBLE else View.INVISIBLE
        }
        itemView.findViewById<StateTextView>(R.id.Wy)?.visibility = if (time1) View.VISIBLE else View.INVISIBLE
        itemView.findViewById<StateTextView>(R.id.Xy)?.visibility =
            if (data?.showTag?:false&&!hasExpireTime) View.VISIBLE else View.GONE
        // This is the remaining time in ms. An expireTime that is now or already past leaves it at
        // zero or below, so no timer starts.
        val diff =(data?.expireTime?:0)- System.currentTimeMillis()
        if (time1){
            // post defers starting the shimmer to the view's message queue, so it runs after this
            // bind returns.
            itemView.findViewById<ShimmerFrameLayout>(R.id.kL)?.post{
                // 使用Shimmer效果
                itemView.findViewById<ShimmerFrameLayout>(R.id.kL)?.showShimmer(true)
            }
        }else{
            itemView.findViewById<ShimmerFrameLayout>(R.id.kL)?.hideShimmer()
        }

        if (hasExpireTime && data?.showTag?:false&& diff > 0){
            // Cancelling first means two timers never write at the same time.
            countDownTimer?.cancel()
            countDownView = itemView
            countDownTimer = ExpireCountDownTimer(diff,itemView).apply {
                start()
            }
        }else{
            itemView.findViewById<StateTextView>(R.id.hP)?.visibility = View.GONE
            if (countDownView === itemView) cancelCountDown()
        }

        if (VestAppUtils.isVestBuild()&& !VestAppUtils.isSpecialPackage()){
            itemView.findViewById<ImageView>(R.id.q8)?.setPadding(DensityUtils.dpToPx(6),DensityUtils.dpToPx(6),DensityUtils.dpToPx(6),DensityUtils.dpToPx(6))
        }
        data?.drawableResId?.toInt()?.let { featureIconResId ->
            val drawable = ContextCompat.getDrawable(itemView.context,featureIconResId)?.mutate()
            if (!VestAppUtils.isVestBuild()){
                drawable?.setTint(Color.parseColor("#555555"))
            }
            itemView.findViewById<ImageView>(R.id.q8)?.setImageDrawable(drawable)
        }
    }



    class ExpireCountDownTimer(
        millisInFuture: Long,
        private val view : View
    ) : CountDownTimer(millisInFuture, 1000L) {
        override fun onFinish() {
            view.findViewById<StateTextView>(R.id.hP)?.visibility = View.GONE
            view.findViewById<StateTextView>(R.id.hP)?.text = ""
            // On expiry the text is hidden and cleared, and a DefaultAnalyticsEvent is posted on
            // the event bus.
            EventBusManager.post(DefaultAnalyticsEvent())
        }

        override fun onTick(millisUntilFinished: Long) {
            // With 3,725,000 ms left, 3725 s gives h 1, m 2 and s 5, shown as 01:02:05.
            val seconds = millisUntilFinished / 1000
            val h = seconds / 3600
            val m = (seconds % 3600) / 60
            val s = seconds % 60
            view.findViewById<StateTextView>(R.id.hP)?.visibility = View.VISIBLE
            view.findViewById<StateTextView>(R.id.hP)?.text = String.format("%02d:%02d:%02d", h, m, s)
        }
    }
}
