/*
 * Beauty preview settings page (route /settings/beauty_setting_fragment), opened from the beauty row
 * of CustomPriceFragment in the fragment container. Its layout fragment_beauty_preview_set holds
 * no views of its own in the first commit, so the page shows that layout.
 */
package com.daltavia.ui.me

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.container.ContainerLauncher
import me.daltavia.R

class BeautyPreviewSetFragment : Fragment() {

    companion object {
        fun start(context: Context?) {
            ContainerLauncher.startFragment(context, BeautyPreviewSetFragment::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_beauty_preview_set, container, false)
}
