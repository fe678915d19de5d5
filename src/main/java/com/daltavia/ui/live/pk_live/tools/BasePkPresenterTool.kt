/*
 * The base of the PK room's presenter tools (/live/presenter_tool/pk_*). attach hands the tool its
 * host fragment (the PK room page), and onInit gets the PK room's view model (PkLiveViewModel,
 * shared by the room activity's fragments) to publish the tool's UI state from. Every view the
 * tool made (panel button: scene DIALOG, icon button: scene QUICK) is kept until it leaves its
 * window, and drawn again whenever the state changes and when it returns; a tap on either runs
 * the tool's tap.
 *
 * The PK tools name the same hooks differently; each default hands on to the next name, so a tool
 * overrides whichever it uses: getPkType / type for the type, onInit / bindViewModel to start,
 * updateState / pushState / renderState to publish, bindView / applyVisibility to draw,
 * isVisible / shouldShow / isStateVisible for visibility, createButton / createEntryView /
 * createBarView / createMenuView for the panel view, createIconButton / createFloatView /
 * createBadgeView / createFabView for the icon, openHotPage / onPkClick / onToolClick /
 * handleClick for the tap, getOrder for the panel order. The page's own callbacks (room PK, magic
 * emoji, laughter) are reached through listener(), liveRoomViewModel() and laughterListener().
 */
package com.daltavia.ui.live.pk_live.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.liveroom.ui.presentertools.LiveRoomScene
import com.obrovan.core.liveroom.ui.presentertools.PresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import density.DensityUtils
import kotlinx.coroutines.CoroutineScope
import laughter.LaughterListener
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import viewmodel.PkLiveViewModel

abstract class BasePkPresenterTool<S : Any> : PresenterTool, DefaultLifecycleObserver {

    private lateinit var host: Fragment

    private lateinit var viewModel: PkLiveViewModel

    private var state: S? = null

    private val boundViews = ArrayList<Pair<View, LiveRoomScene>>()

    // ---- type and order ----

    override val toolType: PresenterToolType
        get() = getPkType()

    open fun getPkType(): PresenterToolType = type()

    open fun type(): PresenterToolType = toolType

    open fun getOrder(): Int = 0

    override fun sortOrder(): Int = getOrder()

    // ---- start ----

    /** Starts publishing the tool's state from the PK room's view model. */
    open fun onInit(viewModel: PkLiveViewModel) = bindViewModel(viewModel)

    open fun bindViewModel(viewModel: PkLiveViewModel) {}

    override fun attach(fragment: Fragment) {
        host = fragment
        fragment.lifecycle.addObserver(this)
        viewModel = fragment.getActivityViewModel()
        onInit(viewModel)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        boundViews.clear()
        owner.lifecycle.removeObserver(this)
    }

    fun hostFragment(): Fragment = host

    fun fragmentManager(): FragmentManager = host.childFragmentManager

    /** Runs while the host fragment lives. */
    fun presenterScope(): CoroutineScope = host.lifecycleScope

    fun scope(): CoroutineScope = presenterScope()

    /** The PK room's shared state the tools publish to (the beauty switch, the tools' visibility). */
    fun stateHolder(): PkLiveViewModel = viewModel

    fun presenterScene(): PkLiveViewModel = viewModel

    /** The PK room page's callbacks, when the host is the page. */
    fun listener(): PkToolListener? = host as? PkToolListener

    fun liveRoomViewModel(): PkToolListener? = listener()

    fun laughterListener(): LaughterListener? = host as? LaughterListener

    // ---- state ----

    fun currentState(): S? = state

    fun updateState(newState: S) {
        state = newState
        boundViews.forEach { (view, scene) -> view.bindView(newState, scene) }
    }

    fun pushState(newState: S) = updateState(newState)

    fun renderState(newState: S) = updateState(newState)

    open fun View.bindView(state: S, scene: LiveRoomScene) = applyVisibility(state, scene)

    open fun View.applyVisibility(state: S, scene: LiveRoomScene) {
        visibility = if (isVisible(state)) View.VISIBLE else View.GONE
    }

    open fun isVisible(state: S): Boolean = shouldShow(state)

    open fun shouldShow(state: S): Boolean = isStateVisible(state)

    open fun isStateVisible(state: S): Boolean = true

    override fun isShown(): Boolean = state?.let { isVisible(it) } ?: false

    // ---- views ----

    /** The panel button. */
    open fun createButton(context: Context): View = createEntryView(context)

    open fun createEntryView(context: Context): View = createBarView(context)

    open fun createBarView(context: Context): View = createMenuView(context)

    open fun createMenuView(context: Context): View = View(context)

    /** The small icon button. */
    open fun createIconButton(context: Context): View = createFloatView(context)

    open fun createFloatView(context: Context): View = createBadgeView(context)

    open fun createBadgeView(context: Context): View = createFabView(context)

    open fun createFabView(context: Context): View = View(context)

    override fun dialogView(context: Context): View = bind(createButton(context), LiveRoomScene.DIALOG)

    override fun quickView(context: Context): View = bind(createIconButton(context), LiveRoomScene.QUICK)

    private fun bind(view: View, scene: LiveRoomScene): View {
        val entry = view to scene
        boundViews.add(entry)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (entry !in boundViews) boundViews.add(entry)
                state?.let { v.bindView(it, scene) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                boundViews.remove(entry)
            }
        })
        state?.let { view.bindView(it, scene) }
        return view
    }

    // ---- taps ----

    /** The tool's tap. */
    open fun openHotPage(context: Context) = onPkClick(context)

    open fun onPkClick(context: Context) = onToolClick(context)

    open fun onToolClick(context: Context) = handleClick(context)

    open fun handleClick(context: Context) {}

    override fun performClick(context: Context) = openHotPage(context)

    // ---- view builders ----

    /** The panel button: an icon over its label (id sjo); a tap runs onClick. */
    fun makeButton(context: Context, @DrawableRes iconRes: Int, text: String, onClick: () -> Unit): View =
        LayoutInflater.from(context).inflate(R.layout.pk_presenter_tool_button, null, false).apply {
            requireViewById<ImageView>(R.id.iv_icon).setImageResource(iconRes)
            requireViewById<TextView>(R.id.sjo).text = text
            setOnClickListener { onClick() }
        }

    /** The icon button: a plain 36 dp icon; a tap runs onClick. */
    fun makeIconButton(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): View =
        ImageView(context).apply {
            setImageResource(iconRes)
            minimumWidth = DensityUtils.dp(36)
            minimumHeight = DensityUtils.dp(36)
            setOnClickListener { onClick() }
        }

    fun createButton(context: Context, @DrawableRes iconRes: Int, text: String, onClick: () -> Unit): View = makeButton(context, iconRes, text, onClick)

    fun createIconButton(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): View = makeIconButton(context, iconRes, onClick)

    fun barView(context: Context, @DrawableRes iconRes: Int, text: String, onClick: () -> Unit): View = makeButton(context, iconRes, text, onClick)

    fun badgeView(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): View = makeIconButton(context, iconRes, onClick)

    fun createMenuItem(context: Context, @DrawableRes iconRes: Int, text: String, onClick: () -> Unit): View = makeButton(context, iconRes, text, onClick)

    fun createFabItem(context: Context, @DrawableRes iconRes: Int, onClick: () -> Unit): View = makeIconButton(context, iconRes, onClick)
}
