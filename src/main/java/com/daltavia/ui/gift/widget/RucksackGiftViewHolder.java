/*
 * Holds references to the views of one backpack gift item, taken from its data binding, so the
 * adapter can fill the item without looking the views up again.
 */
package com.daltavia.ui.gift.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.daltavia.databinding.DaltaviaRucksackItemGiftViewBinding;

public class RucksackGiftViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout rootLayout;
    public final LinearLayout giftLayout;
    public final ImageView giftImage;
    public final TextView giftDesc;
    public final TextView exclusiveGiftDesc;
    public final TextView giftCount;
    public final TextView expireText;
    /**
     * Unlike the fields above, these two are not final, so their references can be replaced after
     * construction.
     */
    public RepeatClickView repeatClickView;
    public ImageView bottomTagImage;

    public RucksackGiftViewHolder(DaltaviaRucksackItemGiftViewBinding binding) {
        super(binding.getRoot());
        rootLayout = binding.rlRoot;
        giftLayout = binding.daltaviaItemGiftLayout;
        giftImage = binding.daltaviaItemGiftImg;
        giftDesc = binding.daltaviaItemGiftDesc;
        exclusiveGiftDesc = binding.daltaviaItemExclusiveGiftDesc;
        giftCount = binding.tvGiftCount;
        expireText = binding.tvExpire;
        repeatClickView = binding.repeatClickView;
        bottomTagImage = binding.imageBottomTag;
    }
}
