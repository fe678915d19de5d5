/*
 * The package (rucksack) gift left after a send (package_gift of GiftConsumeRecord): id and remaining count.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class UpdateRucksackGift implements Serializable {
    public int package_gift_id;
    public int gift_id;
    public int count;
}
