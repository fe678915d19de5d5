/*
 * Rows of the moment location picker: each nearby place with its name and address. A tap hands the
 * place and the list type (viewTypes, as given to the adapter) to the click listener.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.base.location.model.LocationPoi
import me.daltavia.R

class LocationAdapter(
    private val context: Context,
    private val list: List<LocationPoi>,
    private val viewTypes: Int,
) : RecyclerView.Adapter<LocationAdapter.Holder>() {

    interface OnLocationClickListener {
        fun onLocationClick(viewTypes: Int, poi: LocationPoi)
    }

    private var listener: OnLocationClickListener? = null

    fun setOnLocationClickListener(listener: OnLocationClickListener?) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.location_name)!!
        val address: TextView = view.findViewById(R.id.location_address)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.moment_location_item, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val poi = list[position]
        holder.name.text = poi.name
        holder.address.text = poi.address
        holder.address.visibility = if (poi.address.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { listener?.onLocationClick(viewTypes, poi) }
    }
}
