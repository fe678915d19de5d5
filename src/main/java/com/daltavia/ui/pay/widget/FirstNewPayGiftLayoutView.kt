/*
 * Shows a first-purchase gift offer as up to three product tabs, fetching the offer from the
 * network and logging clicks. getGiftInfo requests the offer and passes the result through
 * setViewData into setData. setData stores the product list and wires the tabs. Each tab click
 * then re-derives the price texts, the gift image rows, the selected product and the outer
 * layout's height, all from the shared mList. currentProduct is what the buy button hands to
 * GiftSelectListener. setHalfPayGiftParams belongs before the data arrives, because layoutWidth
 * gates the rounded corner background and feeds the image and height sizing.
 */
package com.daltavia.ui.pay.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.ui.pay.bean.FirstPayInfoBean
import com.daltavia.ui.pay.bean.ProductInfoBean
import com.daltavia.utils.ConfigHolder
import app.api.ApiResultHandler
import ui.binding.FirstNewPayGiftLayoutBinding
import maps.MapUtils
import density.DensityUtils
import giftlistener.GiftSelectListener
import util.ContextUtils
import me.daltavia.R
import payapi.ApiRequestBuilder
import payapi.GiftApiService
import app.network3.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import zj.EventTracker

class FirstNewPayGiftLayoutView : RelativeLayout {
    private lateinit var binding: FirstNewPayGiftLayoutBinding
    /**
     * The list from the server response, kept by reference. Each product's item list feeds the two
     * gift image rows.
     */
    private var mList: ArrayList<ProductInfoBean>? = null
    /**
     * Tab index requested through getGiftInfo. -1 means no request, so mIndex falls back to the
     * configured page.
     */
    private var mDefaultIndex = -1
    /**
     * Width in pixels from setHalfPayGiftParams. It stays 0 otherwise, which skips the corner
     * background and passes 0 into addNewPay and the height calculation.
     */
    private var layoutWidth: Int = 0
    private var v3Config: V3Configuration? = null
    private var listener: GiftSelectListener? = null
    /**
     * Outer container whose height refreashContainer rewrites. While it is null, no resizing
     * happens.
     */
    private var layout: RelativeLayout? = null
    private var isHalfGiftView: Boolean = false
    private var imageMargin: Int = 6
    /**
     * Product that the buy button hands to the listener. It is updated on every tab switch through
     * getCurrentProduct.
     */
    private var currentProduct: ProductInfoBean? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Picks mList[position], falling back to the first product when position is out of range, and
     * to null only for a null or empty list. For example, position 2 with two products selects the
     * first product.
     */
    private fun getCurrentProduct(position: Int) {
        currentProduct = if (mList.isNullOrEmpty()) {
            null
        } else {
            if (position < 0 || position >= mList!!.size) {
                mList!![0]
            } else {
                mList!![position]
            }
        }
    }

    // Index of the product tab selected initially: the requested one if valid, else the configured page
    private val mIndex: Int
        get() = if (mDefaultIndex >= 0) {
            // A requested index past the end collapses to 0, as does any request on a null or
            // empty list. For example, 5 with three products gives 0.
            if (mList == null || mList!!.isEmpty() || mDefaultIndex >= mList!!.size) {
                0
            } else {
                mDefaultIndex
            }
        } else {
            // With no request, the configured page is used. It becomes 1 when the
            // configuration or its field is null, and collapses to 0 past the end of the list.
            (v3Config?.first_pay_changePage ?: 1).let { if (it >= (mList?.size ?: 0)) 0 else it }
        }

