/*
 * The friends' moments feed (好友动态) of the moments tab: pages of the "friend" moment list, the
 * first with cursor "0", each next one keyed by the last moment's id. A failed page goes to
 * checkEmptyData with the error text.
 */
package com.daltavia.business.moment.ui.fragment

import android.content.Context
import app.moment.api.MomentApi
import app.network3.NetworkManager
import io.reactivex.rxjava3.functions.Consumer
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.feature.moment.common.bean.Moment
import queue.runOnMainThread
import io.reactivex.rxjava3.core.Observable

class LikedMomentFragment : BaseMomentFragment() {

    override val dotPage: String
        get() = "blog_friend"

    override fun getSensorTitle(): String = "好友动态"

    override fun initView() {
        setModel(MomentCardView.MomentCardType.LIKED_MOMENT)
        setVideoManagerKey(LikedMomentFragment::class.java.simpleName)
        setJumpTopButtonVisible(false)
        super.initView()
    }

    override fun getDataObservable(
        context: Context,
        isRefresh: Boolean,
        offset: Int,
        dataLast: Any?,
        doUI: Consumer<Unit>?,
    ): Observable<out List<Any?>> {
        if (isRefresh || offset == 0) mPage = 1
        val cursor = if (mPage != 1 && dataLast is Moment) dataLast.moment_id else "0"
        return NetworkManager.instance.createService(MomentApi::class.java)
            .getMoments(category = "friend", momentId = cursor)
            .map { response ->
                val body = response.body()
                if (response.isSuccessful) {
                    ArrayList<Any?>(body?.moment_list.orEmpty())
                } else {
                    ArrayList<Any?>().also { runOnMainThread { checkEmptyData("请求失败", it) } }
                }
            }
    }
}
