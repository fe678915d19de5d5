/*
 * Drawer fragment that, after its view is created, passes a new VestMeSelfFragment tagged
 * "MemberSelfFragment" to a child fragment transaction and sets a click handler on the left blank
 * area. The binding is inflated once in onCreateView and kept for later view creations.
 */
package com.galtenix.me.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.daltavia.R
import me.daltavia.databinding.FragmentMemberDrawerBinding

class VestMeDrawerFragment : Fragment() {
    private var mBinding: FragmentMemberDrawerBinding? = null
    private var mListener: OnBlankClickListener? = null

    interface OnBlankClickListener

    private fun addMemberSelfFragment() {
        val memberDrawerFragment = childFragmentManager.findFragmentByTag("MemberSelfFragment")
        // A null lookup or a fragment that is not yet added both lead to a new VestMeSelfFragment.
        // An added one stays in place.
        if (memberDrawerFragment == null || !memberDrawerFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.member_drawer_content_layout,
                    VestMeSelfFragment(),
                    "MemberSelfFragment"
                ).commit()
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.memberDrawerLeftBlank?.setOnClickListener {
                this::class.java
            }
        }
    }

    private fun initView() {
        addMemberSelfFragment()
        initListener()
    }

    fun setOnClickViewListener(listener: OnBlankClickListener) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The elvis keeps the first inflated binding, so later calls return the same root view.
        this.mBinding = mBinding ?: FragmentMemberDrawerBinding.inflate(inflater, container, false)
        return this.mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has stored mBinding. initListener needs it, and with a null
        // binding no click handler is set.
        initView()
    }
}
