/*
 * The presenter's more-tools panel (route /live/live_more_tools), which the room page opens from the
 * presenter's "工具" button. It hosts the room's presenter tools (ToolService creates each from its
 * /live/presenter_tool route and attaches it here, and the tools find this panel's ConfigManager):
 * the quick slots (PresenterToolAdapter) and pages of twelve (ToolsPageAdapter). In edit mode a tap on
 * a page tool's badge adds it to or takes it from the quick slots, and a tap on a quick slot removes
 * it; otherwise a tap uses the tool.
 */
package com.daltavia.ui.live.business.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obrovan.core.liveroom.ui.presentertools.PresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolItem
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveMoreToolsFragment : Fragment() {

    val viewModel: ConfigManager by viewModel()

    lateinit var toolService: ToolService
        private set

    private lateinit var quickAdapter: PresenterToolAdapter
    private lateinit var pagesView: ViewPager2
    private lateinit var editView: TextView

    var isEditMode = false
        private set

    /** The tools the room offers, in panel order. */
    var tools: List<PresenterTool> = emptyList()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.live_more_tools_fragment, container, false)
        pagesView = root.requireViewById(R.id.more_tools_pages)
        editView = root.requireViewById(R.id.more_tools_edit)
        editView.setOnClickListener { setEditMode(!isEditMode) }
        root.requireViewById<View>(R.id.more_tools_close).setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        toolService = ToolService(this)
        quickAdapter = PresenterToolAdapter(inflater.context, toolService, MAX_QUICK, false,
            { removeQuick(it.toolType) }, { toolService.onClick(it.toolType, requireContext()) })
        root.requireViewById<RecyclerView>(R.id.more_tools_quick).apply {
            layoutManager = GridLayoutManager(inflater.context, MAX_QUICK)
            adapter = quickAdapter
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tools = toolService.getTools(PresenterToolType.values().filterNot { it.name.startsWith("PK_") || it == PresenterToolType.MORE_TOOLS })
        if (quickTools.isEmpty()) quickTools.addAll(tools.take(MAX_QUICK).map { it.toolType })
        // The topic tool asks for the topics of the video room this process is in, else of the room entered.
        tools.filterIsInstance<TopicTool>().forEach { it.setRoom(livestate.LiveStateHolder.getVideoRoom() ?: enteredVideoRoom(it)) }
        showTools()
    }

    /** The entered room as a video room (its id and mode), as the topic tool reads a room. */
    private fun enteredVideoRoom(tool: TopicTool): com.daltavia.ui.live.video.bean.VideoRoom? =
        tool.liveRoomViewModel().liveRoomState.value?.let { room ->
            com.daltavia.ui.live.video.bean.VideoRoom().apply {
                room_id = room.legacyRoomId ?: room.roomId.toString()
                mode = room.liveMode
            }
        }

    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        editView.text = if (editMode) "完成" else "编辑"
        quickAdapter.setEditMode(editMode)
        showTools()
    }

    /** A page tool's badge: a quick tool leaves the quick slots, another joins them while a slot is free. */
    fun toggleQuick(type: PresenterToolType) {
        if (quickTools.contains(type)) removeQuick(type)
        else if (quickTools.size < MAX_QUICK) {
            quickTools.add(type)
            showTools()
        }
    }

    private fun removeQuick(type: PresenterToolType) {
        quickTools.remove(type)
        showTools()
    }

    private fun showTools() {
        quickAdapter.submitList(quickTools.mapNotNull { type -> tools.firstOrNull { it.toolType == type } })
        val items: List<Any> = tools.map { ToolItem(it.toolType) }
        val page = pagesView.currentItem
        pagesView.adapter = ToolsPageAdapter(requireContext(), items.chunked(PAGE_SIZE), toolService, isEditMode, quickTools.toSet(),
            { item -> if (item is ToolItem) toolService.onClick(item.toolType, requireContext()) },
            { item -> if (item is ToolItem) toggleQuick(item.toolType) })
        pagesView.setCurrentItem(page, false)
    }

    companion object {
        const val MAX_QUICK = 4
        const val PAGE_SIZE = 12

        /** The presenter's quick tools, kept while the app runs. */
        val quickTools = ArrayList<PresenterToolType>()
    }
}
