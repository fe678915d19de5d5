/*
 * The backpack of gifts bound to the member, opened from the gift panel (onClickGiftBackpack) for
 * the panel's scene. It asks GiftBackpackViewModel for the bound-package list of that scene and
 * lists its gifts in a grid (GiftAdapter / RucksackGiftViewHolder: icon, name, rest count, expiry);
 * a tap marks a gift. An empty or failed answer shows the empty notice.
 */
package com.daltavia.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.backpack.GiftBackpackViewModel
import com.daltavia.ui.gift.adapter.GiftAdapter
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.widget.RepeatClickView
import gift.GiftClickListener
import kotlinx.coroutines.launch
import me.daltavia.R

class GiftBackpackDialog : DialogFragment() {

    private var sceneType: String? = null
    private var statusView: TextView? = null
    private var adapter: GiftAdapter? = null

    fun setSceneType(sceneType: String?): GiftBackpackDialog {
        this.sceneType = sceneType
        arguments = (arguments ?: Bundle()).apply { putString(KEY_SCENE_TYPE, sceneType) }
        return this
    }

    /** The gifts the backpack lists now. */
    val gifts: List<Gift>
        get() = adapter?.getGifts().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sceneType = arguments?.getString(KEY_SCENE_TYPE) ?: sceneType
        val root = inflater.inflate(R.layout.dialog_gift_backpack, container, false)
        statusView = root.findViewById(R.id.tv_backpack_status)
        val list = root.requireViewById<RecyclerView>(R.id.rv_backpack_gifts)
        list.layoutManager = GridLayoutManager(inflater.context, 4)
        val giftAdapter = GiftAdapter(inflater.context, ArrayList(), null, null, 0)
        giftAdapter.setClickListener(object : GiftClickListener {
            override fun onGiftClick(gift: Gift, position: Int, repeatClickView: RepeatClickView?) {
                val current = giftAdapter.getGifts() ?: return
                current.forEachIndexed { index, item ->
                    val selected = index == position
                    if (item.localSelected != selected) {
                        item.localSelected = selected
                        giftAdapter.notifyItemChanged(index)
                    }
                }
            }
        })
        list.adapter = giftAdapter
        adapter = giftAdapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[GiftBackpackViewModel::class.java]
        // The flow has no replay, so the collector starts before the request.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bindPackageList.collect { bean ->
                val gifts = bean?.package_gift?.filterNotNull().orEmpty()
                adapter?.setData(gifts)
                statusView?.visibility = if (gifts.isEmpty()) View.VISIBLE else View.GONE
                statusView?.text = "背包里还没有礼物"
            }
        }
        viewModel.fetchBindPackageList(1, null, null, null, null, sceneType)
    }

    override fun onDestroyView() {
        adapter = null
        statusView = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SCENE_TYPE = "scene_type"
    }
}