    private fun init(context: Context) {
        // Inflates the layout and attaches it to this view. Every other method reads binding, so
        // both constructors call this first.
        binding = FirstNewPayGiftLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Fills the second row with items number to number+2, plus number+3 when rows hold four.
     * Number 3 gives items 3, 4 and 5; number 4 gives items 4 to 7. Absent items are skipped, and
     * the row is hidden when there is no product at position.
     */
    private fun setBottomContainer(position: Int, number: Int = 3) {
        val size = mList?.size ?: 0
        if (size >= position + 1) {
            binding.bottomContainer?.visibility = View.VISIBLE
            if (mList?.get(position)?.item?.size ?: 0 > number) {
                binding.bottomContainer?.addNewPay(mList?.get(position)?.item?.get(number), imageMargin, layoutWidth, number)
            }
            if (mList?.get(position)?.item?.size ?: 0 > number + 1) {
                binding.bottomContainer?.addNewPay(mList?.get(position)?.item?.get(number + 1), imageMargin, layoutWidth, number)
            }
            if (mList?.get(position)?.item?.size ?: 0 > number + 2) {
                binding.bottomContainer?.addNewPay(mList?.get(position)?.item?.get(number + 2), imageMargin, layoutWidth, number)
            }
            if (number > 3) {
                if (mList?.get(position)?.item?.size ?: 0 > number + 3) {
                    binding.bottomContainer?.addNewPay(mList?.get(position)?.item?.get(number + 3), imageMargin, layoutWidth, number)
                }
            }
        } else {
            binding.bottomContainer?.visibility = View.GONE
        }
    }

    /**
     * Products 0, 1 and 2 fall back to price 0 when absent.
     */
    private fun setData(ali_btn: String? = null, wechat_btn: String? = null, lists: ArrayList<ProductInfoBean>, reception_test: Boolean) {
        mList = lists
        if (v3Config == null) {
            v3Config = ConfigHolder.getV3Configuration()
        }
        showNewLayout()
        // The realPrice values hold discount_price and the discountPrice values hold real_price.
        // The suffixes 1, 6 and 30 simply follow tab order 0, 1 and 2.
        val realPrice1 = if (lists.isNotEmpty()) lists[0].discount_price else 0

        val realPrice6 =
            if (lists.size > 1) lists[1].discount_price else 0

        val realPrice30 =
            if (lists.size > 2) lists[2].discount_price else 0

        val discountPrice1 = if (lists.isNotEmpty()) lists[0].real_price else 0
        val discountPrice6 =
            if (lists.size > 1) lists[1].real_price else 0
        val discountPrice30 = if (lists.size > 2) lists[2].real_price else 0


        // Saving is real_price minus discount_price, for example 600 − 100 = 500.
        val savePrice1 = discountPrice1 - realPrice1
        val savePrice6 = discountPrice6 - realPrice6
        val savePrice30 = discountPrice30 - realPrice30

        // Fixes the tab widths from 330dp, replacing the width-based values set by
        // setHalfPayGiftParams.
        binding.layoutSecond.layoutParams.width = DensityUtils.dp2px(context, 330f) * 89 / 360

        binding.layoutFirst.layoutParams.width = DensityUtils.dp2px(context, 330f) * 89 / 360
        binding.layoutThird.layoutParams.width = DensityUtils.dp2px(context, 330f) * 89 / 360
        binding.layoutFirst?.isSelected = mIndex == 0
        binding.layoutSecond?.isSelected = mIndex == 1
        binding.layoutThird?.isSelected = mIndex == 2

        // Chooses the price triple by mIndex: 0 takes the first, 2 takes the third, and anything
        // else, including a configured page above 2, takes the second.
        setViewText(
            if (mIndex == 0) {
                discountPrice1
            } else {
                if (mIndex == 2) {
                    discountPrice30
                } else {
                    discountPrice6
                }
            }, if (mIndex == 0) {
                realPrice1
            } else {
                if (mIndex == 2) {
                    realPrice30
                } else {
                    realPrice6
                }
            }, if (mIndex == 0) {
                savePrice1
            } else {
                if (mIndex == 2) {
                    savePrice30
                } else {
                    savePrice6
                }
            }
        )


        // Both rows are cleared before setTopContainer appends the top items. refreashContainer
        // then clears and refills both rows for the same index.
        binding.topContainer?.removeAllViews()
        binding.bottomContainer?.removeAllViews()
        binding.bottomContainer?.visibility = View.GONE
        setTopContainer(mIndex);
        getCurrentProduct(mIndex)
        // All three tab titles are labelled here, while setTopTitleContainer only highlights the
        // selected one.
        setTopTitle(realPrice1, realPrice6, realPrice30)
        setTopTitleContainer(mIndex, if (mIndex == 0) realPrice1 else if (mIndex == 2) realPrice30 else realPrice6);
        refreashContainer(mIndex)
        // The top-left corner is rounded only for index 1, and the top-right corner for any index
        // except 2.
        if (layoutWidth > 0) {
            binding.giftCenterLayout.background =
                getGiftCenterCornerBg((mIndex != 0 && mIndex != 2), (mIndex == 0 || mIndex != 2))
        }

        // Each tab listener captures this call's prices, so they stay in effect until setData runs
        // again. After any click, both top corners are square.
        binding.layoutFirst?.setOnClickListener { v ->
            binding.layoutSecond.isSelected = false
            binding.layoutFirst.isSelected = true
            binding.layoutThird.isSelected = false
            setViewText(discountPrice1, realPrice1, savePrice1)
            refreashContainer(0)
            getCurrentProduct(0)
            setTopTitleContainer(0, realPrice1)
            reportClickEvent("一元抢购")
            if (layoutWidth > 0) {
                binding.giftCenterLayout.background = getGiftCenterCornerBg(false, false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.layoutSecond?.setOnClickListener { v ->
            binding.layoutSecond?.isSelected = true
            binding.layoutFirst?.isSelected = false
            binding.layoutThird?.isSelected = false
            setViewText(discountPrice6, realPrice6, savePrice6)
            refreashContainer(1)
            getCurrentProduct(1)
            setTopTitleContainer(1, realPrice6)
            reportClickEvent("六元抢购")
            if (layoutWidth > 0) {
                binding.giftCenterLayout.background = getGiftCenterCornerBg(false, false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.layoutThird.setOnClickListener { v ->
            binding.layoutSecond.isSelected = false
            binding.layoutFirst.isSelected = false
            binding.layoutThird.isSelected = true
            setViewText(discountPrice30, realPrice30, savePrice30)
            refreashContainer(2)
            getCurrentProduct(2)
            setTopTitleContainer(2, realPrice30)
            reportClickEvent("三十元抢购")
            if (layoutWidth > 0) {
                binding.giftCenterLayout.background = getGiftCenterCornerBg(false, false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Logs submit_order, then passes the two button strings and the current product to the
        // listener. Nothing is passed when currentProduct is null. The tracked price is whole
        // units by integer division, so 650 reports "6".
        binding.btnBuy.setOnClickListener { v ->
            if (isHalfGiftView) {
                EventTracker.trackPopupClick("首充新弹窗", "center", "首充新立即抢购")
            }
            EventTracker.track(
                "submit_order",
                SensorsModel.build()
                    .specific_commodity(
                        if (isHalfGiftView) {
                            "首充新弹窗"
                        } else {
                            "Android福卡首充"
                        }
                    )
                    .title(EventTracker.getTitle())
                    .commodity_ID(currentProduct?.id)
                    .object_type("rose")
                    .commodity_price(((currentProduct?.discount_price ?: 0) / 100).toString())
                    .payment_way("weixin")
                    .submit_order_way(if (isHalfGiftView) "首充新弹窗" else "Android福卡首充")
            )
            currentProduct?.let {
                listener?.onGiftSelected(ali_btn, wechat_btn, it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
    private fun setTopTitleContainer(position: Int, savePrice: Int) {
        // Cents are divided into whole units, so 600 shows "6元抢购". The selected tab's title gets
        // the accent colour and the others turn white. Positions outside 0 to 2 leave all colours
        // unchanged.
        binding.tvBuyPrice?.text = "${savePrice / 100}元抢购"
        when (position) {
            0 -> {
                binding.tvTitleFirst.setTextColor(Color.parseColor("#FFFE5C00"))
                binding.tvTitleSecond.setTextColor(Color.WHITE)
                binding.tvTitleThird.setTextColor(Color.WHITE)
            }
            1 -> {
                binding.tvTitleFirst.setTextColor(Color.WHITE)
                binding.tvTitleSecond.setTextColor(Color.parseColor("#FFFE5C00"))
                binding.tvTitleThird.setTextColor(Color.WHITE)
            }
            2 -> {
                binding.tvTitleFirst.setTextColor(Color.WHITE)
                binding.tvTitleSecond.setTextColor(Color.WHITE)
                binding.tvTitleThird.setTextColor(Color.parseColor("#FFFE5C00"))
            }
        }
    }

    /**
     * Callers pass real_price as realPrice and discount_price as discountPrice. Both are truncated
     * to whole units, so 1999 shows 19.
     */
    private fun setViewText(realPrice: Int, discountPrice: Int, savePrice: Int) {
        var realPrice1 = realPrice
        realPrice1 /= 100
        var discountPrice1 = discountPrice
        discountPrice1 /= 100
        binding.tvPriceTip?.text = "原价${realPrice1}元,限时${discountPrice1}元"
        binding.tvOriginalPrice?.text = "原价${realPrice1}元"
        binding.tvOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Shows one tab per product, up to three. A missing first or second product hides only its tab
     * container, while a missing third product hides its title as well.
     */
    private fun showNewLayout() {
        binding.tvBuyPrice?.visibility = View.VISIBLE
        if ((mList?.size ?: 0) > 0) {
            binding.tvTitleFirst.visibility = View.VISIBLE
            binding.layoutFirst?.visibility = View.VISIBLE
        } else {
            binding.layoutFirst?.visibility = View.GONE
        }
        if ((mList?.size ?: 0) > 1) {
            binding.tvTitleSecond.visibility = View.VISIBLE
            binding.layoutSecond?.visibility = View.VISIBLE
        } else {
            binding.layoutSecond?.visibility = View.GONE
        }
        if ((mList?.size ?: 0) > 2) {
            binding.tvTitleThird.visibility = View.VISIBLE
            binding.layoutThird?.visibility = View.VISIBLE
        } else {
            binding.tvTitleThird.visibility = View.GONE
            binding.layoutThird?.visibility = View.GONE
        }
    }

    /**
     * Clears the list in place. mList is the same ArrayList given to setViewData, so the caller's
     * list is emptied too.
     */
    fun destroyView() {
        mList?.clear()
    }


    /**
     * GradientDrawable takes radius pairs in the order top-left, top-right, bottom-right,
     * bottom-left. The bottom corners are always 10dp. The drawable resource must be a
     * GradientDrawable for the cast to hold.
     */
    fun getGiftCenterCornerBg(leftTop: Boolean, rightTop: Boolean): Drawable {
        val cornerRadius = DensityUtils.dp2px(context, 10f).toFloat()
        val topLeftRadius = if (leftTop) cornerRadius else 0f
        val topRightRadius = if (rightTop) cornerRadius else 0f
        val radius =
            floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        return (context.getDrawable(R.drawable.S2)
                as GradientDrawable).apply {
            cornerRadii = radius
        }
    }

    fun getGiftInfo(listener: GiftSelectListener?, firstNewPay: RelativeLayout?, mContent: String?, index: Int = -1) {
        // Stores the layout and default index before the request, so the callback's setData sees
        // them. The request key is "chat_first_pay_v2" only on an exact match; any other value,
        // null included, sends "first_pay_v2".
        layout = firstNewPay
        mDefaultIndex = index
        ApiRequestBuilder.request(
            NetworkManager.instance.createService(
                GiftApiService::class.java
            ), if (mContent == "chat_first_pay_v2") "chat_first_pay_v2" else "first_pay_v2"
        ).enqueue(object : Callback<FirstPayInfoBean> {
            override fun onResponse(
                call: Call<FirstPayInfoBean>,
                response: Response<FirstPayInfoBean>
            ) {
                // Drops the response once the context is no longer valid, before any view is
                // touched.
                if (!ContextUtils.isContextValid(context)) return
                if (response.isSuccessful) {
                    val data = response.body()
                    val aliBtn = data?.ali_btn
                    val wechatBtn = data?.wechat_btn
                    val productList = data?.product_list
                    // A product_list that is not an ArrayList becomes null through as?, and
                    // setViewData then leaves the view unchanged.
                    setViewData(aliBtn, wechatBtn, productList as? ArrayList<ProductInfoBean>, listener, data?.reception_test ?: false)
                } else {
                    // A non-success response goes to ApiResultHandler and leaves the current tabs
                    // as they were.
                    ApiResultHandler.requestWithoutRoom(
                        context, response, "",
                        MapUtils.getEmptyMap()
                    )
                }
            }

            override fun onFailure(
                call: Call<FirstPayInfoBean>,
                t: Throwable
            ) {
                // A transport failure only shows a toast. The view keeps whatever data it already
                // had.
                ApiResultHandler.showExceptionToast(context, "请求失败：", t)
            }
        })
    }

    fun refreashContainer(position: Int) {
        when (position) {
            // Only positions 0 to 2 clear both rows before refilling. Any other position either
            // returns below or appends to the existing views.
            0, 1, 2 -> {
                binding.topContainer?.removeAllViews()
                binding.bottomContainer?.removeAllViews()
                binding.bottomContainer?.visibility = View.VISIBLE
            }
        }
        if ((mList?.size ?: 0) < position + 1) {
            return
        }
        // More than six items switches rows to four entries. With 7 items the top row holds 0 to 3
        // and the bottom row 4 to 6; with 6 items each row holds three.
        val realNumber = if ((mList?.get(position)?.item?.size ?: 0) > 6) 4 else 3
        if (realNumber == 4) {
            setTopContainer(position, 4)
            setBottomContainer(position, 4)
        } else {
            setTopContainer(position)
            setBottomContainer(position)
        }
        // Resize the outer layout so that the gift image rows fit
        val originWidth = (layoutWidth - layoutWidth * 0.06388889f * 2 - layoutWidth * 0.016666668f * 4) / 3
        // With layoutWidth 1080, the side terms are 138 and 72, so originWidth is (1080 − 138 −
        // 72) / 3 = 290. containerHeight is then 870 plus 105dp, and the outer height adds another
        // 88dp. With layoutWidth 0, only the dp terms remain.
        val containerHeight =
            (originWidth * 3 + DensityUtils.dp2px(context, 105f)).toInt()
        layout?.layoutParams?.height = containerHeight + DensityUtils.dp2px(context, 80f) + DensityUtils.dp2px(context, 8f)
    }

    /**
     * Logs a popup click under the given label. Each tab passes its own fixed label.
     */
    fun reportClickEvent(string: String) {
        EventTracker.track(
            "common_popup_click",
            SensorsModel.build().common_popup_button_content(string).common_popup_position("center")
                .common_popup_type("首充2.0弹窗")
        )
    }

    /**
     * Switches to half-popup mode, which also changes the tracking labels used by the buy button.
     * A width of 360 makes each tab 89 pixels wide. setData later overwrites these tab widths with
     * its 330dp-based values.
     */
    fun setHalfPayGiftParams(width: Int, margin: Int = 0) {
        layoutWidth = width
        imageMargin = margin
        isHalfGiftView = true
        binding.layoutFirst.setBackgroundResource(R.drawable.sew)
        binding.layoutSecond.setBackgroundResource(R.drawable.sey)
        binding.layoutThird.setBackgroundResource(R.drawable.sex)
        binding.giftCenterLayout.setBackgroundResource(R.drawable.S2)
        (binding.giftCenterLayout.layoutParams as LayoutParams).setMargins(0, 0, 0, DensityUtils.dp2px(context, 8f))
        binding.layoutSecond.layoutParams.width = width * 89 / 360
        binding.layoutFirst.layoutParams.width = width * 89 / 360
        binding.layoutThird.layoutParams.width = width * 89 / 360
        binding.halfPayView.visibility = View.VISIBLE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    fun setTopContainer(position: Int, number: Int = 3) {
        // Returns when no product exists at position, leaving the row as it was.
        if ((mList?.size ?: 0) < position + 1) {
            return
        }
        // Top row mirrors setBottomContainer: it takes items 0 to 2, plus item 3 when rows hold
        // four.
        if (mList?.get(position)?.item?.size ?: 0 > 0) {
            binding.topContainer?.addNewPay(mList?.get(position)?.item?.get(0), imageMargin, layoutWidth, number)
        }
        if (mList?.get(position)?.item?.size ?: 0 > 1) {
            binding.topContainer?.addNewPay(mList?.get(position)?.item?.get(1), imageMargin, layoutWidth, number)
        }
        if (mList?.get(position)?.item?.size ?: 0 > 2) {
            binding.topContainer?.addNewPay(mList?.get(position)?.item?.get(2), imageMargin, layoutWidth, number)
        }
        if (number > 3) {
            if (mList?.get(position)?.item?.size ?: 0 > 3) {
                binding.topContainer?.addNewPay(mList?.get(position)?.item?.get(3), imageMargin, layoutWidth, number)
            }
        }
    }

    fun setTopTitle(realPrice1: Int, realPrice6: Int, realPrice30: Int) {
        // Prices appear in whole units by integer division. Tabs without a product get 0 from
        // setData's defaults.
        binding.tvTitleFirst.text = "${realPrice1 / 100}元礼包"
        binding.tvTitleSecond.text = "${realPrice6 / 100}元礼包"
        binding.tvTitleThird.text = " ${realPrice30 / 100}元礼包"
    }

    fun setViewData(
        ali_btn: String? = null,
        wechat_btn: String? = null,
        lists: ArrayList<ProductInfoBean>?,
        listener: GiftSelectListener? = null,
        reception_test: Boolean
    ) {
        // The listener is stored even when lists is null, so the buy button always uses the latest
        // listener. A null list keeps the previous data on screen.
        this.listener = listener
        if (lists != null) {
            setData(ali_btn, wechat_btn, lists, reception_test)
        }
    }

}
