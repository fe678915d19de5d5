/*
 * Shows a bottom dialog with a horizontal list of members, where the user marks gift recipients
 * one by one or all at once, and hands the marked ones to a callback on confirm. Each member's own
 * isGiftList flag holds the selection state. The adapter, the select-all toggle and the confirm
 * button all read and write that flag. isAllCheck mirrors whether every member is flagged and sets
 * the select-all icon. onCreateView inflates the binding before initView and initLister run,
 * because both reach their views only through mBinding. onStart then pins the window to the bottom
 * at full width with no dimming.
 */
package com.daltavia.ui.gift

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import toast.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.gift.adapter.MemberListAdapter
import com.daltavia.ui.me.bean.Member
import me.daltavia.R
import me.daltavia.databinding.DialogItemGiftGivingItemBinding
import zj.EventTracker

/**
 * The Member objects are flagged in place, so the caller's list keeps the selection after the
 * dialog closes.
 */
class GiftGivingListDialog(var memberArrayList: List<Member>? = null, var onClickListenerList: OnMembersSelectedListener? = null) : DialogFragment() {
    interface OnMembersSelectedListener {
        fun onMembersSelected(members: ArrayList<Member>)
    }

    /**
     * True only when every member is flagged. It decides whether the next select-all click sets
     * all flags or clears them.
     */
    private var isAllCheck = false
    private var mAdapter: MemberListAdapter? = null
    private var mBinding: DialogItemGiftGivingItemBinding? = null
    private fun initLister() {
        val selectAllListener = View.OnClickListener { view ->
            if (!isAllCheck) {
                for (member in memberArrayList.orEmpty()) {
                    member.isGiftList = true
                }
                mBinding?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_checked)
                isAllCheck = true
            } else {
                for (member in memberArrayList.orEmpty()) {
                    member.isGiftList = false
                }
                mBinding?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_unchecked)
                isAllCheck = false
            }
            // A full refresh is used because any row's flag may have changed.
            mAdapter?.notifyDataSetChanged()
            EventTracker.track("AppClickEvent", SensorsModel.build().element_content("全选"))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding?.viewSelectAll?.setOnClickListener(selectAllListener)
        // The click body is built as a separate listener and called at once, so the analytics call
        // after it runs even when the body returns early.
        mBinding?.tvSubmit?.setOnClickListener { view: View? ->
            val listener = View.OnClickListener { view ->
                var selectListMember = false
                // The scan stops at the first flagged member. With none flagged, a toast is shown
                // and the dialog stays open without calling the callback.
                for (member in memberArrayList.orEmpty()) {
                    if (member.isGiftList == true) {
                        selectListMember = true
                        break
                    }
                }
                if (!selectListMember) {
                    ToastUtil.show("送礼人不能为空")
                    return@OnClickListener
                }
                // The selected members are collected into a new list, in the same order as
                // memberArrayList.
                val selectList = ArrayList<Member>()
                for (member in memberArrayList.orEmpty()) {
                    if (member.isGiftList == true) {
                        selectList.add(member)
                    }
                }
                // Selected member ids joined with "-"
                var id: String? = ""
                // For ids 11 and 22, the first id goes in bare and the second gets a leading dash,
                // giving "11-22".
                for ((i, member) in selectList.withIndex()) {
                    val idItem = if (i == 0) member.member_id else "-" + member.member_id
                    id += idItem
                }
                EventTracker.track("mutual_click_template", SensorsModel.build().element_content("确定").mutual_object_ID(id))
                // The callback receives the list before the dialog closes.
                // dismissAllowingStateLoss also works after the host has saved its state.
                onClickListenerList?.onMembersSelected(selectList)
                dismissAllowingStateLoss()
            }
            listener.onClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun initView() {
        mAdapter = MemberListAdapter(requireContext(), memberArrayList, clicklister)
        mBinding?.gifRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.gifRecyclerView?.adapter = mAdapter
        // The select-all icon starts checked only if no member has the flag false. A null or empty
        // list therefore opens with the icon checked and isAllCheck true.
        var isHasNoCheckedItem = false
        for (member in memberArrayList.orEmpty()) {
            if (member.isGiftList == false) {
                isHasNoCheckedItem = true
                break
            }
        }
        if (!isHasNoCheckedItem) {
            mBinding?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_checked)
        } else {
            mBinding?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_unchecked)
        }
        isAllCheck = !isHasNoCheckedItem
        EventTracker.track("common_popup_expose", SensorsModel.build().common_popup_type("选择送礼对象").popup_position("bottom"))
    }

    /**
     * A row click flips the flag on every member sharing that member_id, so duplicates toggle
     * together. It then rescans the list so that the icon and isAllCheck stay consistent with the
     * flags.
     */
    private val clicklister: MemberListAdapter.OnMemberClickListener = object : MemberListAdapter.OnMemberClickListener {
        override fun onMemberClick(member: Member?) {
            for (item in memberArrayList.orEmpty()) {
                if (item.member_id == member?.member_id) {
                    item.isGiftList = !item.isGiftList
                }
            }
            var isALLChecked = true
            for (member in memberArrayList.orEmpty()) {
                if (member.isGiftList == false) {
                    isALLChecked = false
                    break
                }
            }
            if (isALLChecked) {
                mBinding?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_checked)
                isAllCheck = true
            } else {
                mBinding?.ivSelectAll?.setImageResource(R.drawable.ic_select_all_unchecked)
                isAllCheck = false
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * initView must run before initLister, and both must run after inflation, because both use
     * mBinding's views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogItemGiftGivingItemBinding.inflate(inflater, container, false)
        initView()
        initLister()
        return mBinding?.root
    }

    /**
     * This and the lifecycle overrides below call super first and then report the event to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // The attributes are read first and written back below, so the MATCH_PARENT width takes
        // effect. This runs in onStart because the dialog window exists by then.
        val params = dialog?.window?.attributes
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnimation)
        // A dim amount of zero leaves the screen behind the dialog undarkened, and the transparent
        // background below lets the layout draw its own shape.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
