/*
 * The live room's bullet-comment (danmaku) piece (route /live/live_danmaku). Its layout
 * live_danmaku_fragment binds no views; the fragment inflates it through the data binding mapper.
 */
package com.daltavia.ui.live.business.danmaku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.daltavia.R

class LiveDanmakuFragment : Hilt_LiveDanmakuFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.live_danmaku_fragment, container, false).root
}
