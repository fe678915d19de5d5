/*
 * The base of the PK room's presenter tools (/live/presenter_tool/pk_*). attach hands the tool its
 * host fragment, and onInit gets the PK room's view model (PkLiveViewModel, shared by the room
 * activity's fragments) to publish the tool's UI state from. Every view the tool made (panel
 * button: scene DIALOG, icon button: scene QUICK) is kept and drawn again by bindView whenever the
 * state changes; a tap on either runs openHotPage.
 */
package com.daltavia.ui.live.pk_live.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.obrovan.core.liveroom.ui.presentertools.ComeFromUtil
import com.obrovan.core.liveroom.ui.presentertools.PresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import density.DensityUtils
import kotlinx.coroutines.CoroutineScope
import me.daltavia.R
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import viewmodel.PkLiveViewModel

abstract class BasePkPresenterTool<S : Any> : PresenterTool, DefaultLifecycleObserver {

    private lateinit var host: Fragment

    private var state: S? = null

    private val boundViews = ArrayList<Pair<View, ComeFromUtil>>()

    abstract fun getPkType(): PresenterToolType

    override val toolType: PresenterToolType
        get() = getPkType()

    /** Starts publishing the tool's state from the PK room's view model. */
    abstract fun onInit(viewModel: PkLiveViewModel)

    abstract fun View.bindView(state: S, scene: ComeFromUtil)

    abstract fun isVisible(state: S): Boolean

    /** The panel button. */
    abstract fun createButton(context: Context): View

    /** The small icon button. */
    abstract fun createIconButton(context: Context): View

    /** The tool's tap. */
    abstract fun openHotPage(context: Context)

    fun hostFragment(): Fragment = host

    /** Runs while the host fragment lives. */
    fun presenterScope(): CoroutineScope = host.lifecycleScope

    fun currentState(): S? = state

    fun updateState(newState: S) {
        state = newState
        boundViews.forEach { (view, scene) -> view.bindView(newState, scene) }
    }

    override fun attach(fragment: Fragment) {
        host = fragment
        fragment.lifecycle.addObserver(this)
        onInit(fragment.getActivityViewModel<PkLiveViewModel>())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        boundViews.clear()
        owner.lifecycle.removeObserver(this)
    }

    override fun dialogView(context: Context): View = bind(createButton(context), ComeFromUtil.DIALOG)

    override fun quickView(context: Context): View = bind(createIconButton(context), ComeFromUtil.QUICK)

    private fun bind(view: View, scene: ComeFromUtil): View {
        boundViews.add(view to scene)
        state?.let { view.bindView(it, scene) }
        return view
    }

    override fun isShown(): Boolean = state?.let { isVisible(it) } ?: false

    override fun performClick(context: Context) = openHotPage(context)

    override fun sortOrder(): Int = 0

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
}
