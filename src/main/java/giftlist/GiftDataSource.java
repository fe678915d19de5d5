/*
 * A gift grid's adapter as its panel feeds it: a new gift list replaces the shown one (each grid
 * names the call as its panel does), and the adapter diffs it with GiftDiffCallback.
 */
package giftlist;

import com.daltavia.ui.gift.bean.Gift;

import java.util.List;

public interface GiftDataSource {
    default void setData(List<? extends Gift> gifts) {
    }

    default void submitGifts(List<? extends Gift> gifts) {
    }

    default void submitList(List<? extends Gift> gifts) {
    }

    default void updateGifts(List<? extends Gift> gifts) {
    }
}
