/*
 * Shows gifts as a RecyclerView grid of cells and reports taps, long presses and blind-box
 * touch-ups to a GiftClickListener. Rows come from the gifts list, but the number of cells can be
 * fixed by giftLimit, so extra slots are shown blank. onBindViewHolder sends each position either
 * to bindGift or to clearViewHolder. bindGift lets GiftItemRenderer fill the shared fields, then
 * styles the cell by gift type and id and sets up its touch handlers. The listener and
 * configuration fields are both read lazily, so setListener may be called after construction.
 */
package com.daltavia.ui.gift.adapter;

import gift.GiftClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.data.message.bean.NamePlate;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.model.config.V3Configuration;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.widget.GiftPageSource;
import com.daltavia.ui.gift.widget.GiftItemViewHolder;
import com.daltavia.ui.gift.widget.RepeatClickView;
import com.daltavia.utils.PreferenceUtils;
import com.daltavia.utils.ViewStyleUtils;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import me.daltavia.R;
import me.daltavia.databinding.DaltaviaItemGiftViewBinding;

import util.StringUtils;

import giftlist.GiftDataSource;
import giftlist.GiftDiffCallback;

import image.ImageLoader;

import resource.GiftResourceManager;

import zj.SensorsTracker;

public class GiftListAdapter extends RecyclerView.Adapter<GiftItemViewHolder> implements GiftDataSource {
    /**
     * May be null; every handler checks it before use, so taps before setListener only do
     * tracking.
     */
    public GiftClickListener listener;
    /**
     * Loaded from preferences on first use in showBlindBoxTip and cached for the rest of the
     * adapter's life.
     */
    public V3Configuration configuration;
    public Context context;
    public List<Gift> gifts;
    /**
     * A value above zero fixes the cell count regardless of list size; zero or less shows exactly
     * the list.
     */
    public int giftLimit;
    public String pageName;

    public GiftListAdapter(Context context, List<Gift> gifts, String pageName, int giftLimit, int i) {
        this.context = context;
        this.gifts = gifts;
        this.pageName = pageName;
        this.giftLimit = giftLimit;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<Gift> list = this.gifts;
        if (list == null) {
            return 0;
        }
        // With giftLimit 8 and 5 gifts this returns 8, and positions 5 to 7 are blanked by
        // clearViewHolder because they are beyond gifts.size().
        int limit = this.giftLimit;
        if (limit <= 0) {
            return list.size();
        }
        return limit;
    }

