/*
 * Holds the views of one gift grid item, taken from its data binding, so the adapter can set the
 * image, description, number, nameplate, tags and animation without further lookups.
 */
package com.daltavia.ui.gift.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.view.common.LiveVideoSvgView;
import com.daltavia.view.stateview.StateTextView;

import me.daltavia.databinding.DaltaviaItemGiftViewBinding;

public class GiftItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;
    public final ImageView giftImage;
    public final TextView giftDesc;
    public final TextView giftNumber;
    public final TextView exclusiveGiftDesc;
    /**
     * These fields are not final, so the references set in the constructor can be replaced later.
     */
    public RepeatClickView repeatClickView;

    public LiveVideoSvgView svgaView;
    public ShapeableTextView nameplate;
    public ImageView bottomTagImage;
    public StateTextView bottomTag;


    /**
     * Every field is copied from the binding once here, and the binding itself is not kept.
     */
    public GiftItemViewHolder(DaltaviaItemGiftViewBinding binding) {
        super(binding.getRoot());
        this.layout = binding.daltaviaItemGiftLayout;
        this.giftImage = binding.daltaviaItemGiftImg;
        this.giftDesc = binding.daltaviaItemGiftDesc;
        this.giftNumber = binding.daltaviaItemGiftNumber;
        this.exclusiveGiftDesc = binding.daltaviaItemExclusiveGiftDesc;
        this.repeatClickView = binding.repeatClickView;
        this.svgaView = binding.svgaView;
        this.nameplate = binding.itemNameplate;
        this.bottomTagImage = binding.imageBottomTag;
        this.bottomTag = binding.textBottomTag;
    }
}
