/*
 * Holds first-recharge product data and turns it into the UI states of three fixed-tile layouts.
 * Each conversion reads one snapshot of config for images and on/off switches, then maps
 * product_list in order into per-tile beans, so tile order follows list order. Fields such as
 * products, sku_list and card_info are only carried here; no method in this class reads them.
 */
package com.daltavia.ui.pay.bean

import base.BaseModel

/**
 * 首充产品实体类
 */
data class FirstPayInfoBean(
    val activity_info: String? = null,
    val activity_page: String? = null,
    val card_count: Int = 0,
    val card_info: List<CardInfo>? = null,
    val paid: Boolean? = null,
    val pay_banner: String? = null,
    val pays_info: List<PaysInfo>? = null,
    val products: List<ProductInfoBean>? = null,
    val product_list: List<ProductInfoBean>? = null,
    val default_id: String? = null,
    val sku_list: List<ProductInfoBean>? = null,
    val sku_config: SkuConfig? = null,
    var ali_btn: String? = null,
    var wechat_btn: String? = null,
    var reception_test: Boolean = false,
    var config: NewStyleConfig? = null,
) : BaseModel() {

    /**
     * Builds the full tile state. The tile title is des, or name when des is null, or empty text.
     * Each tile gets the images of its items. When product_list is null, the item list passed on
     * is null too, unlike the recommend state.
     */
    fun toFixedUiState(): FirstPayFixedTileUiState {
        // Copies the mutable config into a local, so every read below sees the same object.
        val config = config
        val backgroundImage = config?.background_image
        val rollingPrompt = config?.rolling_prompt
        val successCasesUrl = config?.success_cases_url
        val btnImage = config?.btn_image
        // Only the value 1 turns a switch on; a null config or any other number leaves it off.
        val agreePrivacy = config?.agree_privacy_switch == 1
        val questionMarkSwitch = config?.question_mark_switch == 1
        // real_price is divided by 100 before it becomes text, and discount_price passes
        // unchanged. The last argument is true only for the first product, so of three tiles only
        // index 0 is marked.
        val list = product_list?.mapIndexed { index, firstPayInfoBean ->
            FirstPayFixedTileBean(
                firstPayInfoBean.id.orEmpty(),
                (firstPayInfoBean.des ?: firstPayInfoBean.name).orEmpty(),
                firstPayInfoBean.discount_price,
                (firstPayInfoBean.real_price / 100).toString(),
                firstPayInfoBean.item?.map { it.image.orEmpty() } ?: emptyList(),
                firstPayInfoBean.purchase_text,
                firstPayInfoBean.corner_mark_url,
                index == 0
            )
        }
        return FirstPayFixedTileUiState.Show(
            backgroundImage = backgroundImage,
            rollingPrompt = rollingPrompt,
            successCasesUrl = successCasesUrl,
            btnImage = btnImage,
            itemList = list,
            agreePrivacy = agreePrivacy,
            showQuestionMark = questionMarkSwitch,
        )
    }

    /**
     * Same as the full state, but each tile carries content_url instead of a title and item
     * images.
     */
    fun toFixedTiledSimpleUiState(): FirstPayFixedTileSimpleUiState {
        val config = config
        val backgroundImage = config?.background_image
        val rollingPrompt = config?.rolling_prompt
        val successCasesUrl = config?.success_cases_url
        val btnImage = config?.btn_image
        val agreePrivacy = config?.agree_privacy_switch == 1
        val questionMarkSwitch = config?.question_mark_switch == 1
        val list = product_list?.mapIndexed { index, firstPayInfoBean ->
            FirstPayFixedTileSimpleBean(
                firstPayInfoBean.id.orEmpty(),
                firstPayInfoBean.discount_price,
                (firstPayInfoBean.real_price / 100).toString(),
                firstPayInfoBean.purchase_text,
                firstPayInfoBean.content_url.orEmpty(),
                firstPayInfoBean.corner_mark_url,
                index == 0,
            )
        }

        return FirstPayFixedTileSimpleUiState.Show(
            backgroundImage = backgroundImage,
            rollingPrompt = rollingPrompt,
            successCasesUrl = successCasesUrl,
            btnImage = btnImage,
            itemList = list,
            agreePrivacy = agreePrivacy,
            showQuestionMark = questionMarkSwitch,
        )
    }

    fun toFixedRecommendUiState(): FirstPayFixedRecommendUiState {
        val config = config
        val backgroundImage = config?.background_image
        val btnImage = config?.btn_image
        val showQuestionMark = config?.question_mark_switch == 1
        // Name and description stay separate here, each defaulting to empty text, and no tile is
        // marked as first.
        val list = product_list?.mapIndexed { index, firstPayInfoBean ->
            FirstPayFixedRecommendBean(
                firstPayInfoBean.id.orEmpty(),
                firstPayInfoBean.name.orEmpty(),
                firstPayInfoBean.des.orEmpty(),
                firstPayInfoBean.discount_price,
                (firstPayInfoBean.real_price / 100).toString(),
                firstPayInfoBean.item?.map { it.image.orEmpty() } ?: emptyList(),
                firstPayInfoBean.purchase_text,
            )
        }
        // A null product_list becomes an empty list, so this state never holds a null item list.
        return FirstPayFixedRecommendUiState.Show(
            backgroundImage = backgroundImage,
            btnImage = btnImage,
            itemList = list ?: emptyList(),
            showQuestionMark = showQuestionMark
        )
    }
}
