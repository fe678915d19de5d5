/*
 * Home page of the guest mode: the first page of recommended members from the guest list
 * (GuestMemberRepository, for the preferred gender), shown as a plain list; a tap on a member asks
 * the guest to register, like the other guest pages.
 */
package com.daltavia.feature.home.guest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.feature.home.guest.bean.GuestMember
import guest.GuestEventTracker
import home.guest.GuestMemberRepository
import storage.StorageManager

/**
 * Shows the first page of recommended guest members as a plain text list, built in code without a
 * layout file. onViewCreated reads the stored preferred gender (2 when none is stored) and asks
 * GuestMemberRepository for page 1 of "recommend". A successful reply replaces the contents of
 * members and redraws the whole list. The inner adapter reads that same list, so members should
 * only change together with a notifyDataSetChanged call. A tap on a row only calls
 * GuestEventTracker.track().
 */
class GuestTabHomeFragment : Fragment() {

    private val members = ArrayList<GuestMember>()
    private val adapter = MemberAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GuestTabHomeFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferGender = StorageManager.getSecondaryStore().getInt("prefer_gender", 2)
        GuestMemberRepository().getMemberList(preferGender, "recommend", 1) { success, dataList, _ ->
            if (success && isAdded) {
                members.clear()
                members.addAll(dataList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private inner class MemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Converts 16 dp to pixels, so a density of 2.0 gives 32 px on each side.
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            val text = TextView(parent.context).apply { setPadding(padding, padding, padding, padding) }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val member = members[position]
            (holder.itemView as TextView).text = listOfNotNull(member.nickname, member.age.takeIf { it > 0 }?.toString(), member.location).joinToString(" · ")
            holder.itemView.setOnClickListener { GuestEventTracker.track() }
        }

        override fun getItemCount(): Int = members.size
    }
}
