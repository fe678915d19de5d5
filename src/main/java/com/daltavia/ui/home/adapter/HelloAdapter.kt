/*
 * Shows short strings as clickable rows and passes the tapped string to a listener.
 */
package com.daltavia.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.HelloItemBinding

class HelloAdapter(mContext: Context, list: ArrayList<String>?, chatMessageHelloLister: HelloListener?) : RecyclerView.Adapter<HelloAdapter.HelloViewHolder>() {

    interface HelloListener {
        fun onHelloClick(content: String?)
    }

    private var context: Context = mContext
    private var items: ArrayList<String>? = list
    private var listener: HelloListener? = chatMessageHelloLister

    /**
     * Caps the row count at five. Eight strings give 5, three give 3, and a null list gives 0, so
     * strings past the fifth are never shown.
     */
    override fun getItemCount(): Int {
        return if ((items?.size ?: 0) >= 5) 5 else items?.size ?: 0
    }

    override fun onBindViewHolder(holder: HelloViewHolder, position: Int) {
        holder.binding.tvContent.text = items?.get(position)
        // The click reports the string at the position this row was bound to, reading it from the
        // list at tap time. With no listener the tap does nothing.
        holder.binding.tvContent.setOnClickListener {
            listener?.onHelloClick(items?.get(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelloViewHolder {
        val viewLayout = HelloItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return HelloViewHolder(viewLayout)
    }

    class HelloViewHolder(val binding: HelloItemBinding) : RecyclerView.ViewHolder(binding.root)
}
