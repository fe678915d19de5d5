/*
 * The create-live-room screen that hosts and family heads open from the home and live tabs' search
 * bars. start passes the tab it came from as "source". The screen asks which rooms the member may
 * open (UserPermissionListRepo.getPermissions: GET v3/video_room_base/new_live_room/permission),
 * lists the room types (CreateLiveRoomClassAdapter) and the chosen type's modes
 * (CreateLiveRoomModelAdapter), and opens a room of the chosen mode under the typed name
 * (openFamilyRoom), then enters it through the live-room-mode route. A refused permission shows
 * the server's word; a refused create call closes the screen.
 */
package com.daltavia.feature.live.open.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.live.open.adapter.CreateLiveRoomClassAdapter
import com.daltavia.feature.live.open.adapter.CreateLiveRoomModelAdapter
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomInfo
import com.daltavia.feature.live.open.repo.datasource.resp.CreateRoomType
import kotlinx.coroutines.launch
import live.open.repo.UserPermissionListRepo
import me.daltavia.R
import model.PermissionState
import org.koin.android.ext.android.inject
import router.Router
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

    private val repo: UserPermissionListRepo by inject()

    /** The room types the member may open, as the server listed them. */
    val roomTypes = ArrayList<CreateRoomType>()
    private val roomModes = ArrayList<CreateRoomInfo>()
    private var selectedMode: CreateRoomInfo? = null
    var source: String? = null
        private set

    private lateinit var typeAdapter: CreateLiveRoomClassAdapter
    private lateinit var modeAdapter: CreateLiveRoomModelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra(EXTRA_SOURCE)
        setContentView(R.layout.activity_create_live_room)
        typeAdapter = CreateLiveRoomClassAdapter(this, roomTypes, 0) { type, _ -> showModes(type) }
        requireViewById<RecyclerView>(R.id.rv_room_types).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = typeAdapter
        }
        modeAdapter = CreateLiveRoomModelAdapter(this, roomModes, 0) { mode, _ -> selectMode(mode) }
        requireViewById<RecyclerView>(R.id.rv_room_modes).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = modeAdapter
        }
        requireViewById<View>(R.id.btn_create_room).setOnClickListener { createRoom() }
        loadPermissions()
    }

    private fun loadPermissions() {
        lifecycleScope.launch {
            when (val state = repo.getPermissions()) {
                is PermissionState.Success -> {
                    roomTypes.clear()
                    roomTypes.addAll(state.createRoomList.filterIsInstance<CreateRoomType>())
                    typeAdapter.selectPosition = 0
                    typeAdapter.notifyDataSetChanged()
                    roomTypes.firstOrNull()?.let { showModes(it) }
                }
                is PermissionState.Error -> showTip(state.message)
            }
        }
    }

    /** The modes of [type]; a type without modes is opened in its only mode, the first. */
    private fun showModes(type: CreateRoomType) {
        roomModes.clear()
        roomModes.addAll(type.room_list.orEmpty())
        modeAdapter.setSelectedIndex(0)
        modeAdapter.notifyDataSetChanged()
        requireViewById<View>(R.id.tv_room_mode_title).visibility = if (roomModes.isEmpty()) View.GONE else View.VISIBLE
        selectMode(roomModes.firstOrNull())
    }

    private fun selectMode(mode: CreateRoomInfo?) {
        selectedMode = mode
        requireViewById<View>(R.id.btn_create_room).isEnabled = mode != null
    }

    private fun showTip(message: String?) {
        requireViewById<TextView>(R.id.tv_create_room_tip).apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun createRoom() {
        val mode = selectedMode ?: return
        val name = requireViewById<EditText>(R.id.et_room_name).text.toString().trim()
        lifecycleScope.launch {
            val room = repo.openFamilyRoom(name, mode.mode)
            if (room == null) {
                // An empty or too long name was refused with a toast before any request: the
                // member may type another; a refused create call closes the screen.
                if (name.isNotEmpty() && name.length <= 15) finish()
                return@launch
            }
            Router.build("/feature/live_room_mode")
                .withParam("mode", room.mode.toString())
                .withParam("room_id", room.room_id.toString())
                .withParam("last_room_id", room.room_id.toString())
                .navigate(this@CreateLiveRoomActivity)
            finish()
        }
    }
}
