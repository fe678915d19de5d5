/*
 * The PK room's magic expression dialog: a bottom grid of the configured magic emojis
 * (PkMagicexpressionAdapter); a tap closes it and hands the emoji to its ClickListener.
 */
package com.daltavia.ui.live.pk_live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.model.config.MaskedMagicEmojiBean.EmojiBean
import com.daltavia.ui.live.pk_live.adapter.PkMagicexpressionAdapter

/**
 * Shows the given magic emojis in a four-column grid inside a bottom dialog. newInstance keeps a
 * copy of the list in the arguments and the listener in a field. A tap dismisses the dialog before
 * passing the emoji on.
 */
class PkMagicExpressionDialog : BaseBottomDialogFragment() {
    interface ClickListener {
        fun onEmojiClick(bean: EmojiBean?)
    }

    companion object {
        private const val ARG_EMOJIS = "emojis"

        fun newInstance(emojis: List<EmojiBean>, listener: ClickListener): PkMagicExpressionDialog = PkMagicExpressionDialog().apply {
            // Copied into an ArrayList because putSerializable needs a Serializable value, and a
            // List need not be one.
            arguments = Bundle().apply { putSerializable(ARG_EMOJIS, ArrayList(emojis)) }
            clickListener = listener
        }
    }

    private var clickListener: ClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val emojis = arguments?.getSerializable(ARG_EMOJIS) as? ArrayList<EmojiBean> ?: ArrayList()
        return RecyclerView(inflater.context).apply {
            setBackgroundColor(0xFF2B1A3D.toInt())
            layoutManager = GridLayoutManager(inflater.context, 4)
            adapter = PkMagicexpressionAdapter(inflater.context, emojis, object : ClickListener {
                // The listener lives only in a field, so a dialog recreated by the system has
                // none. The parent fragment then takes the tap if it implements ClickListener;
                // with neither, the tap just closes the dialog.
                override fun onEmojiClick(bean: EmojiBean?) {
                    dismissAllowingStateLoss()
                    (clickListener ?: parentFragment as? ClickListener)?.onEmojiClick(bean)
                }
            })
        }
    }
}
