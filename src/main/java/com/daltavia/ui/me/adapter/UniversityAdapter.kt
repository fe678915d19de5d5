/*
 * Lists universities whose names match a search, colouring the matched part of each name and
 * reporting taps through onItemClickListener. setData swaps in the list and the search key
 * together and redraws every row. onBindViewHolder then uses that key in highlightText for each
 * name.
 */
package com.daltavia.ui.me.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.me.bean.UniversityBean
import util.StringUtils
import ui.binding.UniversityItemBinding

class UniversityAdapter : RecyclerView.Adapter<UniversityViewHolder>() {
    private var universities: List<UniversityBean>? = ArrayList()
    private var searchKey: String? = ""
    var onItemClickListener: OnUniversityClickListener? = null

    fun setData(list: List<UniversityBean>, searchKey: String?) {
        this.universities = list
        this.searchKey = searchKey
        notifyDataSetChanged()
    }

    @SensorsDataInstrumented
    fun onUniversityClick(bean: UniversityBean?, v: View) {
        onItemClickListener?.onItemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getItemCount(): Int {
        return this.universities?.size ?: 0
    }

    override fun onBindViewHolder(holder: UniversityViewHolder, position: Int) {
        val bean = this.universities?.get(position)
        holder.binding.apply {
            highlightText(nameTv, bean?.name)
            root.setOnClickListener { view ->
                onUniversityClick(bean, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversityViewHolder {
        val binding = UniversityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UniversityViewHolder(binding)
    }

    // Colours the first occurrence of the search key inside the name
    private fun highlightText(textView: TextView?, content: String?) {
        if (!StringUtils.isEmpty(searchKey) && content != null){
            // The match is case-sensitive. Example: content Peking University with key University
            // gives start 7 and end 17, so characters 7 to 16 are coloured.
            if (content.contains(searchKey!!)) {
                val start = content.indexOf(searchKey!!)
                val end = start + searchKey!!.length
                val ss = SpannableString(content)
                // SPAN_INCLUSIVE_EXCLUSIVE covers start up to but not including end, which matches
                // indexOf plus the key length.
                ss.setSpan(ForegroundColorSpan(Color.parseColor("#0091FF")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                textView?.text = ss
            }else {
                textView?.text = content
            }
        }else {
            // Reached when the key is empty or the name is null; the name is shown without any
            // colour.
            textView?.text = content
        }
    }
}
