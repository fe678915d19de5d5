/*
 * Shows a collapsible task card for a live room and keeps it in step with a view model shared with
 * the parent fragment. The view model is built lazily in a Koin scope found by walking up the
 * parent fragments and linking their scopes. Three coroutines started from onCreateView feed it:
 * one shows or hides the card from the task flow, one loads the task once the room and its data
 * source are both ready, and one applies pushed task updates for this room only. Clicks switch the
 * card between a small and a large layout, open a web page, and send tracking events.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.ui.live.business.todaytask

import analysis.AnalysisService
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.obrovan.core.liveroom.repo.bean.LivePresenterTaskBean
import density.DensityUtils
import trackparams.TrackEventParams
import webview2.H5Urls
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import me.daltavia.R
import me.daltavia.databinding.FragmentLivePresenterTaskBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.logger.Level
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import router.Router
import router.withString
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag
import service.ServiceLocator

class LivePresenterTaskFragment : Fragment() {

    /**
     * Last task bean passed to setDataView; the click handlers read it to rebuild the title after
     * a layout switch.
     */
    private var data: LivePresenterTaskBean? = null
    /**
     * True while the card is in its small layout and false while it is large; it picks both the
     * click behaviour and the title format.
     */
    private var isScale = false
    /**
     * Null until onCreateView inflates it, so every use goes through safe calls.
     */
    private var mBinding: FragmentLivePresenterTaskBinding? = null
    private val TAG = LivePresenterTaskFragment::class.java.simpleName

    /**
     * The run block runs while the fragment is constructed, so the first debug log appears then,
     * but scope lookup and view model creation wait for the first read of viewModel.
     */
    private val viewModel: LiveTodayTaskViewModel by run {
        val qualifier: Qualifier? = null
        // The store comes from the parent fragment, so this view model is shared with it;
        // requireParentFragment throws if the fragment has no parent.
        val ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment() }
        val extrasProducer: (() -> CreationExtras)? = null
        val parameters: ParametersDefinition? = null
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = getKoin().logger
            val message = ScopeLogTag.prefix() + ", scopeViewModel:: qualifier:" + qualifier +
                ",ownerProducer:" + ownerProducer + ",extrasProducer:" + extrasProducer +
                ",parameters:" + parameters
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        // The view model is resolved in this fragment's scope, linked to the scopes of its parent fragments
        lazy(LazyThreadSafetyMode.NONE) {
            val fragment: Fragment = this@LivePresenterTaskFragment
            if (ScopeDebugSwitch.instance.isEnabled()) {
                val logger = fragment.getKoin().logger
                val message = ScopeLogTag.prefix() + ", getScopeViewModel:: ownerProducer:" + ownerProducer +
                    ",extrasProducer:" + extrasProducer + ",parameters:" + parameters
                if (logger.isAt(Level.DEBUG)) {
                    logger.display(Level.DEBUG, message)
                }
            }
            val viewModelStore = ownerProducer().viewModelStore
            val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
            val linkLogger = fragment.getKoin().logger
            val linkMessage = ScopeLogTag.prefix() + ", getScopeLinkParent::"
            if (linkLogger.isAt(Level.DEBUG)) {
                linkLogger.display(Level.DEBUG, linkMessage)
            }
            // The search starts from this fragment's own scope and climbs one ancestor per pass
            // until there is no parent left.
            var currentScope: Scope = fragment.getKoinScope()
            var parentFragment = fragment.parentFragment
            while (parentFragment != null) {
                val scope = when (parentFragment) {
                    is AndroidScopeComponent -> parentFragment.scope
                    is KoinScopeComponent -> parentFragment.scope
                    else -> null
                }
                // Root scopes and parents without a Koin scope are skipped, so only real child
                // scopes take part.
                if (scope != null && !scope.isRoot) {
                    // While the current scope is still the root, the first non-root ancestor scope
                    // takes its place instead of being linked. For example, a root scope with
                    // parent scope SA and grandparent scope SB ends as SA linked to SB.
                    if (currentScope.isRoot) {
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = fragment.getKoin().logger
                            val message = ScopeLogTag.prefix() +
                                ", getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=" +
                                scope
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                        currentScope = scope
                    } else {
                        // This check keeps the same ancestor scope from being linked twice when
                        // the view model is resolved again.
                        val isContains = try {
                            // The linked scopes are private, so they are read through reflection
                            val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                            declaredField.isAccessible = true
                            val contains = (declaredField.get(currentScope) as ArrayList<*>).contains(scope)
                            if (ScopeDebugSwitch.instance.isEnabled()) {
                                val logger = currentScope.getKoin().logger
                                val message = ScopeLogTag.prefix() + ", containsScope :: currentScope:" + currentScope +
                                    ",linkScope:" + scope + ", isContains=" + contains
                                if (logger.isAt(Level.DEBUG)) {
                                    logger.display(Level.DEBUG, message)
                                }
                            }
                            contains
                        } catch (e: Exception) {
                            val logger = currentScope.getKoin().logger
                            val message = ScopeLogTag.prefix() + ", containsScope :: error, e=" + e
                            if (logger.isAt(Level.ERROR)) {
                                logger.display(Level.ERROR, message)
                            }
                            // If the reflective read fails, the scope counts as not linked, so the
                            // link below is still made.
                            false
                        }
                        if (!isContains) {
                            currentScope.linkTo(scope)
                            if (ScopeDebugSwitch.instance.isEnabled()) {
                                val logger = fragment.getKoin().logger
                                val message = ScopeLogTag.prefix() +
                                    ", getScopeLinkParent:: findPrentScope link lastScope ,currentScope=" + currentScope +
                                    ", lastScope=" + scope
                                if (logger.isAt(Level.DEBUG)) {
                                    logger.display(Level.DEBUG, message)
                                }
                            }
                        }
                    }
                }
                parentFragment = parentFragment.parentFragment
            }
            if (ScopeDebugSwitch.instance.isEnabled()) {
                val logger = fragment.getKoin().logger
                val message = ScopeLogTag.prefix() + ", getScopeLinkParent:: currentFragment=" + fragment +
                    ",scope=" + currentScope
                if (logger.isAt(Level.DEBUG)) {
                    logger.display(Level.DEBUG, message)
                }
            }
            // The view model is looked up in the parent's store but built from currentScope, so
            // its dependencies may come from any linked ancestor scope.
            resolveViewModel(
                LiveTodayTaskViewModel::class,
                viewModelStore,
                extras = extras,
                qualifier = qualifier,
                scope = currentScope,
                parameters = parameters
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLivePresenterTaskBinding.inflate(inflater, container, false)

        // 初始化View
        initView()
        // Called after inflation so the collectors can reach mBinding.
        initViewModel()

        return mBinding?.root
    }

    private fun initView() {
        mBinding?.livePresenterTask?.setOnClickListener {
            onPresenterTaskClick(it)
        }
        mBinding?.closeImage?.setOnClickListener {
            onCloseClick(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 主播任务按钮点击
     */
    private fun onPresenterTaskClick(it: View) {
        // Small layout: the first tap enlarges the card instead of leaving the room. The worked
        // sizes are 82 by 45 dp with an 8 dp title margin, against 43 by 27 dp with a 4 dp margin
        // in the small layout.
        if (isScale) {
            mBinding?.tvTitle?.let { title ->
                val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtils.dp(8)
                title.layoutParams = layoutParams
            }
            mBinding?.livePresenterTask?.layoutParams?.width = DensityUtils.dp(82)
            mBinding?.livePresenterTask?.layoutParams?.height = DensityUtils.dp(45)
            mBinding?.livePresenterTask?.setBackgroundResource(R.drawable.live_presenter_task_expanded_bg)
            mBinding?.tvTitle?.text = getString(R.string.presenter_task_role_name) + "任务 " + (data?.task_name ?: null)
            mBinding?.tvContent?.visibility = View.VISIBLE
            mBinding?.closeImage?.visibility = View.VISIBLE
            // Switching back to large means the next tap goes to the else branch and opens the web
            // page.
            isScale = false
        } else {
            // 跳转主播任务页
            val url = H5Urls.getTaskDetailUrl()
            // The page opens through the transparent web view route, with the built base URL
            // passed as the "url" string.
            Router.build("/webview/transparent")
                .withString("url", url)
                .navigate()
        }
        //线上主播任务点击
        ServiceLocator.get(AnalysisService::class.java)?.track(
            TrackEventParams("红娘任务_直播间"))
    }

    /**
     * 关闭任务按钮
     */
    private fun onCloseClick(it: View) {
        // Reverses every change made by the enlarge branch of onPresenterTaskClick, and uses the
        // shorter title form that also fills it in setDataView when isScale is true.
        mBinding?.tvTitle?.let { title ->
            val layoutParams = title.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = DensityUtils.dp(4)
            title.layoutParams = layoutParams
        }
        mBinding?.livePresenterTask?.layoutParams?.width = DensityUtils.dp(43)
        mBinding?.livePresenterTask?.layoutParams?.height = DensityUtils.dp(27)
        mBinding?.livePresenterTask?.setBackgroundResource(R.drawable.live_presenter_task_collapsed_bg)
        mBinding?.tvTitle?.text =
            data?.task_name.toString().replace(
                "红娘",
                getString(R.string.presenter_task_role_name)
            )
        mBinding?.tvContent?.visibility = View.GONE
        mBinding?.closeImage?.visibility = View.GONE
        // The close button only shows in the large layout, where isScale is false, so this toggle
        // normally leaves it true.
        isScale = !isScale

        val analysisIns = ServiceLocator.get(AnalysisService::class.java)
        analysisIns?.track(TrackEventParams("红娘任务_关闭"))
    }

    private fun initViewModel() {
        // All three collectors are children of one coroutine on the view's lifecycle scope, so
        // they run side by side and stop together.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            launch {
                // An empty or null task name hides the whole card. Otherwise setDataView fills it,
                // and that call can still return early.
                viewModel.getPresenterTaskLiveData().collect {
                    if (!TextUtils.isEmpty(it?.task_name)) {
                        mBinding?.baseRoot?.visibility = View.VISIBLE
                        setDataView(it)
                    } else {
                        mBinding?.baseRoot?.visibility = View.GONE
                    }
                }
            }
            launch {
                // The combined value is the live room only when the room, the data source and a
                // non-empty member key are all present, and null otherwise.
                combine(viewModel.liveRoomFlow, viewModel.dataSourceFlow) { liveRoom, dataSource ->
                    if (liveRoom != null && dataSource != null && !TextUtils.isEmpty(dataSource.getRoomInfo().memberKey)) liveRoom else null
                }.stateIn(this).collect {
                    if (it != null) {
                        // The member key is read again from the current data source at collect
                        // time rather than taken from the combined value.
                        if (!TextUtils.isEmpty(viewModel.taskDataSource?.getRoomInfo()?.memberKey)) {
                            viewModel.getCupidTaskRoomData(viewModel.taskDataSource
                                ?.getRoomInfo()?.memberKey.orEmpty())
                        }
                    }
                }
            }
            launch {
                viewModel.observeGlobalMsg().collect {
                    // Pushed task messages are shared across rooms, so only one whose id matches
                    // this room's member key is applied.
                    if (it.id == viewModel.taskDataSource?.getRoomInfo()?.memberKey) {
                        setDataView(it)
                    }
                }
            }
        }
    }

    /**
     * 设置数据和视图
     */
    private fun setDataView(it: LivePresenterTaskBean?) {
        // 隐藏任务
        if (Router.navigate("/app/is_new_vest_app_market_check") as? Boolean
                ?: false) {
            mBinding?.baseRoot?.visibility = View.GONE
            return
        }
        mBinding?.baseRoot?.visibility = View.VISIBLE
        // Stored before formatting so that later clicks rebuild the title from this bean.
        data = it
        // The title format follows the current layout: the small card shows only the edited task
        // name, and the large card adds the role prefix.
        if (isScale) {
            mBinding?.tvTitle?.text = data?.task_name.toString().replace(
                "红娘",
                getString(R.string.presenter_task_role_name)
            )
        } else {
            mBinding?.tvTitle?.text =
                getString(R.string.presenter_task_role_name) + "任务 " + (data?.task_name
                    ?: null)
        }
        // 进度
        mBinding?.progress?.progress = data?.level_percent ?: 0
        mBinding?.tvContent?.text = data?.content ?: ""
    }
}
