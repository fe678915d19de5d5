/*
 * Hosts a drawer screen: once its view exists, it builds a child fragment transaction for a self
 * fragment tagged "MemberSelfFragment" and wires taps on the left blank area to a registered
 * OnBlankClickListener. The "type" argument picks the child: "qianyu" gives
 * QianYuVestMeSelfFragment, and anything else gives MiYouVestMeSelfFragment. onCreateView must
 * store mBinding before onViewCreated runs initView, because initListener reads it.
 */
package com.galtenix.me.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import me.daltavia.R
import me.daltavia.databinding.FragmentMemberDrawerBinding

class MiYouVestMeDrawerFragment : Fragment() {
    private var mBinding: FragmentMemberDrawerBinding? = null
    private var mListener: OnBlankClickListener? = null

    interface OnBlankClickListener {
        fun onBlankClick()
    }

    private fun addMemberSelfFragment() {
        val memberDrawerFragment = childFragmentManager.findFragmentByTag("MemberSelfFragment")
        // An already-added fragment under this tag is left alone, so repeated onViewCreated calls
        // do not build another child while the earlier one is still added.
        if (memberDrawerFragment == null || !memberDrawerFragment.isAdded) {
            childFragmentManager.beginTransaction().replace(
                R.id.member_drawer_content_layout,
                if (arguments?.getString("type") == "qianyu") {
                    QianYuVestMeSelfFragment() as Fragment
                } else {
                    MiYouVestMeSelfFragment() as Fragment
                },
                "MemberSelfFragment"
            ).commit()
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.memberDrawerLeftBlank?.setOnClickListener {
                // The listener is read at tap time, so one set after the view exists still gets
                // the tap. With none set, the tap does nothing.
                this.mListener?.onBlankClick()
            }
        }
    }

    private fun initView() {
        addMemberSelfFragment()
        initListener()
    }

    fun setOnClickViewListener(listener: OnBlankClickListener) {
        this.mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is reused, so a recreated view returns the same root instead of
        // inflating again.
        mBinding = mBinding ?: FragmentMemberDrawerBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
