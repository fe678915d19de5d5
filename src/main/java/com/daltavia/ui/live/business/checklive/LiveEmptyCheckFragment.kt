/*
 * The live room's empty-room check piece (route /live/live_empty_check). Its layout
 * live_empty_check_fragment binds no views; the fragment inflates it through the data binding mapper.
 */
package com.daltavia.ui.live.business.checklive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.daltavia.R

class LiveEmptyCheckFragment : Hilt_LiveEmptyCheckFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.live_empty_check_fragment, container, false).root
}
