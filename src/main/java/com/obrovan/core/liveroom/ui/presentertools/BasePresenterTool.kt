/*
 * The base of the room's presenter tools. attach hands the tool its host fragment (the tool panel's
 * or the room's), observes that fragment's lifecycle (onDestroy) and runs onInit, where the tool
 * starts publishing its UI state. Every view the tool made (panel view: scene DIALOG, quick view:
 * scene QUICK) is kept and drawn again by onBind whenever the state changes.
 *
 * The tools name the same hooks differently; each default hands on to the next name, so a tool
 * overrides whichever it uses: createView / createEntryView / createNormalView for the panel view,
 * createSmallView / createQuickView / createDisabledView for the quick view, onBind / renderState /
 * applyVisibility to draw, isVisible / isStateVisible for visibility, onClick / onClickEnter for
 * the tap, onInit / initialize to start, getSortOrder / order / toolId for the panel order. The
 * match-room tools name them type, createPanelView, createButton / createButtonView, render /
 * updateView, shouldShow, onContextReady, updateUiState / applyUiState; the reward and to-private
 * tools priority, createIconView, applyState, onAttach / onSelected, coroutineScope / viewScope; the
 * room PK button bindState, isVisibleState, onToolClick, getPresenterScope().launchTask; the flow-card
 * tool onCreateDialogView / onCreateNewView, getState, getCoroutineScope, getLiveRoomViewModel; the
 * live-link tool getPresenterType, createDialogView / createEntranceView, applyScene, getUiState.
 */
package com.obrovan.core.liveroom.ui.presentertools

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import density.DensityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

abstract class BasePresenterTool<S : Any> : PresenterTool, DefaultLifecycleObserver {

    /** The fragment hosting the tools; set by attach before onInit. */
    lateinit var fragment: Fragment
        private set

    @get:JvmName("hostFragmentValue")
    val hostFragment: Fragment
        get() = fragment

    fun getHostFragment(): Fragment = fragment

    fun host(): Fragment = fragment

    /** The room's view model, shared by the room activity's fragments. */
    @get:JvmName("roomViewModelValue")
    val roomViewModel: LiveRoomViewModel by lazy { fragment.getActivityViewModel<LiveRoomViewModel>() }

    fun liveRoomViewModel(): LiveRoomViewModel = roomViewModel

    fun getRoomViewModel(): LiveRoomViewModel = roomViewModel

    /** The room's view model under the property name the reward tool reads. */
    @get:JvmName("liveRoomViewModelValue")
    val liveRoomViewModel: LiveRoomViewModel
        get() = roomViewModel

    fun getLiveRoomViewModel(): LiveRoomViewModel = roomViewModel

    /** The room's view model as the match-room tools name it (its permission and room flows). */
    fun roomRepo(): LiveRoomViewModel = roomViewModel

    fun fragmentManager(): androidx.fragment.app.FragmentManager = fragment.childFragmentManager

    val fragmentManager: androidx.fragment.app.FragmentManager
        get() = fragment.childFragmentManager

    /** The tool's type under the name the match-room tools give it; a tool overrides one of the two. */
    open val type: PresenterToolType
        get() = getPresenterType()

    /** The tool's type under the name the live-link tool gives it. */
    open fun getPresenterType(): PresenterToolType = throw IllegalStateException("${javaClass.name} names no tool type")

    override val toolType: PresenterToolType
        get() = type

    /** Runs while the host fragment lives. */
    val scope: CoroutineScope
        get() = fragment.lifecycleScope

    fun viewScope(): CoroutineScope = scope

    val viewScope: CoroutineScope
        get() = scope

    fun toolScope(): CoroutineScope = scope

    fun getPresenterScope(): CoroutineScope = scope

