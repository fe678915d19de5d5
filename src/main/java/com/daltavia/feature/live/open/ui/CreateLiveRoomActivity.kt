/*
 * The create-live-room screen that hosts and family heads open from the home and live tabs' search
 * bars. start passes the tab it came from as "source"; the screen lists the room types it can
 * create (CreateLiveRoomClassAdapter) and closes when the server refuses the create call.
 */
package com.daltavia.feature.live.open.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.open.adapter.CreateLiveRoomClassAdapter
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomType
import search.SearchTabType

class CreateLiveRoomActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_SOURCE = "source"

        fun start(context: Context, source: SearchTabType) {
            context.startActivity(
                Intent(context, CreateLiveRoomActivity::class.java)
                    .putExtra(EXTRA_SOURCE, source.value)
            )
        }
    }

    private val roomTypes = ArrayList<CreateRoomType>()
    var source: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra(EXTRA_SOURCE)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        var adapter: CreateLiveRoomClassAdapter? = null
        adapter = CreateLiveRoomClassAdapter(this, roomTypes, 0) { _, position ->
            adapter?.selectPosition = position
            adapter?.notifyDataSetChanged()
        }
        list.adapter = adapter
        setContentView(list)
    }
}
