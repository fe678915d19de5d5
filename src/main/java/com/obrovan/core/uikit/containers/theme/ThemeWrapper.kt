/*
 * Applies and restores the host activity's window look for one fragment: bar colors, light bar
 * icons, translucency, immersive fitting and no-limit layout. attach stores the root ThemeState
 * and the fragment. On a non-embedded host's onStart, that state is replayed through restoreState
 * and loadState, so the fragment reasserts its look each time it starts. Every setter runs through
 * inWindow, which acts only while the fragment's activity window is reachable, and most setters
 * record their value in state so the next replay reproduces it. An embedded host may only toggle
 * the light-icon flags; other setters log a warning instead of touching the window.
 */
package com.obrovan.core.uikit.containers.theme

import android.os.Build
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.logger
import uitheme.ThemeHost
import uitheme.ThemeState
import java.lang.ref.WeakReference

class ThemeWrapper(private val isEmbedded: Boolean) : ThemeHost, DefaultLifecycleObserver {
    private val tag = ThemeWrapper::class.java.simpleName

    /**
     * Starts empty, so before attach every inWindow call finds no window and only logs.
     */
    private var hostRef = WeakReference<Fragment>(null)

    private var fragmentName: String? = null

    /**
     * Replaced wholesale by attach; the setters write its fields and loadState reads them back,
     * making it the source for every restore.
     */
    override var state = ThemeState()

    override fun attach(fragment: Fragment, rootTheme: ThemeState) {
        state = rootTheme
        fragmentName = fragment.javaClass.simpleName
        logger.v(tag, "${fragmentName}.attach ::")
        hostRef = WeakReference(fragment)
        fragment.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Embedded hosts skip the replay entirely, so their recorded state is never reapplied on
        // start.
        if (!isEmbedded) {
            logger.d(tag, "${fragmentName}.onStart ::")
            lastHostName = fragmentName
            restoreState()
        } else {
            logger.v(tag, "${fragmentName}.onStart :: embedded host no need restore")
        }
    }

    // Runs the action on the host activity's window, if the host and its window still exist.
    private fun inWindow(op: String, action: Window.() -> Unit) {
        // Resolved on every call rather than cached, since the fragment may have been detached or
        // collected; when it is null the action is skipped, including any state update inside it.
        val window = hostRef.get()?.activity?.window
        if (null != window) {
            action(window)
        } else {
            logger.e(tag, "${fragmentName}.inWindow :: window not exist, op = $op")
        }
    }

    override fun restoreState() {
        logger.d(tag, "${fragmentName}.restoreDefault ::")
        loadState(state)
    }