    /** Starts [block] in this scope (the room PK button's name for launch). */
    fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): kotlinx.coroutines.Job = launch(block = block)

    /** The room's session repository (its room flow), as the room PK button reads it. */
    fun getRoomRepository(): app.liveroom.service.LiveRoomRepo = roomViewModel.liveRoomRepo

    @get:JvmName("coroutineScopeValue")
    val coroutineScope: CoroutineScope
        get() = scope

    fun getCoroutineScope(): CoroutineScope = scope

    /** The host fragment and its child fragment manager, as the live-link tool calls them. */
    @JvmName("toolFragment")
    fun getFragment(): Fragment = fragment

    @JvmName("toolFragmentManager")
    fun getFragmentManager(): androidx.fragment.app.FragmentManager = fragment.childFragmentManager

    /** The Koin view model [T] of the host fragment (the live-link tool's link view model). */
    inline fun <reified T : androidx.lifecycle.ViewModel> getScopeViewModel(): T = fragment.getViewModel<T>()

    /** The current UI state; null until the tool publishes one. Each change redraws the tool's views. */
    @get:JvmName("stateValue")
    @set:JvmName("assignState")
    var state: S? = null
        set(value) {
            field = value
            render()
        }

    fun setState(newState: S) {
        state = newState
    }

    fun updateState(newState: S) {
        state = newState
    }

    fun currentState(): S? = state

    fun getState(): S? = state

    fun updateUiState(newState: S) {
        state = newState
    }

    fun applyUiState(newState: S) {
        state = newState
    }

    fun currentUiState(): S? = state

    fun getUiState(): S? = state

    /** Publishes this state as the tool's state (the reward tool's name for updateState). */
    fun S.applyState() {
        state = this
    }

    /** The views made so far with their scenes. */
    private val boundViews = ArrayList<Pair<View, LiveRoomScene>>()

    open val order: Int = 0
    open val toolId: Int = 0
    open val priority: Int = 0

    open fun getSortOrder(): Int = if (order != 0) order else if (priority != 0) priority else toolId

    override fun sortOrder(): Int = getSortOrder()

    override fun attach(fragment: Fragment) {
        this.fragment = fragment
        fragment.lifecycle.addObserver(this)
        onInit()
    }

    open fun onInit() = initialize()

    open fun initialize() {}

    override fun onDestroy(owner: LifecycleOwner) {
        boundViews.clear()
        owner.lifecycle.removeObserver(this)
    }

    // ---- views ----

    open fun createView(context: Context): View = createEntryView(context)

    open fun createEntryView(context: Context): View = createNormalView(context)

    open fun createNormalView(context: Context): View = createPanelView(context)

    open fun createPanelView(context: Context): View = onCreateDialogView(context)

    open fun onCreateDialogView(context: Context): View = createDialogView(context)

    open fun createDialogView(context: Context): View = View(context)

    open fun createSmallView(context: Context): View = createQuickView(context)

    open fun createQuickView(context: Context): View = createDisabledView(context)

    open fun createDisabledView(context: Context): View = createIconView(context)

    open fun createIconView(context: Context): View = createButton(context)

    open fun createButton(context: Context): View = createButtonView(context)

    open fun createButtonView(context: Context): View = onCreateNewView(context)

    open fun onCreateNewView(context: Context): View = createEntranceView(context)

    open fun createEntranceView(context: Context): View = View(context)

    /** The kind of view a tool draws (the flow-card tool names one); the panel lays all tools out alike. */
    open fun getLayoutType(): Int = getLayoutId()

    /** The same, under the name the live-link tool gives it. */
    open fun getLayoutId(): Int = 0

    override fun dialogView(context: Context): View = bind(createView(context), LiveRoomScene.DIALOG)

    override fun quickView(context: Context): View = bind(createSmallView(context), LiveRoomScene.QUICK)

    private fun bind(view: View, scene: LiveRoomScene): View {
        boundViews.add(view to scene)
        state?.let { view.onBind(it, scene) }
        return view
    }

    private fun render() {
        val s = state ?: return
        boundViews.forEach { (view, scene) -> view.onBind(s, scene) }
    }

    // ---- drawing and visibility ----

    open fun View.onBind(state: S, scene: LiveRoomScene) = renderState(state, scene)

    open fun View.renderState(state: S, scene: LiveRoomScene) = render(state, scene)

    open fun View.render(state: S, scene: LiveRoomScene) = updateView(state, scene)

    open fun View.updateView(state: S, scene: LiveRoomScene) = applyState(state, scene)

    open fun View.applyState(state: S, scene: LiveRoomScene) = bindState(state, scene)

    open fun View.bindState(state: S, scene: LiveRoomScene) = applyScene(state, scene)

    open fun View.applyScene(state: S, scene: LiveRoomScene) = applyVisibility(this, state, scene)

    open fun applyVisibility(view: View, state: S, scene: LiveRoomScene) {
        view.visibility = if (isVisible(state)) View.VISIBLE else View.GONE
    }

    open fun isVisible(state: S): Boolean = isStateVisible(state)

    open fun isStateVisible(state: S): Boolean = isVisibleState(state)

    open fun isVisibleState(state: S): Boolean = shouldShow(state)

    open fun shouldShow(state: S): Boolean = true

    override fun isShown(): Boolean = state?.let { isVisible(it) } ?: false

    // ---- taps ----

    open fun onClick(context: Context) = onClickEnter(context)

    open fun onClickEnter(context: Context) = onToolClick(context)

    open fun onToolClick(context: Context) = onAttach(context)

    open fun onAttach(context: Context) = onSelected(context)

    open fun onSelected(context: Context) = onContextReady(context)

    open fun onContextReady(context: Context) {}

    override fun performClick(context: Context) = onClick(context)

    // ---- view builders ----

    /** The panel item: an icon over a title (ids iv_icon, tv_title); a tap runs onItemClick. */
    fun Context.createPresenterView(@DrawableRes iconRes: Int = 0, text: String = "", onItemClick: () -> Unit): View {
        val view = LayoutInflater.from(this).inflate(R.layout.presenter_tool_item, null, false)
        if (iconRes != 0) view.requireViewById<ImageView>(R.id.iv_icon).setImageResource(iconRes)
        view.requireViewById<TextView>(R.id.tv_title).text = text
        view.setOnClickListener { onItemClick() }
        return view
    }

    /** The quick item: a plain 36 dp icon; a tap runs onItemClick. */
    fun Context.createIconView(@DrawableRes iconRes: Int, onItemClick: () -> Unit): ImageView =
        ImageView(this).apply {
            setImageResource(iconRes)
            minimumWidth = DensityUtils.dp(36)
            minimumHeight = DensityUtils.dp(36)
            foregroundGravity = Gravity.CENTER
            setOnClickListener { onItemClick() }
        }

    fun buildNormalView(context: Context, @DrawableRes iconRes: Int, text: String, onClick: () -> Unit): View =
        context.createPresenterView(iconRes, text, onClick)

    fun buildDisabledView(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): View =
        context.createIconView(iconRes, onClick)

    /** The panel item; without icon and title it is one the tool draws itself (ids image, title). */
    fun createToolView(context: Context, @DrawableRes icon: Int = 0, text: String = "", onClick: () -> Unit): View =
        if (icon == 0 && text.isEmpty()) {
            LayoutInflater.from(context).inflate(R.layout.presenter_tool_entry, null, false).apply { setOnClickListener { onClick() } }
        } else context.createPresenterView(icon, text, onClick)

    fun createIcon(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): ImageView =
        context.createIconView(iconRes, onClick)

    fun createQuickToolView(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): View =
        context.createIconView(iconRes, onClick)

    @JvmName("createIconViewIn")
    fun createIconView(context: Context, @DrawableRes icon: Int, onClick: () -> Unit): View =
        context.createIconView(icon, onClick)

    fun createTextButton(context: Context, @DrawableRes icon: Int, text: String, onClick: () -> Unit): View =
        context.createPresenterView(icon, text, onClick)

    fun createIconButton(context: Context, @DrawableRes icon: Int, onClick: () -> Unit): View =
        context.createIconView(icon, onClick)
}
