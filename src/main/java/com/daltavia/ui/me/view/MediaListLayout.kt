/*
 * The "me" tab's row of the member's own latest moments (UserLifeMarkLayout): initData loads the current
 * member's moments (v3/moments/list with member_id) and shows up to three of them; the load listener
 * hears whether the row is shown (some moments) or hidden (none, or the call failed).
 */
package com.daltavia.ui.me.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.model.ext.ExtCurrentMember
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MediaListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface LoadListener {
        fun onListShown()

        fun onListHidden()
    }

    private var loadListener: LoadListener? = null

    fun setLoadListener(listener: LoadListener?) {
        loadListener = listener
    }

    @SuppressLint("CheckResult")
    fun initData() {
        val uid = ExtCurrentMember.uid()
        if (uid.isEmpty() || uid == "0") {
            showMoments(null)
            return
        }
        NetworkManager.instance.createService(MomentApi::class.java)
            .getMoments(memberId = uid, page = 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> showMoments(response.body()?.moment_list) }, { showMoments(null) })
    }

    private fun showMoments(moments: List<Moment>?) {
        removeAllViews()
        if (moments.isNullOrEmpty()) {
            visibility = GONE
            loadListener?.onListHidden()
            return
        }
        moments.take(MAX_SHOWN).forEach { moment ->
            addView(TextView(context).apply {
                text = moment.content
                maxLines = 2
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        visibility = VISIBLE
        loadListener?.onListShown()
    }

    private companion object {
        const val MAX_SHOWN = 3
    }
}
