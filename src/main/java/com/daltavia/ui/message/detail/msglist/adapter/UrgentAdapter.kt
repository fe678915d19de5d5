/*
 * Supplies a list section holding zero or one urgent row. The row's only behaviour is a button
 * that passes the adapter's current message to the click callback. Toggling visible inserts or
 * removes that single row.
 */
package com.daltavia.ui.message.detail.msglist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.interfaces.NoDoubleClickListener
import com.daltavia.ui.message.bean.MessageUIBean
import me.daltavia.databinding.ItemMsgListMsgUrgentBinding

/**
 * 可显示/隐藏的单个 item，点击按钮时回调当前 message
 */
class UrgentAdapter(val click: (MessageUIBean?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The button reads this when it is tapped, not when the row is bound. Updating it therefore
     * changes what the next click delivers without any rebind.
     */
    var message: MessageUIBean? = null
    var visible = false
        set(value) {
            // Only a real change notifies. Going from false to true reports an insert at position
            // 0 and the count becomes 1. Going from true to false reports a removal. Setting the
            // same value twice does nothing.
            if (field != value) {
                val preV = field
                field = value
                if (!preV) {
                    notifyItemInserted(0)
                }
                if (preV) {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMsgListMsgUrgentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    inner class ItemViewHolder(val mBinding: ItemMsgListMsgUrgentBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.btn.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    click.invoke(message)
                }
            })
        }
    }
}
