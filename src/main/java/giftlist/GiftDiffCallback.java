/*
 * Diffs two gift lists for the gift grids: the same gift (gift_id and backpack id) is the same
 * cell; a cell whose only change is its time text (send_content, expiry) gets the payload
 * "refresh_time" so the grid redraws it without wiring its handlers again. A null list is empty.
 */
package giftlist;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.daltavia.ui.gift.bean.Gift;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class GiftDiffCallback extends DiffUtil.Callback {
    private final List<? extends Gift> oldGifts;
    private final List<? extends Gift> newGifts;

    public GiftDiffCallback(List<? extends Gift> oldGifts, List<? extends Gift> newGifts) {
        this.oldGifts = oldGifts == null ? Collections.emptyList() : oldGifts;
        this.newGifts = newGifts == null ? Collections.emptyList() : newGifts;
    }

    @Override
    public int getOldListSize() {
        return oldGifts.size();
    }

    @Override
    public int getNewListSize() {
        return newGifts.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Gift a = oldGifts.get(oldPosition);
        Gift b = newGifts.get(newPosition);
        if (a == null || b == null) return a == b;
        return a.gift_id == b.gift_id && a.package_gift_id == b.package_gift_id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Gift a = oldGifts.get(oldPosition);
        Gift b = newGifts.get(newPosition);
        if (a == null || b == null) return a == b;
        return sameLook(a, b) && sameTime(a, b);
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        Gift a = oldGifts.get(oldPosition);
        Gift b = newGifts.get(newPosition);
        if (a == null || b == null || !sameLook(a, b)) return null;
        Bundle payload = new Bundle();
        payload.putBoolean("refresh_time", true);
        return payload;
    }

    private static boolean sameLook(Gift a, Gift b) {
        return Objects.equals(a.name, b.name) && Objects.equals(a.icon_url, b.icon_url) && a.price == b.price
                && a.count == b.count && a.is_free_gift == b.is_free_gift && Objects.equals(a.desc, b.desc);
    }

    private static boolean sameTime(Gift a, Gift b) {
        return Objects.equals(a.send_content, b.send_content) && a.expire == b.expire
                && a.package_gift_expire == b.package_gift_expire;
    }
}
