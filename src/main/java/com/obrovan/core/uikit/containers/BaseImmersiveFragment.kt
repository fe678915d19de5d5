/*
 * Base of the full-screen login pages: while the fragment is shown, its activity's content draws
 * under a transparent status bar (the page pads its own top bar by the status bar height).
 */
package com.obrovan.core.uikit.containers

import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

open class BaseImmersiveFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        activity?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
