/*
 * The PK room's magic expression dialog; ClickListener receives the expression tapped in its list
 * (PkMagicexpressionAdapter).
 */
package com.daltavia.ui.live.pk_live.dialog

import com.daltavia.model.config.MaskedMagicEmojiBean.EmojiBean

class PkMagicExpressionDialog {
    interface ClickListener {
        fun onEmojiClick(bean: EmojiBean?)
    }
}
