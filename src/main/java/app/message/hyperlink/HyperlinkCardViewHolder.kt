/*
 * Binds a hyperlink message bean to a card row: a cover image or avatar background, up to two
 * round avatars, and title, description and button texts. bindData reads everything from the
 * bean's mHyperLink, and getDataBinding exposes the included date/time binding. A tap on the card
 * goes to onCardClick. For link type 1 it opens a guard-rank web view; any other link has its href
 * parsed as a URI and routed.
 */
package app.message.hyperlink

import android.content.Context
import android.net.Uri
import android.view.View
import com.obrovan.data.message.bean.Hyperlink
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.message.bean.MessageUIBean
import com.daltavia.ui.message.detail.adapter.MessageViewHolderBase
import image.ImageLoader
import app.route.JumpUtils
import live.gift.scene.LoggerProvider
import me.daltavia.R
import me.daltavia.databinding.UiLayoutItemHyperlinkOtherBinding
import me.daltavia.databinding.UiPartLayoutDateTimeBinding
import holder.BindableViewHolder
import router.Router
import zj.SensorsTracker
import util.StringUtils
import density.DensityUtils

class HyperlinkCardViewHolder(private val mBinding: UiLayoutItemHyperlinkOtherBinding) :
    MessageViewHolderBase(mBinding.root), BindableViewHolder<MessageUIBean> {


    private val TAG = HyperlinkCardViewHolder::class.java.simpleName

    override fun getDataBinding(): UiPartLayoutDateTimeBinding = mBinding.includeDateTime

    override fun bindData(data: MessageUIBean) {
        super.bindData(data)
        LoggerProvider.get().i(TAG, "bind ::")
        val tvCardDesc = mBinding.tvCardDesc
        val ivCardImage = mBinding.ivCardImage
        val tvCardTitle = mBinding.tvCardTitle
        val ivCardAvatar1 = mBinding.ivCardAvatar1
        val ivCardAvatar2 = mBinding.ivCardAvatar2
        val tvCardInfo = mBinding.tvCardInfo

        val hyperLink = data.mHyperLink

        val context = mBinding.root.context
        // The listener captures the hyperlink of this bind, so each rebind replaces the target a
        // recycled row would open.
        mBinding.layoutCard.setOnClickListener {
            onCardClick(hyperLink, context, it)
        }

        if (!StringUtils.isEmpty(hyperLink?.img)) {
            ImageLoader.loadUrl(
                ivCardImage, hyperLink?.img, cornerRadius = DensityUtils.dp2px(8f)
            )
        }
        // Both avatars are hidden first, so a link with no url_list shows none; the block below
        // re-shows them one by one.
        ivCardAvatar1.visibility = View.GONE
        ivCardAvatar2.visibility = View.GONE


        hyperLink?.let {
            if (it.url_list?.isNotEmpty() == true) {
                // With two or more URLs, the second avatar shows url_list[1] and the cover gets
                // the double-avatar background. This replaces any img loaded above. With one URL,
                // the cover gets the single-avatar background instead. Entries past the second are
                // never shown.
                if (it.url_list.size > 1) {
                    ivCardAvatar2.visibility = View.VISIBLE
                    ImageLoader.loadUrl(ivCardAvatar2, it.url_list[1], 0, true)
                    ImageLoader.loadResource(ivCardImage, R.drawable.hyperlink_card_double_avatar_bg, cornerRadius = DensityUtils.dp2px(8f))
                } else {
                    ivCardAvatar2.visibility = View.GONE
                    ImageLoader.loadResource(ivCardImage, R.drawable.hyperlink_card_single_avatar_bg, cornerRadius = DensityUtils.dp2px(8f))
                }
                if (it.url_list.size > 0) {
                    // The first avatar always shows url_list[0] whenever the list is non-empty.
                    ImageLoader.loadUrl(ivCardAvatar1, it.url_list[0], 0, true)
                    ivCardAvatar1.visibility = View.VISIBLE
                }
            }
        }


        if (!StringUtils.isEmpty(hyperLink?.desc)) {
            tvCardDesc.text = hyperLink?.desc
        } else {
            tvCardDesc.text = ""
        }

        // The info label is made visible only when a button name exists; otherwise it is
        // hidden.
        if (!StringUtils.isEmpty(hyperLink?.button_name)) {
            tvCardInfo.text = hyperLink?.button_name
            tvCardInfo.visibility = View.VISIBLE
        } else {
            tvCardInfo.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(hyperLink?.title)) {
            tvCardTitle.text = hyperLink?.title
        } else {
            tvCardTitle.text = ""
        }
    }

    companion object {
        @SensorsDataInstrumented
        private fun onCardClick(hyperLink: Hyperlink?, context: Context, view: View) {
            // Link type 1 passes href to the guard-rank web view with the system-message
            // conversation config value, then records a named click event. Every other type, and a
            // null hyperlink, takes the URI branch.
            if (hyperLink?.link_type == 1) {
                JumpUtils.openGuardRankWebView(
                    context,
                    hyperLink.href,
                    SceneAliasName.SYS_MSG_CONVERSATION.value,
                    "-1",
                    ""
                )
                SensorsTracker.trackClick("守护召回点击")
            } else {
                hyperLink?.href?.let { href ->
                    val uri = Uri.parse(href)
                    Router.navigate(uri)
                }
            }
            // Runs after either branch, so every tap is reported to the analytics helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