    @Override // giftlist.GiftDataSource
    public void submitGifts(List<? extends Gift> newGifts) {
        // The diff is computed against the old list before the field is replaced, and move
        // detection is off, so moved items come out as removals and insertions.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GiftDiffCallback(this.gifts, newGifts), false);
        this.gifts = (List<Gift>) newGifts;
        // Dispatching after the assignment means rebinds triggered by the diff read the new list.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Returns the first index whose gift has the given id, else the first whose name equals the
     * fixed string in the second check, or -1 for a null or empty list; null entries are skipped.
     */
    public int indexOfGift(int giftId) {
        List<Gift> list = this.gifts;
        if (list == null || list.size() == 0) {
            return -1;
        }
        int blindBoxIndex = -1;
        for (int i = 0; i < this.gifts.size(); i++) {
            if (this.gifts.get(i) != null && this.gifts.get(i).gift_id == giftId) {
                return i;
            }
            if (blindBoxIndex < 0 && this.gifts.get(i) != null && this.gifts.get(i).name != null && this.gifts.get(i).name.equals("幸运盲盒")) {
                blindBoxIndex = i;
            }
        }
        return blindBoxIndex;
    }

    /**
     * Does nothing for a null or empty list; callers pass an index already checked against the
     * list size.
     */
    public final void bindGift(GiftItemViewHolder holder, int i) {
        List<Gift> list = this.gifts;
        if (list != null && !list.isEmpty()) {
            // Resets the description view's background each bind because GiftItemRenderer
            // recolours that drawable and showBlindBoxTip may replace it.
            holder.exclusiveGiftDesc.setBackgroundResource(R.drawable.ud);
            Gift gift = this.gifts.get(i);
            // Constructor order maps giftDesc to the name, giftNumber to the price and
            // exclusiveGiftDesc to the description view.
            new GiftItemRenderer(gift, holder.giftImage, holder.giftDesc, holder.giftNumber, holder.exclusiveGiftDesc).bind(this.context);
            // The position is read when the press happens, so the callback reports the cell's
            // current index even after a diff moved it.
            holder.layout.setOnLongClickListener(view -> onGiftLongClick(gift, holder.getAdapterPosition(), view));
            holder.nameplate.setVisibility(View.GONE);
            int giftType = gift.gift_type;
            // Type 2 and gift id 480 play an SVGA animation in place of the static image when a
            // local animation path exists, and fall back to the image otherwise.
            if (giftType == 2) {
                String svgaPath = GiftResourceManager.instance.getGiftSvgaPath(gift.avatar_svga_name, gift.gift_id + "");
                if (!StringUtils.isEmpty(svgaPath)) {
                    holder.giftImage.setVisibility(View.GONE);
                    holder.svgaView.setSvg(svgaPath, false);
                } else {
                    holder.svgaView.setVisibility(View.GONE);
                    holder.giftImage.setVisibility(View.VISIBLE);
                }
            } else if (gift.gift_id == 480) {
                // Sets the time-window tip before the animation is chosen; the tip may overwrite
                // what GiftItemRenderer put in the same view.
                showBlindBoxTip(holder.exclusiveGiftDesc);
                String svgaPath = GiftResourceManager.instance.getBlindBoxSvgaPath();
                if (!StringUtils.isEmpty(svgaPath)) {
                    holder.giftImage.setVisibility(View.GONE);
                    holder.svgaView.setSvg(svgaPath, false);
                } else {
                    holder.svgaView.setVisibility(View.GONE);
                    holder.giftImage.setVisibility(View.VISIBLE);
                }
                SensorsTracker.EventTracker.trackGiftExpose("盲盒礼物");
            } else if (giftType == 3) {
                // Type 3 gifts show a nameplate only when it has a non-empty name, styled from the
                // nameplate's own background and colour values.
                holder.svgaView.setVisibility(View.GONE);
                holder.giftImage.setVisibility(View.VISIBLE);
                NamePlate namePlate = gift.nameplate;
                if (namePlate == null || StringUtils.isEmpty(namePlate.getPlate_name())) {
                    holder.nameplate.setVisibility(View.GONE);
                } else {
                    holder.nameplate.setVisibility(View.VISIBLE);
                    holder.nameplate.setText(gift.nameplate.getPlate_name());
                    ViewStyleUtils.INSTANCE.setViewBackground(holder.nameplate, this.context, gift.nameplate.getPlate_bg());
                    ViewStyleUtils.INSTANCE.setTextViewColor(holder.nameplate, this.context, gift.nameplate.getPlate_color());
                }
            } else {
                holder.svgaView.setVisibility(View.GONE);
                holder.giftImage.setVisibility(View.VISIBLE);
                holder.nameplate.setVisibility(View.GONE);
            }
            // Repeat presses re-run the cell's own click, which goes back through onGiftClick with
            // the same gift and position.
            holder.repeatClickView.setListener(new RepeatClickView.Listener() {
                @Override // com.daltavia.ui.gift.widget.RepeatClickView.Listener
                public void onRepeat() {
                    holder.layout.performClick();
                }

                @Override // com.daltavia.ui.gift.widget.RepeatClickView.Listener
                public void onDismiss() {
                    holder.repeatClickView.setVisibility(View.GONE);
                }
            });
            // Hidden on every bind; onGiftClick hands this view to the listener, which decides
            // when to show it.
            holder.repeatClickView.setVisibility(View.GONE);
            holder.layout.setOnClickListener(view -> onGiftClick(gift, holder.getAdapterPosition(), holder, view));
            // Returns false so the touch is not consumed and the normal click and long-click
            // handlers still fire.
            holder.layout.setOnTouchListener(new View.OnTouchListener() {
                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent event) {
                    String name;
                    Gift touchedGift = gift;
                    // Reports the touch-up coordinates (action 1 is ACTION_UP) for gift ids 480
                    // and 1269 and any gift whose name contains the fixed substring.
                    if (touchedGift != null && ((touchedGift.gift_id == 480 || touchedGift.gift_id == 1269 || ((name = touchedGift.name) != null && name.contains("盲盒"))) && GiftListAdapter.this.listener != null && event.getAction() == MotionEvent.ACTION_UP)) {
                        GiftListAdapter.this.listener.onBlindBoxTouchUp((int) event.getX(), (int) event.getY());
                    }
                    return false;
                }
            });
            if (StringUtils.isEmpty(gift.bottom_tag_url)) {
                // Clearing the image stops a reused cell from showing the previous gift's tag.
                holder.bottomTagImage.setImageResource(0);
                holder.bottomTagImage.setVisibility(View.GONE);
            } else {
                holder.bottomTagImage.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(holder.bottomTagImage, gift.bottom_tag_url);
            }
            if (StringUtils.isEmpty(gift.bottom_tag_desc)) {
                holder.bottomTag.setVisibility(View.GONE);
                // Returns early, so the custom-page tag colours below apply only when a tag text
                // exists.
                return;
            }
            if (isCustomPage()) {
                // Conversation and mine pages use a translucent black tag with white text (-1 is
                // opaque white).
                holder.bottomTag.setNormalBackgroundColor(Color.parseColor("#4d000000"));
                holder.bottomTag.setTextColor(-1);
            }
            holder.bottomTag.setText(gift.bottom_tag_desc);
            holder.bottomTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only when pageName matches the conversation or mine page source; this also picks the
     * cell background in onCreateViewHolder.
     */
    public final boolean isCustomPage() {
        return GiftPageSource.CONVERSATION.pageName.equals(this.pageName) || GiftPageSource.MINE.pageName.equals(this.pageName);
    }

    public final boolean onGiftLongClick(Gift gift, int i, View view) {
        if (this.listener != null) {
            this.listener.onGiftLongClick(gift, i);
        }
        return true;
    }

    @SensorsDataInstrumented
    public final void onGiftClick(Gift gift, int i, GiftItemViewHolder holder, View view) {
        GiftClickListener giftClickListener = this.listener;
        if (giftClickListener != null) {
            // Gift id 480 and type 2 gifts get no repeat-click view, so the listener cannot start
            // repeat sending for them.
            giftClickListener.onGiftClick(gift, i, (gift.gift_id == 480 || gift.gift_type == 2) ? null : holder.repeatClickView);
            if (gift.gift_id == 480) {
                SensorsTracker.EventTracker.trackGiftClick(SensorsTracker.EventTracker.getCurrentPageTitle(), "盲盒礼物");
            }
        }
        // Click tracking runs even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(GiftItemViewHolder holder, int i) {
        // Positions past the list (possible when giftLimit exceeds the list size), null gifts and
        // ids of zero or less become blank cells.
        if (i >= this.gifts.size() || this.gifts.get(i) == null || this.gifts.get(i).gift_id <= 0) {
            clearViewHolder(holder);
        } else {
            bindGift(holder, i);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public GiftItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Page styling is applied once at creation; the page name is fixed for the adapter's life,
        // so recycled holders keep the right style.
        DaltaviaItemGiftViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.V5, viewGroup, false);
        GiftItemViewHolder holder = new GiftItemViewHolder(binding);
        if (isCustomPage()) {
            holder.giftDesc.setTextColor(viewGroup.getContext().getResources().getColor(R.color.sh));
            holder.layout.setBackgroundResource(R.drawable.j5);
        } else {
            holder.layout.setBackgroundResource(R.drawable.sdx);
        }
        return holder;
    }

    /**
     * Shows the configured tip only while the current time falls inside one of the configured time
     * ranges and the setting is switched on with non-empty content; otherwise the view is left as
     * it was.
     */
    public final void showBlindBoxTip(TextView textView) {
        if (this.configuration == null) {
            this.configuration = PreferenceUtils.getV3Configuration(this.context);
        }
        V3Configuration v3Configuration = this.configuration;
        if (v3Configuration != null && v3Configuration.getNew_blind_box_setting() != null && this.configuration.getNew_blind_box_setting().getOperating_time() != null && this.configuration.getNew_blind_box_setting().getOperating_open() == 1 && !StringUtils.isEmpty(this.configuration.getNew_blind_box_setting().getOperating_content())) {
            try {
                // Each entry holds "HH:mm" times; the first is the start, later ones are compared as the end
                for (ArrayList<String> timeRange : this.configuration.getNew_blind_box_setting().getOperating_time()) {
                    // The start and end values are reset for each range, so ranges are checked
                    // independently.
                    int endMinute = 0;
                    int startHour = 0;
                    int startMinute = 0;
                    int endHour = 0;
                    int index = 0;
                    while (true) {
                        if (index >= timeRange.size()) {
                            break;
                        }
                        GregorianCalendar calendar = new GregorianCalendar();
                        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, read again on each pass
                        // through the loop.
                        int hour = calendar.get(11);
                        int minute = calendar.get(12);
                        if (index == 0) {
                            String[] start = timeRange.get(index).split(":");
                            startHour = Integer.parseInt(start[0]);
                            startMinute = Integer.parseInt(start[1]);
                        }
                        // Each later entry is checked as an end time against the same start. For
                        // the range 10:30 to 12:00, 11:15 shows the tip by the first branch, 10:20
                        // fails the minute check, and 12:00 passes the hour-equals-end branch.
                        if (index > 0) {
                            String[] end = timeRange.get(index).split(":");
                            endHour = Integer.parseInt(end[0]);
                            endMinute = Integer.parseInt(end[1]);
                            if (hour > startHour && hour < endHour) {
                                textView.setVisibility(View.VISIBLE);
                                textView.setBackgroundResource(R.drawable.td);
                                textView.setText(this.configuration.getNew_blind_box_setting().getOperating_content());
                                return;
                            } else if (hour == startHour && hour < endHour) {
                                if (minute >= startMinute) {
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setBackgroundResource(R.drawable.td);
                                    textView.setText(this.configuration.getNew_blind_box_setting().getOperating_content());
                                    return;
                                }
                            } else if (hour != startHour || hour != endHour) {
                                if (hour > startHour && hour == endHour && minute <= endMinute) {
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setBackgroundResource(R.drawable.td);
                                    textView.setText(this.configuration.getNew_blind_box_setting().getOperating_content());
                                    return;
                                }
                            } else if (minute >= startMinute && minute <= endMinute) {
                                textView.setVisibility(View.VISIBLE);
                                textView.setBackgroundResource(R.drawable.td);
                                textView.setText(this.configuration.getNew_blind_box_setting().getOperating_content());
                                return;
                            }
                        }
                        index++;
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public void setListener(GiftClickListener giftClickListener) {
        this.listener = giftClickListener;
    }

    /**
     * Uses INVISIBLE (4) for the repeat and description views, so blank slots keep the cell size,
     * while the other parts are GONE (8).
     */
    public final void clearViewHolder(GiftItemViewHolder holder) {
        holder.giftDesc.setText("");
        holder.giftImage.setImageDrawable(null);
        holder.giftNumber.setText("");
        holder.repeatClickView.setVisibility(View.INVISIBLE);
        holder.layout.setOnClickListener(null);
        holder.repeatClickView.setOnClickListener(null);
        holder.exclusiveGiftDesc.setVisibility(View.INVISIBLE);
        holder.svgaView.setVisibility(View.GONE);
        holder.nameplate.setVisibility(View.GONE);
        holder.layout.setOnClickListener(null);
        holder.layout.setOnLongClickListener(null);
        holder.layout.setOnTouchListener(null);
        holder.bottomTagImage.setImageResource(0);
        holder.bottomTagImage.setVisibility(View.GONE);
        holder.bottomTag.setVisibility(View.GONE);
    }
}