    override fun setLightNavbar(enable: Boolean) {
        inWindow("setLightNavbar") {
            // Recorded before the SDK check, so on older systems the preference is kept for replay
            // even though nothing is applied.
            state.lightNavbar = enable
            // The light navigation flag needs API 26 (O); light status icons below need API 23
            // (M).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val (newVisibility, result) = if (enable) {
                    enableFlag(decorView.systemUiVisibility, SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
                } else {
                    disableFlag(
                        decorView.systemUiVisibility,
                        SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                    )
                }
                decorView.systemUiVisibility = newVisibility
                logger.v(tag, "${fragmentName}.setLightNavigation :: enable = $enable : result = $result")
            } else {
                logger.w(tag, "${fragmentName}.setLightNavigation :: enable = $enable, system not support, skipped")
            }
        }
    }

    override fun setLightStatus(enable: Boolean) {
        inWindow("setLightStatus") {
            state.lightStatus = enable
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val (newVisibility, result) = if (enable) {
                    enableFlag(
                        decorView.systemUiVisibility,
                        SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                    )
                } else {
                    disableFlag(
                        decorView.systemUiVisibility,
                        SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                    )
                }
                decorView.systemUiVisibility = newVisibility
                logger.v(tag, String.format("$fragmentName.setLightStatus :: enable = $enable, visibility = 0x%08x, result = $result", decorView.systemUiVisibility))
            } else {
                logger.w(tag, "${fragmentName}.setLightStatus :: enable = $enable, system not support, skipped")
            }
        }
    }

    override fun setNavbarColor(color: Int) {
        inWindow("setNavbarColor") {
            if (!isEmbedded) {
                // Non-negative ints and fully opaque colours (negative as an Int, alpha 0xFF) are
                // stored and applied; any other is logged and leaves state and window unchanged.
                if (color >= 0 || color ushr 24 == 0xFF) {
                    state.navbarColor = color
                    navigationBarColor = color
                    logger.v(tag, String.format("$fragmentName.setNavbarColor :: color = 0x%08x", color))
                } else {
                    logger.e(tag, "${fragmentName}.setNavbarColor :: invalid color : color = $color")
                }
            } else {
                logger.w(tag, String.format("$fragmentName.setNavbarColor :: color = 0x%08x, embedded host can't perform this operation", color))
            }
        }
    }

    override fun setStatusColor(color: Int) {
        inWindow("setStatusColor") {
            if (!isEmbedded) {
                if (color >= 0 || color ushr 24 == 0xFF) {
                    state.statusColor = color
                    statusBarColor = color
                    logger.v(tag, String.format("$fragmentName.setStatusColor :: color = 0x%08x", color))
                } else {
                    logger.e(tag, "${fragmentName}.setStatusColor :: invalid color : color = $color")
                }
            } else {
                logger.w(tag, String.format("$fragmentName.setStatusColor :: color = 0x%08x, embedded host can't perform this operation", color))
            }
        }
    }

    override fun setTranslucentNavbar(enable: Boolean) {
        inWindow("setTranslucentNavbar") {
            if (!isEmbedded) {
                logger.v(tag, "${fragmentName}.setTranslucentNavbar :: enable = $enable")
                // Only the window flag changes here; state.translucentNavbar is not written, so
                // loadState reapplies whatever value attach supplied.
                if (enable) {
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                }
            } else {
                logger.w(tag, "${fragmentName}.setTranslucentNavbar :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    override fun setTranslucentStatus(enable: Boolean) {
        inWindow("setTranslucentStatus") {
            if (!isEmbedded) {
                logger.v(tag, "${fragmentName}.setTranslucentStatus :: enable = $enable")
                // Like the navbar variant, this leaves state.translucentStatus as attach set it.
                if (enable) {
                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                }
            } else {
                logger.w(tag, "${fragmentName}.setTranslucentStatus :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    override fun setImmersive(enable: Boolean) {
        inWindow("setImmersive") {
            val host = hostRef.get()
            // Recorded before the embedded check, so an embedded host keeps the value in state
            // although it never applies it.
            state.immersive = enable
            if (!isEmbedded) {
                val view = host?.view
                if (null != view) {
                    // Immersive means the root view does not fit system windows, so the view is
                    // flipped only when fitsSystemWindows still equals enable: enable = true with
                    // fitsSystemWindows = true sets it to false, while enable = true with false
                    // already in place changes nothing.
                    if (view.fitsSystemWindows == enable) {
                        logger.v(tag, "$fragmentName.setImmersive :: enable = $enable")
                        view.fitsSystemWindows = !enable
                    } else {
                        logger.v(tag, "$fragmentName.setImmersive :: enable = $enable : state no need change")
                    }
                } else {
                    logger.e(tag, "$fragmentName.setImmersive :: enable = $enable : failed, view is null, save has been saved for load")
                }
            } else {
                logger.w(tag, "$fragmentName.setImmersive :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    override fun setLayoutNoLimit(enable: Boolean) {
        inWindow("setLayoutNoLimit") {
            if (!isEmbedded) {
                // Unlike the light-flag setters, the state is written only for non-embedded hosts.
                state.layoutNoLimit = enable
                logger.v(tag, "${fragmentName}.setLayoutNoLimit :: enable = $enable")
                if (enable) {
                    addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                } else {
                    clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
            } else {
                logger.w(tag, "${fragmentName}.setLayoutNoLimit :: enable = $enable, embedded host can't perform this operation")
            }
        }
    }

    // Clears the flag if set; returns the resulting value and a description of the outcome.
    private fun disableFlag(value: Int, flag: Int): Pair<Int, String> {
        // Clearing with xor is exact because the bit is known to be set: disableFlag(0x2010, 0x10)
        // gives 0x2000 and "disabled", while disableFlag(0x2000, 0x10) returns 0x2000 unchanged
        // with "already disabled".
        return if ((value and flag) == flag) {
            (value xor flag) to "disabled"
        } else {
            value to "already disabled"
        }
    }

    // Sets the flag if not yet set; returns the resulting value and a description of the outcome.
    private fun enableFlag(value: Int, flag: Int): Pair<Int, String> {
        // enableFlag(0x2000, 0x10) gives 0x2010 and "enabled"; calling it again with 0x2010
        // returns that value as is with "already enabled".
        return if ((value and flag) == flag) {
            value to "already enabled"
        } else {
            (value or flag) to "enabled"
        }
    }

    /**
     * restoreState passes the state field itself, so each setter below writes back the same value
     * it was handed and a replay leaves the state's contents as they were.
     */
    private fun loadState(state: ThemeState) {
        inWindow("loadState") {
            logger.i(tag, "${fragmentName}.loadState :: state = $state")
            // A zero or negative saved visibility leaves the decor's current flags alone instead
            // of clearing them.
            if (state.systemUiVisibility > 0) {
                decorView.systemUiVisibility = state.systemUiVisibility
            }
            if (!isEmbedded) {
                setNavbarColor(state.navbarColor)
                setTranslucentNavbar(state.translucentNavbar)
                setStatusColor(state.statusColor)
                setTranslucentStatus(state.translucentStatus)
                setImmersive(state.immersive)
                setLayoutNoLimit(state.layoutNoLimit)
            }
            // The light flags come last because they read and modify decorView.systemUiVisibility;
            // placed before the restore above, their bits would be overwritten by the saved value.
            setLightNavbar(state.lightNavbar)
            setLightStatus(state.lightStatus)
        }
    }

    companion object {

        /**
         * Shared by every ThemeWrapper in the process; each non-embedded onStart overwrites it
         * with its own fragment name.
         */
        private var lastHostName: String? = null
    }
}
