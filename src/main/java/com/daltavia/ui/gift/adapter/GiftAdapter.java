/*
 * Shows a list of Gift items as rucksack gift cells in a RecyclerView and forwards taps to a
 * GiftClickListener. onCreateViewHolder styles each new cell once, based on pageName.
 * onBindViewHolder then either blanks a cell or fills it through bindGift. setData swaps in a new
 * list with a DiffUtil pass, so only changed cells rebind. The gifts list is shared state that
 * every bind reads and setData replaces, and clickListener is read each time a tap happens.
 */
package com.daltavia.ui.gift.adapter;

import gift.GiftClickListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.widget.GiftPageSource;
import com.daltavia.ui.gift.widget.RepeatClickView;
import com.daltavia.ui.gift.widget.RucksackGiftViewHolder;
import com.daltavia.utils.ImageLoader;

import java.util.Date;
import java.util.List;

import me.daltavia.R;
import me.daltavia.databinding.DaltaviaRucksackItemGiftViewBindingImpl;
import util.DateUtils;
import util.StringUtils;

import giftlist.GiftDataSource;
import giftlist.GiftDiffCallback;

public class GiftAdapter extends RecyclerView.Adapter<RucksackGiftViewHolder> implements GiftDataSource {
    public GiftClickListener clickListener;
    public Context context;
    /**
     * May be null, which getItemCount reports as zero items; setData replaces this reference
     * instead of editing the list in place.
     */
    public List<Gift> gifts;

    /**
     * Compared with GiftPageSource page names in onCreateViewHolder to pick cell colors and
     * background; any other value gets the default background.
     */
    public String pageName;

    public GiftAdapter(Context context, List<Gift> gifts, String pageName, Integer num, int i) {
        this.context = context;
        this.gifts = gifts;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        List<Gift> list = this.gifts;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * The diff is computed between the old and new lists before the field is swapped, and updates
     * are dispatched afterwards, so RecyclerView sees the new item count when it applies inserts,
     * removals and changes; move detection is off, so a reordered gift arrives as a removal plus
     * an insertion.
     */
    @Override
    public void setData(List<? extends Gift> list) {
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new GiftDiffCallback(this.gifts, list), false);
        this.gifts = (List<Gift>) list;
        calculateDiff.dispatchUpdatesTo(this);
    }

    /**
     * Puts a cell into an empty state: clears text and image, hides the count, repeat button,
     * description badge and expiry, and detaches the click handlers so a recycled cell no longer
     * acts for a previous gift.
     */
    public final void resetViewHolder(RucksackGiftViewHolder rucksackGiftViewHolder) {
        rucksackGiftViewHolder.giftDesc.setText("");
        rucksackGiftViewHolder.giftImage.setImageDrawable(null);
        rucksackGiftViewHolder.giftCount.setVisibility(View.GONE);
        rucksackGiftViewHolder.repeatClickView.setVisibility(View.GONE);
        rucksackGiftViewHolder.giftLayout.setOnClickListener(null);
        rucksackGiftViewHolder.giftLayout.setOnLongClickListener(null);
        rucksackGiftViewHolder.repeatClickView.setOnClickListener(null);
        rucksackGiftViewHolder.exclusiveGiftDesc.setVisibility(View.GONE);
        rucksackGiftViewHolder.expireText.setVisibility(View.GONE);
        rucksackGiftViewHolder.rootLayout.setBackgroundResource(0);
        rucksackGiftViewHolder.giftLayout.setAlpha(1.0f);
        rucksackGiftViewHolder.bottomTagImage.setImageResource(0);
        rucksackGiftViewHolder.bottomTagImage.setVisibility(View.GONE);
    }

    public List<Gift> getGifts() {
        return this.gifts;
    }

