/*
 * A topic's moments (opened from a moment card's topic tag when the topic page is native): the
 * moments posted under the topic ("arg_tag_id", v3/moments/list?tag_id=), each as a detail card;
 * tapping a card or its text opens that moment's detail page.
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.business.moment.ui.adapter.MomentType
import com.daltavia.business.moment.view.MomentCardHeaderView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.feature.moment.common.bean.Moment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.daltavia.R
import moment.AppLogger
import router.Router

/**
 * Holds one list of moments that a single request fills. onCreate wires the list and starts the
 * request, and onDestroy disposes of it.
 */
class MomentTopicDetailActivity : AppCompatActivity() {

    /**
     * This is the adapter's backing list, replaced whole on each response. It is also handed to
     * keepAnsweredChat, so an answered greeting updates every listed moment by the same poster.
     */
    private val moments = ArrayList<Moment>()
    /**
     * Keeps the load's subscription so onDestroy can dispose of it.
     */
    private val requests = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moment_detail_activity)
        requireViewById<TextView>(R.id.moment_detail_title).setText(R.string.moment_topic_title)
        requireViewById<View>(R.id.moment_detail_back).setOnClickListener { finish() }
        val list = requireViewById<RecyclerView>(R.id.moment_detail_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = CardAdapter()
        // Without the extra, the page keeps its title, back button and an empty list, and sends no
        // request.
        val tagId = intent.getStringExtra("arg_tag_id") ?: return
        // The request runs on the io scheduler and its result is observed on the main thread,
        // because the result handler changes moments and the adapter.
        requests.add(NetworkManager.createService(MomentApi::class.java).getMoments(tagId = tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                moments.clear()
                // A Retrofit error response has a null body, so it lands here rather than in the
                // error consumer. After clear() it leaves an empty list, just as a missing
                // moment_list does.
                response.body()?.moment_list?.let { moments.addAll(it) }
                // Rebinds every row, since the whole list may have been replaced.
                list.adapter?.notifyDataSetChanged()
            }, { AppLogger.logger.e("MomentTopicDetailActivity", "getMoments :: ${it.message}") }))
    }

    override fun onDestroy() {
        // Disposes of a pending load so a late response no longer updates this list.
        requests.clear()
        super.onDestroy()
    }

    /**
     * Reads moments directly and has one view type, so row positions index moments.
     */
    private inner class CardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = moments.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(MomentDetailCardView(parent.context).also {
                it.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val moment = moments[position]
            val card = holder.itemView as MomentDetailCardView
            // Binds with the topic page's source name, the activity name as the video manager key,
            // and the TAG_MOMENT look.
            card.bindData(moment, position, "page_topic", "MomentTopicDetailActivity", MomentCardView.MomentCardType.TAG_MOMENT)
            MomentType.keepAnsweredChat(card.binding.headerView.momentItemSayHelloBt, moments)
            // Captures this row's moment, so a tap on the card and a tap on its text open the same
            // detail page.
            val open = { Router.build("/moment/detail").withParam("moment", moment).navigate(this@MomentTopicDetailActivity) }
            card.setOnClickListener { open() }
            // The text takes its own taps; its header reports them.
            card.binding.headerView.setOnClickViewListener(object : MomentCardHeaderView.OnClickViewListener {
                override fun onContentClick(moment: Moment?) { open() }
                // Expanding or collapsing the text needs no action here.
                override fun onExpandChanged(expand: Boolean, moment: Moment?) {}
            })
        }
    }
}
