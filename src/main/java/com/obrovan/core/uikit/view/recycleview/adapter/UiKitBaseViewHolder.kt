/*
 * The row holder of the UI kit's list adapters.
 */
package com.obrovan.core.uikit.view.recycleview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class UiKitBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
