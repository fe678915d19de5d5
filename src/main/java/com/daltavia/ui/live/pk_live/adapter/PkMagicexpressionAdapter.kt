/*
 * Adapter for the magic expression dialog. It binds each EmojiBean's icon, with a placeholder, and
 * its title to a row inflated from getLayoutId through the base adapter's dataList, and passes
 * taps to the dialog's ClickListener.
 */
package com.daltavia.ui.live.pk_live.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.model.config.MaskedMagicEmojiBean.EmojiBean
import com.daltavia.ui.live.pk_live.dialog.PkMagicExpressionDialog
import com.daltavia.utils.ImageLoader
import live.group.ktv.BaseRecyclerAdapter
import me.daltavia.R
import bindings.PkMagicExpressionItemBinding

class PkMagicexpressionAdapter(
    mContext: Context,
    list: MutableList<EmojiBean>?,
    mClickLister: PkMagicExpressionDialog.ClickListener?
) :
    BaseRecyclerAdapter<EmojiBean>(mContext, list) {
    private var context: Context = mContext
    private var clickListener: PkMagicExpressionDialog.ClickListener? = mClickLister
    override fun getLayoutId(): Int = R.layout.item_pk_magic_expression

    override fun onBindViewHolder(holder: BaseViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The binding is built from the item view the base adapter already inflated, so it is
        // created again on every bind.
        val binding = PkMagicExpressionItemBinding.bind(holder.itemView)
        ImageLoader.getInstance()
            .loadImage(context, binding.icon, dataList?.get(position)?.icon, R.drawable.magic_expression_placeholder)
        binding.title.text = dataList?.get(position)?.show_title

        // The listener keeps the position from bind time and reads the item from dataList only
        // when tapped, so it reports whatever sits at that index then.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.onEmojiClick(dataList?.get(position))
            }
        })
    }
}
