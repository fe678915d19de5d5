/*
 * Inflates its card layout once and tags the root view with the fragment_type argument.
 */
package com.obrovan.vest.tab.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obrovan.apm.core.tools.monitor.jobs.function.RecordCost
import com.daltavia.feature.vest.vest.tab.match.databinding.DaltaviaFragmentVestCardBinding

class VestCardFragment : Fragment() {
    private var _binding: DaltaviaFragmentVestCardBinding? = null

    @RecordCost
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so a later onCreateView returns the same
        // root instead of inflating again.
        if (_binding == null) {
            _binding = DaltaviaFragmentVestCardBinding.inflate(inflater, container, false)
        }
        _binding?.let {
            // The tag is null when there are no arguments, and Bundle.getInt gives 0 when the key
            // is absent.
            it.root.tag = this.arguments?.getInt("fragment_type")
        }
        return _binding?.root
    }

}
