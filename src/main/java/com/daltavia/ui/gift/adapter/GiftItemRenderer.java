/*
 * Fills a gift cell's icon, name, price and description from one Gift, with a few display
 * overrides. The price shows the first preset count when it is above one. For gift id 1000 it is
 * replaced by configured text when that text exists. The description view's existing background
 * must be a GradientDrawable, because its colour is changed in place using the gift's colours or
 * app defaults.
 */
package com.daltavia.ui.gift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltavia.model.config.V3Configuration;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.utils.ImageLoader;
import com.daltavia.utils.PreferenceUtils;

import me.daltavia.R;

import util.StringUtils;

import zj.SensorsTracker;

public class GiftItemRenderer {
    /**
     * Loaded on the first bind only; each renderer is built fresh per bind in GiftListAdapter, so
     * it is read each time.
     */
    public V3Configuration configuration;
    public Gift gift;
    public ImageView icon;
    public TextView nameView;
    public TextView descView;
    public TextView priceView;

    public GiftItemRenderer(Gift gift, ImageView icon, TextView nameView, TextView priceView, TextView descView) {
        this.gift = gift;
        this.icon = icon;
        this.nameView = nameView;
        this.priceView = priceView;
        this.descView = descView;
    }

    public void bind(Context context) {
        if (this.configuration == null) {
            this.configuration = PreferenceUtils.getV3Configuration(context);
        }

        ImageLoader.getInstance().loadWithPlaceholder(context, this.icon, this.gift.icon_url, R.drawable.Rb);
        this.nameView.setText(this.gift.name);
        this.priceView.setText(this.gift.price + "支");
        // A first count of 3 with price 10 gives "10支x3"; a count of 1 or no counts keeps "10支".
        if (this.gift.counts != null && this.gift.counts.length >= 1 && this.gift.counts[0] > 1) {
            this.priceView.setText(this.gift.price + "支x" + this.gift.counts[0]);
        }

        // The configured text replaces the price for gift id 1000 and logs an exposure each time
        // the cell is bound.
        if (this.gift.gift_id == 1000 && this.configuration != null && this.configuration.getWreath_lottery_setting_app() != null && !StringUtils.isEmpty(this.configuration.getWreath_lottery_setting_app().getWreath_inlet_content())) {
            this.priceView.setText(this.configuration.getWreath_lottery_setting_app().getWreath_inlet_content());
            SensorsTracker.EventTracker.trackGiftExpose(this.gift.name);
        }

        this.descView.setVisibility(StringUtils.isEmpty(this.gift.desc) ? 8 : 0);
        this.descView.setText(StringUtils.isEmpty(this.gift.desc) ? "" : this.gift.desc);
        // The cast fails unless the view's background is a GradientDrawable; GiftListAdapter
        // resets it to its drawable before each bind.
        GradientDrawable drawable = (GradientDrawable) this.descView.getBackground();
        // Both colours are needed; a bad colour string is caught, so the text colour may change
        // while the background keeps its earlier colour.
        if (!StringUtils.isEmpty(this.gift.desc_bg) && !StringUtils.isEmpty(this.gift.desc_color)) {
            try {
                this.descView.setTextColor(Color.parseColor(this.gift.desc_color));
                drawable.setColor(Color.parseColor(this.gift.desc_bg));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            drawable.setColor(context.getResources().getColor(R.color.sec));
            this.descView.setTextColor(context.getResources().getColor(R.color.sdr));
        }

        // Sets the drawable back after changing its colour in place.
        this.descView.setBackground(drawable);
    }
}