    /**
     * Fills every view of the cell from gifts.get(i); because cells are recycled, each branch sets
     * both the shown and the hidden state so nothing carries over from an earlier gift. A null or
     * empty list leaves the cell untouched.
     */
    public final void bindGift(RucksackGiftViewHolder rucksackGiftViewHolder, int i) {
        List<Gift> list = this.gifts;
        if (list != null && list.size() != 0) {
            Gift gift = this.gifts.get(i);
            // Chat ticket gifts get no layout background; any other gift keeps or regains the
            // page background that onCreateViewHolder chose by page.
            Drawable background = rucksackGiftViewHolder.giftLayout.getBackground();
            if (gift.isChatTicket()) {
                rucksackGiftViewHolder.giftLayout.setBackground(null);
            } else if (background != null) {
                rucksackGiftViewHolder.giftLayout.setBackground(background);
            } else {
                rucksackGiftViewHolder.giftLayout.setBackgroundResource(GiftPageSource.CONVERSATION.pageName.equals(this.pageName) || GiftPageSource.MINE.pageName.equals(this.pageName) ? R.drawable.j5 : R.drawable.sdx);
            }
            // localSelected draws the selection frame on the root layout; resource 0 removes it.
            if (gift.localSelected) {
                rucksackGiftViewHolder.rootLayout.setBackgroundResource(R.drawable.sw);
            } else {
                rucksackGiftViewHolder.rootLayout.setBackgroundResource(0);
            }
            ImageLoader.getInstance().display(this.context, rucksackGiftViewHolder.giftImage, gift.icon_url, R.drawable.Rb);
            rucksackGiftViewHolder.giftDesc.setText(gift.name);
            // The count badge appears only for a positive rest_count, so 3 shows "3" and 0 hides
            // the badge.
            if (gift.rest_count > 0) {
                rucksackGiftViewHolder.giftCount.setVisibility(View.VISIBLE);
                rucksackGiftViewHolder.giftCount.setText(String.valueOf(gift.rest_count));
            } else {
                rucksackGiftViewHolder.giftCount.setVisibility(View.GONE);
            }
            // Expiry shows only for a positive value, which is turned into milliseconds for Date,
            // so 90 becomes 90000, then formatted as month, day, hour and minute with a suffix.
            if (gift.package_gift_expire > 0) {
                if (rucksackGiftViewHolder.expireText.getVisibility() == 8) {
                    rucksackGiftViewHolder.expireText.setVisibility(0);
                }
                // package_gift_expire is in seconds
                rucksackGiftViewHolder.expireText.setText(DateUtils.format(new Date(gift.package_gift_expire * 1000), "MM.dd HH:mm") + "失效");
            } else {
                rucksackGiftViewHolder.expireText.setVisibility(8);
            }
            // The repeat button starts hidden on every bind.
            rucksackGiftViewHolder.repeatClickView.setVisibility(View.GONE);
            // Taps go through onGiftClick and long presses through onGiftLongClick, each given
            // this gift and its position.
            rucksackGiftViewHolder.giftLayout.setOnClickListener(view -> onGiftClick(gift, rucksackGiftViewHolder.getAdapterPosition(), view));
            rucksackGiftViewHolder.giftLayout.setOnLongClickListener(view -> onGiftLongClick(gift, rucksackGiftViewHolder.getAdapterPosition(), view));
            // The badge is visible only when desc is non-empty, and its text is cleared otherwise
            // so a recycled cell shows no old text.
            rucksackGiftViewHolder.exclusiveGiftDesc.setVisibility(!StringUtils.isEmpty(gift.desc) ? View.VISIBLE : View.GONE);
            rucksackGiftViewHolder.exclusiveGiftDesc.setText(!StringUtils.isEmpty(gift.desc) ? gift.desc : "");
            // The badge background must be a GradientDrawable, since it is cast here and recolored
            // in place; unless both desc_bg and desc_color are set, the default resource colors
            // are used.
            GradientDrawable gradientDrawable = (GradientDrawable) rucksackGiftViewHolder.exclusiveGiftDesc.getBackground();
            if (StringUtils.isEmpty(gift.desc_bg) || StringUtils.isEmpty(gift.desc_color)) {
                gradientDrawable.setColor(this.context.getResources().getColor(R.color.sec));
                rucksackGiftViewHolder.exclusiveGiftDesc.setTextColor(this.context.getResources().getColor(R.color.sdr));
            } else {
                // Color.parseColor throws IllegalArgumentException for a malformed string such as
                // "red1"; the catch only logs it, so the text color may be applied while the
                // background keeps whatever color it had before.
                try {
                    rucksackGiftViewHolder.exclusiveGiftDesc.setTextColor(Color.parseColor(gift.desc_color));
                    gradientDrawable.setColor(Color.parseColor(gift.desc_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            rucksackGiftViewHolder.exclusiveGiftDesc.setBackground(gradientDrawable);
            // A non-empty grey_status dims the whole cell to 40% opacity; otherwise alpha is reset
            // to full because the cell may be recycled.
            if (!StringUtils.isEmpty(this.gifts.get(i).grey_status)) {
                rucksackGiftViewHolder.giftLayout.setAlpha(0.4f);
            } else {
                rucksackGiftViewHolder.giftLayout.setAlpha(1.0f);
            }
            // Each repeated tap replays a click on the gift layout, so repeats take the same
            // onGiftClick path to the listener; when repeating ends, the button hides itself.
            rucksackGiftViewHolder.repeatClickView.setListener(new RepeatClickView.Listener() {
                @Override
                public void onRepeatEnd() {
                    rucksackGiftViewHolder.repeatClickView.setVisibility(View.GONE);
                }

                @Override
                public void onRepeatClick() {
                    rucksackGiftViewHolder.giftLayout.performClick();
                }
            });
            // With no bottom tag URL the image is cleared and hidden and binding stops here;
            // otherwise the tag is shown and loaded from the URL.
            if (StringUtils.isEmpty(gift.bottom_tag_url)) {
                rucksackGiftViewHolder.bottomTagImage.setImageResource(0);
                rucksackGiftViewHolder.bottomTagImage.setVisibility(View.GONE);
                return;
            }
            rucksackGiftViewHolder.bottomTagImage.setVisibility(View.VISIBLE);
            image.ImageLoader.loadImage(rucksackGiftViewHolder.bottomTagImage, gift.bottom_tag_url);
        }
    }

    /**
     * Reports the tap to clickListener when one is set, passing null as the third argument, and
     * records the click for Sensors analytics whether or not a listener is present.
     */
    @SensorsDataInstrumented
    public final void onGiftClick(Gift gift, int i, View view) {
        if (this.clickListener != null) {
            this.clickListener.onGiftClick(gift, i, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returning true consumes the long press, so a regular click does not follow it.
     */
    public final boolean onGiftLongClick(Gift gift, int i, View view) {
        if (this.clickListener != null) {
            this.clickListener.onGiftLongClick(gift, i);
        }
        return true;
    }

    /**
     * Positions past the end of the list, null entries and entries with a gift_id of zero or less
     * are shown as blank cells through resetViewHolder.
     */
    @Override
    public void onBindViewHolder(RucksackGiftViewHolder rucksackGiftViewHolder, int i) {
        if (i >= this.gifts.size() || this.gifts.get(i) == null || this.gifts.get(i).gift_id <= 0) {
            resetViewHolder(rucksackGiftViewHolder);
        } else {
            bindGift(rucksackGiftViewHolder, i);
        }
    }

    /**
     * Page styling is applied once per created cell, not per bind: the conversation and mine pages
     * get their own text colors and background, and every other page gets a different background.
     */
    @Override
    public RucksackGiftViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RucksackGiftViewHolder rucksackGiftViewHolder = new RucksackGiftViewHolder((DaltaviaRucksackItemGiftViewBindingImpl) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.h7, viewGroup, false));
        if (GiftPageSource.CONVERSATION.pageName.equals(this.pageName) || GiftPageSource.MINE.pageName.equals(this.pageName)) {
            rucksackGiftViewHolder.giftDesc.setTextColor(viewGroup.getContext().getResources().getColor(R.color.sh));
            rucksackGiftViewHolder.expireText.setTextColor(viewGroup.getContext().getResources().getColor(R.color.sn));
            rucksackGiftViewHolder.giftLayout.setBackgroundResource(R.drawable.j5);
        } else {
            rucksackGiftViewHolder.giftLayout.setBackgroundResource(R.drawable.sdx);
        }
        return rucksackGiftViewHolder;
    }

    /**
     * Can be replaced or cleared at any time; taps read the field when they happen.
     */
    public void setClickListener(GiftClickListener giftClickListener) {
        this.clickListener = giftClickListener;
    }
}
