/*
 * Shows image cards, each with a background image, a title image and an optional styled button,
 * and forwards taps on a card to the callback with its position and data. Rows are drawn straight
 * from the list given at construction and read by position in bindData. All styling comes from the
 * strings in each MeImgItemData.
 */
package com.daltavia.ui.me.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.listeners.NoDoubleClickListener
import com.daltavia.ui.me.bean.MeImgItemData
import image.ImageLoader
import me.daltavia.databinding.ItemMeImgViewBinding
import util.StringUtils

class MeImgItemsAdapter(
    private val mContext: Context,
    private var mList: List<MeImgItemData>?,
    private val mClickItemCallback: ((position: Int, itemData: MeImgItemData?) -> Unit)?,
) : RecyclerView.Adapter<MeImgItemsAdapter.ItemViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemMeImgViewBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class ItemViewHolder(internal val mBinding: ItemMeImgViewBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bindData(position: Int) {
            mList?.get(position)?.let { itemData ->
                ImageLoader.loadImage(mBinding.meImgItemBg,itemData.bgImg)
                ImageLoader.loadImage(mBinding.meImgItemIv,itemData.titleImg)
                // An empty button text hides the button, and none of its colours are applied in
                // that case.
                if (StringUtils.isEmpty(itemData.btText)){
                    mBinding.meImgItemBt.visibility = View.GONE
                }else{
                    mBinding.meImgItemBt.text=itemData.btText
                    mBinding.meImgItemBt.visibility = View.VISIBLE
                    // Colour strings go through Color.parseColor, so each must be a form it
                    // accepts, such as #RRGGBB or #AARRGGBB, or it throws
                    // IllegalArgumentException.
                    if(!StringUtils.isEmpty(itemData.btTextColor)){
                        mBinding.meImgItemBt.setTextColor(Color.parseColor(itemData.btTextColor))
                    }
                    // An empty btBgColor gives 0, a fully transparent ARGB value, so the
                    // background colour is always set. Text and stroke colours are only set when
                    // given; otherwise the view keeps its current colours.
                    mBinding.meImgItemBt.setNormalBackgroundColor(if(StringUtils.isEmpty(itemData.btBgColor)) 0 else Color.parseColor(itemData.btBgColor))
                    if (!StringUtils.isEmpty(itemData.btStrokeColor)) {
                        mBinding.meImgItemBt.setNormalStrokeColor(Color.parseColor(itemData.btStrokeColor))
                    }
                }

                mBinding.meImgItemRoot.setOnClickListener(object :
                    NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        mClickItemCallback?.invoke(position, itemData)

                    }

                })

            }
        }
    }


}
