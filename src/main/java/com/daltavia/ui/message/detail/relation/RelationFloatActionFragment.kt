/*
 * Shows and updates a draggable relation button over a message screen and opens the close-friend
 * web page from it. Four view models are shared with the host activity, so the button follows
 * relation and close-friend data that other screens on that activity also use. The relation status
 * is refreshed every time the fragment starts. The button is shown or hidden as details arrive
 * from the hint-card flow, and a ready hint-card state with a positive amount opens the web page
 * on its own. The button content is also updated from the close-friend state.
 */
package com.daltavia.ui.message.detail.relation

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.route.JumpUtils
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean
import com.daltavia.ui.message.view.RelationFloatActionButton
import com.daltavia.ui.message.view.RelationInviteDialog
import logger.AppLogger
import webview2.H5Urls
import com.daltavia.utils.VestAppUtils
import bosomfriend.BosomFriendViewModel
import hintcard.HintCardViewModel
import relation.RelationStatusViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import me.daltavia.databinding.FragmentRelationFloatActionBinding
import message.conversation.MessageViewModel
import org.koin.androidx.scope.ScopeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import trackparams.TrackEventParams

class RelationFloatActionFragment : ScopeFragment() {
    /**
     * Scoped to the activity, so every fragment on that activity shares this one instance and its
     * repositoryKey.
     */
    private val mViewModel by viewModel<MessageViewModel>(ownerProducer = {
        requireActivity()
    })

    private val relationViewModel by viewModel<RelationStatusViewModel>(ownerProducer = {
        requireActivity()
    })

    private val mBosomFriendViewModel by viewModel<BosomFriendViewModel>(ownerProducer = {
        requireActivity()
    })

    private val hintCardViewModel by viewModel<HintCardViewModel>(ownerProducer = {
        requireActivity()
    })

    /**
     * Inflated once, on first access, and the same root is returned from onCreateView.
     */
    private val binding by lazy { FragmentRelationFloatActionBinding.inflate(layoutInflater) }

    /** 关系视图样式为1~5时使用马甲包样式的浮动按钮, 否则使用默认浮动按钮 */
    private fun getRelationBtnView(): RelationFloatActionButton? {
        // A missing flavor config or style falls to else; for example, style 3 picks
        // relationFloatVest and null picks relationFloat.
        return when (VestAppUtils.getFlavorConfig()?.msg?.relationViewUiStyle) {
            1, 2, 3, 4, 5 -> {
                binding?.relationFloatVest
            }
            else -> {
                binding?.relationFloat
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every start, including returns from the background, so the relation state is
        // fetched again each time.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                relationViewModel.refreshRelation()
            }
        })
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each details event opens an invite dialog built from the event's invitation flag and
        // target, with the event itself passed as the last argument.
        mBosomFriendViewModel.detailsEvent.observeWithSticky(true, viewLifecycleOwner) {
            context?.let { context ->
                RelationInviteDialog(
                    context,
                    false,
                    it.isInvitation,
                    it.target,
                    it
                ).show()
            }
        }

        // Only the Show state is handled, and it changes only the button content, not its
        // visibility.
        mBosomFriendViewModel.stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is BosomFriendViewModel.State.Show -> {
                    getRelationBtnView()?.showView(it.bean)
                }
                else -> {}
            }
        }
        // Collection stops below STARTED and restarts from scratch on each new start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                hintCardViewModel.detailsFlow.collect(BosomFriendDetailsCollector())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            hintCardViewModel.stateFlow.collect(HintCardStateCollector())
        }
    }

    private inner class BosomFriendDetailsCollector : FlowCollector<BosomFriendsDetailsBean?> {
        override suspend fun emit(value: BosomFriendsDetailsBean?) {
            handleDetails(value)
        }

        /**
         * A non-null bean makes the button visible, fills it and sets its click listener; null
         * hides the button.
         */
        private fun handleDetails(bosomFriendDetailBean: BosomFriendsDetailsBean?) =
            bosomFriendDetailBean?.let {
                getRelationBtnView()?.let { view ->
                    view.visibility = View.VISIBLE
                    view.showView(it)
                    view.setDragFloatOnClickListener(BindFriendClickListener())
                }
            } ?: run {
                getRelationBtnView()?.let {
                    it.visibility = View.GONE
                }
            }
    }

    /** 点击跳转挚友页面并上报埋点 */
    inner class BindFriendClickListener : RelationFloatActionButton.DragFloatOnClickListener {
        override fun onClick() {
            // For a repositoryKey of "abc", this opens closeFriendUrl followed by
            // "?target_id=abc".
            JumpUtils.openDetailWebViewWithGift(context,
                H5Urls.getCloseFriendUrl() + "?target_id=${mViewModel.repositoryKey}", -1)
            AppLogger.trackEvent(TrackEventParams("绑挚友"))
        }
    }

    /** 提示卡片就绪且金额大于0时跳转挚友页面 */
    private inner class HintCardStateCollector : FlowCollector<HintCardViewModel.State> {
        override suspend fun emit(value: HintCardViewModel.State) {
            handleState(value)
        }

        /**
         * Only Ready can open the page; Empty does nothing.
         */
        private fun handleState(state: HintCardViewModel.State): Unit = when (state) {
            is HintCardViewModel.State.Ready -> {
                val amount = state.amount
                val from = state.from
                // A null or zero amount opens nothing; an empty from leaves out the parameter,
                // while from "card" adds "&from=card".
                if (amount != null && amount > 0) {
                    JumpUtils.openDetailWebViewWithGift(
                        context,
                        H5Urls.getCloseFriendUrl()
                            .plus("?target_id=${mViewModel.repositoryKey}")
                            .plus(if (!TextUtils.isEmpty(from)) "&from=$from" else ""),
                        -1,
                    )
                }
                Unit
            }
            is HintCardViewModel.State.Empty -> {

            }
        }
    }
}
