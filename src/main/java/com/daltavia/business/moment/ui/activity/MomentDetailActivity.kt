/*
 * The moment detail page (/moment/detail). Its callers hand in the moment ("moment": a push, a
 * link or a web page give only its id, a list the whole moment); the page shows what it was given,
 * loads the moment again from the server (v3/moment/{id}) and shows it as a detail card, and lists
 * its comments (v3/moment/{id}/comment) below, or a row saying it has none. The other extras go
 * with the card and the comment rows: the recommendation that listed it (recomId, also sent as the
 * request's RecomContext), the report page of its exposure (dot_page), the page named when a
 * comment is deleted (delete_comment_from_page), and the page and scene the member came from.
 */
package com.daltavia.business.moment.ui.activity

import B9.MomentTrackBuilder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.adapter.EmptyCommentDelegate
import com.daltavia.business.moment.ui.adapter.MomentCommentDelegate
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.daltavia.R
import moment.AppLogger
import ui.recycler.adapter.HeaderItemAdapter
import ui.recycler.adapter.ItemType

class MomentDetailActivity : AppCompatActivity() {

    private var moment: Moment? = null
    private var recomId: String? = null
    private var deleteCommentFromPage: String? = null
    private var comeFromPage: String? = null
    private var sceneId: String? = null
    private lateinit var adapter: ListAdapter
    private val cardItem = CardItem()
    private val requests = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moment_detail_activity)
        @Suppress("DEPRECATION")
        moment = intent.getSerializableExtra("moment") as? Moment
        recomId = intent.getStringExtra("recomId") ?: moment?.recomId
        deleteCommentFromPage = intent.getStringExtra("delete_comment_from_page")
        comeFromPage = intent.getStringExtra("come_from_page")
        sceneId = intent.getStringExtra("scene_id")
        requireViewById<View>(R.id.moment_detail_back).setOnClickListener { finish() }

        adapter = ListAdapter(this)
        adapter.addHeader(cardItem)
        requireViewById<RecyclerView>(R.id.moment_detail_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        moment?.let { showMoment(it) }
        if (moment?.exposure == true) {
            AppLogger.trackDot(
                MomentTrackBuilder().setPage(intent.getStringExtra("dot_page") ?: "dt_blog").setEvent("expose")
                    .setElement("moment").setRecomId(recomId).setTargetUser(moment?.member?.id, true)
            )
        }
        val momentId = moment?.moment_id ?: return
        val api = NetworkManager.createService(MomentApi::class.java)
        requests.add(api.getMoment(momentId, recomId.orEmpty()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> response.body()?.takeIf { response.isSuccessful }?.let { showMoment(it) } },
                { AppLogger.logger.e(TAG, "getMoment :: ${it.message}") }))
        requests.add(api.getMomentComments(momentId, "", "").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> showComments(response.body().takeIf { response.isSuccessful }.orEmpty()) },
                { showComments(emptyList()) }))
    }

    override fun onPause() {
        super.onPause()
        cardItem.card?.onPause()
    }

    override fun onResume() {
        super.onResume()
        cardItem.card?.onResume()
    }

    override fun onDestroy() {
        requests.clear()
        super.onDestroy()
    }

    private fun showMoment(moment: Moment) {
        // The server's answer may leave out what the caller already knew of the moment.
        if (moment.recomId == null) moment.recomId = recomId
        moment.exposure = this.moment?.exposure == true
        // So may it leave out the chat a greeting opened with the poster after it was made.
        val known = this.moment?.member
        if (moment.member?.conversation_id.isNullOrEmpty() && moment.member?.id == known?.id) {
            moment.member?.conversation_id = known?.conversation_id
        }
        this.moment = moment
        cardItem.t = moment
        adapter.notifyItemChanged(0)
        adapter.dataItems.filterIsInstance<MomentCommentDelegate>().forEach { it.moment = moment }
    }

    private fun showComments(comments: List<MomentComment>) {
        adapter.dataItems.clear()
        comments.forEach {
            adapter.dataItems.add(
                MomentCommentDelegate(it, moment, deleteCommentFromPage, PAGE_STAT, null, true, comeFromPage, sceneId)
            )
        }
        if (comments.isEmpty()) adapter.dataItems.add(EmptyCommentDelegate(getString(R.string.moment_no_comment)))
        adapter.notifyDataSetChanged()
    }

    /** The moment's card, the list's header. */
    private inner class CardItem : ItemType<Moment, RecyclerView.ViewHolder>(null) {
        var card: MomentDetailCardView? = null

        override fun createView(parent: ViewGroup): View = MomentDetailCardView(parent.context).also {
            it.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            card = it
        }

        override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
            val data = t ?: return
            val card = holder.itemView as MomentDetailCardView
            card.bindData(data, position, PAGE_STAT, TAG, MomentCardView.MomentCardType.RECOMMEND_MOMENT, comeFromPage)
            // A greeting's chat stays with the moment, so the card bound again (the comments' answer) opens it.
            MomentType.keepAnsweredChat(card.binding.headerView.momentItemSayHelloBt, listOf(data))
        }
    }

    private class ListAdapter(context: Context) : HeaderItemAdapter(context) {
        override fun getItemType(position: Int): ItemType<*, out RecyclerView.ViewHolder>? =
            dataItems.getOrNull(position) as? ItemType<*, out RecyclerView.ViewHolder>
    }

    companion object {
        private const val TAG = "MomentDetailActivity"
        private const val PAGE_STAT = "page_moment_detail"
    }
}
