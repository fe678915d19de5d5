/*
 * Routes system back presses to a listener on behalf of a host fragment held only weakly. bind
 * must come before setOnBackListener: the single callback is added to the host activity's back
 * dispatcher only while the host is reachable, and otherwise the listener is stored but never
 * dispatched. The lifecycle callbacks enable it on resume, disable it on pause and drop both
 * listener and callback on destroy.
 */
package com.obrovan.core.uikit.containers.delegate

import android.annotation.SuppressLint
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callbacks.Action
import com.obrovan.core.uikit.containers.ContainerDelegate
import logging.logger
import java.lang.ref.WeakReference

@SuppressLint("ResourceType")
class BaseDelegate : ContainerDelegate, DefaultLifecycleObserver {

    private val tag = BaseDelegate::class.java.simpleName

    /**
     * Weak, so the delegate does not keep the fragment alive; hostName and setOnBackListener fall
     * back when it has been cleared.
     */
    private var hostRef: WeakReference<Fragment>? = null

    private var backListener: Action<Unit>? = null

    /**
     * Starts enabled, so once added it intercepts back presses even before the first onResume.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            logger.i(tag, "${hostName}.onBackPressed")
            backListener?.invoke()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing the listener first makes any later onResume or onPause leave the removed
        // callback alone.
        backListener = null
        backCallback.remove()
        logger.v(tag, "${hostName}.onDestroy :: remove onBackPressedCallback")
    }

    override fun onResume(owner: LifecycleOwner) {
        if (null != backListener) {
            backCallback.isEnabled = true
            logger.v(tag, "${hostName}.onResume :: enable onBackPressedCallback")
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (null != backListener) {
            backCallback.isEnabled = false
            logger.v(tag, "${hostName}.onPause :: disable onBackPressedCallback")
        }
    }

    fun bind(host: Fragment) {
        hostRef = WeakReference(host)
        logger.v(tag, "${hostName}.bind ::")
        host.lifecycle.addObserver(this)
    }

    private val hostName: String
        get() = hostRef?.get()?.javaClass?.simpleName ?: "unknown"

    override fun setOnBackListener(callback: Action<Unit>) {
        backListener = callback
        val host = hostRef?.get()
        if (host != null) {
            logger.v(tag, "${hostName}.setOnBackListener ::")
            host.requireActivity().onBackPressedDispatcher.addCallback(host, backCallback)
        } else {
            logger.e(tag, "${hostName}.setOnBackListener :: embed fragment not support this action")
        }
    }
}
