/*
 * Builds a set of room-category tabs from the remote CP room config and backs each tab with a
 * room-list child fragment. Only one list is visible at a time: one child transaction shows the
 * chosen list and hides the rest. initView calls initTabs, which fills mTabModels and
 * mFragmentList side by side, and then shows index 0. A tab click sets mPosition, the shared index
 * that event handlers, refreshData and the tracking title use to reach the visible list.
 * Announcement effects are fetched over the network, mapped into UI beans and handed to the
 * broadcast child, which is found by its tag.
 */
package com.galtenix.live.findlove

import app.api.ApiService
import app.errors.RoomMode
import app.network3.NetworkManager
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.event.EventFamilyRoomClose
import com.daltavia.feature.live.familyeffect.CpAnnounceBroadcastFragment
import com.daltavia.feature.live.familyeffect.bean.CpAnnounceApiBean
import com.daltavia.feature.live.familyeffect.bean.CpAnnounceUiBean
import com.daltavia.feature.live.familyeffect.bean.CpAnnounceUiInfo
import com.daltavia.feature.live.familyeffect.bean.CpMemeber
import com.daltavia.ui.home.adapter.FindTabAdapter
import com.daltavia.ui.home.bean.FindTabBean
import com.daltavia.utils.ConfigHolder
import live.group.ktv.BaseRecyclerAdapter
import common.NetworkUtils
import me.daltavia.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import log.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import event.FindCPTabEvent
import zj.SensorsTracker
import lifecycle.PageLifecycleNotifier
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MiYouVestFindCPFragment : Hilt_MiYouVestFindCPFragment() {

    private val TAG = MiYouVestFindCPFragment::class.java.simpleName
    /**
     * Kept index-aligned with mFragmentList: a tab model and its fragment are always added in the
     * same step, so one click position indexes both lists.
     */
    private val mTabModels = ArrayList<FindTabBean>()
    private val mFragmentList = ArrayList<MiYouVestCPRoomListFragment>()
    /**
     * Index into mFragmentList of the visible list. It is reset to 0 in initView and changes
     * otherwise only in the tab click handler.
     */
    private var mPosition = 0

    private fun createFragment(
        index: Int,
        mode: Int,
        modes: ArrayList<Int> = ArrayList()
    ): MiYouVestCPRoomListFragment {
        // Reuses a child already registered under the tag "$index". showFragment registers
        // children under their list position, so a reused instance is found only when that
        // position equals the index passed here.
        val fragmentByTag = childFragmentManager.findFragmentByTag("$index")
        return if (fragmentByTag !is MiYouVestCPRoomListFragment) {
            // If the fragment object exists in the fragment stack, it is not created again
            val args = Bundle()

            val cpRoomListFragment = MiYouVestCPRoomListFragment()
            // The list fragment receives both a single mode and a modes list. Single-mode tabs
            // pass an empty modes list by default.
            args.putInt("arguments_mode", mode)
            args.putIntegerArrayList("arguments_modes", modes)
            cpRoomListFragment.arguments = args
            cpRoomListFragment
        } else fragmentByTag
    }

    private val tabList: List<String> by lazy {
        // Mode numbers as strings. An empty list means no filtering, so every config tab and the
        // companion tab are kept.
        arguments?.getStringArrayList("tab_list") ?: emptyList()
    }
    private fun initCpChatsList(morePadding: Boolean = false) {
        Logger.d(TAG, "initCpChatsList :: ")
    }

    private fun initTabs() {
        Logger.d(TAG, "initTabs :: ")
        // Clearing both lists first keeps them aligned if initTabs runs again.
        mTabModels.clear()
        mFragmentList.clear()
        val cpTabSub = ConfigHolder.getConfig()?.cpRoomConfig?.cpTabSub
        Logger.d(TAG, "initTabs :: tabs = $cpTabSub")
        cpTabSub?.forEachIndexed { i, cpRoomSubTab ->
            val model = FindTabBean()
            // The family three and family six modes take local string resources. Every other mode
            // shows the tabName sent in the config.
            model.name =
                when (cpRoomSubTab.tabMode) {
                    RoomMode.FAMILY_THREE.value -> AppContextHolder.app.getString(R.string.string_familyroom_menu_family_three)
                    RoomMode.FAMILY_SIX.value -> AppContextHolder.app.getString(R.string.string_familyroom_menu_family_six)
                    else -> cpRoomSubTab.tabName
                }
            model.mode = cpRoomSubTab.tabMode
            // Selection follows the kept index, not the config index. For example, with config
            // modes [3, 6] and tabList ["6"], mode 3 is dropped and the kept mode 6 tab is
            // marked selected.
            if (mTabModels.isEmpty()) {
                model.isSelected = true
            }
            // The tab mode is compared as a string. For example, tabList ["3"] keeps only the
            // config tab whose tabMode is 3.
            if ((tabList.isEmpty() || tabList.contains(cpRoomSubTab.tabMode.toString()))) {
                mTabModels.add(model)
                val fragment: MiYouVestCPRoomListFragment = createFragment(mFragmentList.size, cpRoomSubTab.tabMode)
                mFragmentList.add(fragment)
            }
        }

        // 添加伴聊房间
        if ((tabList.isEmpty() || tabList.contains(RoomMode.FAMILY_HALL.value.toString()))) {
            // The companion tab is gated on FAMILY_HALL alone. It still lists both FAMILY_HALL and
            // UNION_HALL rooms through modes, with mode 0.
            val model = FindTabBean()
            model.name = AppContextHolder.app.getString(R.string.string_float_companion_room)
            if (mTabModels.isEmpty()) model.isSelected = true
            model.modes =
                arrayListOf(RoomMode.FAMILY_HALL.value, RoomMode.UNION_HALL.value)
            mTabModels.add(model)
            val fragment: MiYouVestCPRoomListFragment =
                createFragment(mFragmentList.size, 0, model.modes ?: ArrayList())
            mFragmentList.add(fragment)
        }

        val adapter = FindTabAdapter(requireContext(), mTabModels)
        adapter.setBackgroundResources(
            R.drawable.find_tab_item_bg,
            R.drawable.find_tab_item_bg
        )
        mView?.findViewById<RecyclerView>(R.id.AI)?.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<FindTabBean> {
            // The adapter was built from mTabModels, so position is also a valid index into
            // mFragmentList.
            override fun onItemClick(position: Int, item: FindTabBean?) {
                mPosition = position
                adapter.selectTab(position)
                showFragment(position)
                getAnnounceEffect()
            }
        })
    }

    private fun initWorldBroadcast() {
        // The child is added only if the router returns the broadcast fragment type. Its tag
        // "cp_announce_broadcast" is the one clearAnnounceEffect and getAnnounceEffect look up.
        // When the view is made again, the child already added under that tag shows in it.
        if (childFragmentManager.findFragmentByTag("cp_announce_broadcast") != null) return
        Router.getFragment("/live/family_announce_broadcast")?.apply {
            if (this is CpAnnounceBroadcastFragment) {
                this@MiYouVestFindCPFragment.childFragmentManager.beginTransaction().add(
                    R.id.cp_announce_broadcast_container,
                    this,
                    "cp_announce_broadcast"
                ).commit()
            }
        }
    }

    private fun showFragment(position: Int, isInit: Boolean = false) {
        // The list is empty when the config has no tabs and tabList excludes the companion tab.
        // Otherwise position must be below mFragmentList.size.
        if (mFragmentList.isEmpty()) return

        val cpFragment = mFragmentList[position]
        Logger.d(TAG, "showFragment :: cpFragment = $cpFragment, position = $position")
        val trans = childFragmentManager.beginTransaction()
        // A list is added only the first time it is shown, tagged with its position. Later calls
        // only toggle visibility.
        if (!cpFragment.isAdded) {
            trans.add(R.id.cp_room_list_container, cpFragment, "$position")
        }
        // Every other list is hidden in the same transaction, so exactly one list is visible after
        // the commit.
        mFragmentList.forEachIndexed { index, fragment ->
            if (index == position) {
                trans.show(fragment)
            } else {
                trans.hide(fragment)
            }
        }
        // Loading more in the visible list also refetches the announcement effects.
        cpFragment.loadMoreEffect = { getAnnounceEffect() }
        // Allowing state loss lets this commit run after the state is saved without throwing, but
        // the change may be lost if the state is restored.
        trans.commitAllowingStateLoss()

        // Click sets mPosition before calling showFragment, and initView resets mPosition to 0
        // before the initial call, so the title comes from the list just shown.
        SensorsTracker.trackPageTitle(getCurrentSensorTitle())
    }


    override fun isUseEventBus(): Boolean = true

    fun initView() {
        // 初始化顶部
        initTabs()
        initWorldBroadcast()
        // mPosition is reset to 0 here, so the shown list and mPosition agree.
        mPosition = 0
        showFragment(0)
    }

    override fun initDataAndView() {
        initView()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.miyou_vest_find_cp_fragment, container, false)
    }

    override fun onPause() {
        super.onPause()
        Logger.i(TAG, "onPause")
        PageLifecycleNotifier.notifyPause()
    }


    fun clearAnnounceEffect() {
        (childFragmentManager.findFragmentByTag("cp_announce_broadcast") as? CpAnnounceBroadcastFragment)?.clearEffectList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveCPRoom(event: EventFamilyRoomClose) {
        // A closed room is removed only from the visible list. getOrNull covers an empty list.
        mFragmentList.getOrNull(mPosition)?.removeRoom(event.roomId)
    }

    fun getAnnounceEffect() {
        Logger.i(TAG, "getAnnounceEffect")
        NetworkManager.instance.createService(ApiService::class.java)
            .getCpAnnounceEffects()
            .enqueue(object : Callback<ResponseWrapper<List<CpAnnounceApiBean>>> {
                // Failures are ignored, so the broadcast keeps whatever effects it already has.
                override fun onFailure(
                    call: Call<ResponseWrapper<List<CpAnnounceApiBean>>>,
                    t: Throwable,
                ) {
                }

                override fun onResponse(
                    call: Call<ResponseWrapper<List<CpAnnounceApiBean>>>,
                    response: Response<ResponseWrapper<List<CpAnnounceApiBean>>>,
                ) {
                    // The response can arrive after the fragment is detached. Checking isAdded
                    // avoids using childFragmentManager then.
                    if (NetworkUtils.isNetworkConnected(context) && isAdded) {
                        // If data is not an ArrayList, beans becomes null and nothing is set.
                        val beans = response.body()?.data as? ArrayList<CpAnnounceApiBean?>
                        val data =
                            beans?.map {
                                CpAnnounceUiBean().apply {
                                    msgType = it?.msgType
                                    announceInfo = CpAnnounceUiInfo().apply {
                                        leftInfo = CpMemeber().apply {
                                            avatarUrl = it?.giftConsumeRecord?.member?.avatar_url
                                            nickname = it?.giftConsumeRecord?.member?.nickname
                                        }
                                        rightInfo = CpMemeber().apply {
                                            avatarUrl = it?.giftConsumeRecord?.target?.avatar_url
                                            nickname = it?.giftConsumeRecord?.target?.nickname
                                        }
                                        giftId = it?.giftConsumeRecord?.gift?.id
                                        msgId = it?.giftConsumeRecord?.uniq_id ?: ""
                                        type = it?.floating_info?.type
                                        roomId = it?.room_info?.room_id
                                        liveId = it?.room_info?.live_id
                                        mode = it?.room_info?.mode
                                        backgroundUrl = it?.floating_info?.background_url ?: ""
                                        btnUrl = it?.floating_info?.jump_icon ?: ""
                                        name = it?.floating_info?.name ?: ""
                                    }
                                }
                            }
                        // A null or empty result leaves the existing effects untouched.
                        if (!data.isNullOrEmpty()) {
                            (childFragmentManager.findFragmentByTag("cp_announce_broadcast") as? CpAnnounceBroadcastFragment)
                                ?.setData(
                                    data as java.util.ArrayList<CpAnnounceUiBean>?
                                )
                        }
                    }
                }
            })
    }

    fun getCurrentSensorTitle(): String {
        // Returns "" when no list exists or mPosition is out of range.
        return if (mPosition >= 0 && mPosition < mFragmentList.size) {
            mFragmentList[mPosition].getCurrentSensorTitle()
        } else {
            ""
        }
    }

    fun refreshData() {
        // Only the visible list reloads.
        if (mPosition >= 0 && mPosition < mFragmentList.size) {
            mFragmentList[mPosition].refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshFindCPTab(event: FindCPTabEvent) {
        // An event type of 1 maps to morePadding true; every other type maps to false.
        initCpChatsList(event.type == 1)
    }
}
