/*
 * Fragment that inflates one binding and reuses it when the view is recreated. It tags the root
 * with the fragment_type argument and lets callers push a V2Member into its layoutInfo view.
 */
package com.galtenix.member_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.daltavia.ui.me.bean.V2Member
import me.daltavia.databinding.MemberDetailAboutTaMiyouVestFragmentBinding

class MiYouMemberDetailAboutTaVestFragment : Fragment() {

    private var binding: MemberDetailAboutTaMiyouVestFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call, so later calls return the same root, because the
        // binding is never cleared.
        if (binding == null) {
            binding =
                MemberDetailAboutTaMiyouVestFragmentBinding.inflate(inflater, container, false)
        }
        // The tag is null when there are no arguments and 0 when the key is absent.
        binding?.root?.tag = arguments?.getInt("fragment_type")
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun refreshData(member: V2Member) {
        // Does nothing until onCreateView has created the binding.
        (binding?.layoutInfo as? com.galtenix.member_detail.view.MemberDetailAboutTaMiYouVestView)?.notifyBaseInfo(member)
    }

}
