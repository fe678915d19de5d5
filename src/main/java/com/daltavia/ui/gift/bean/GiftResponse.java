/*
 * Carries the gift lists and single special gifts of a gift-list response, plus flags such as
 * pop-up, intimacy and new package gift.
 */
package com.daltavia.ui.gift.bean;

import java.util.List;

import model.BaseModel;

public class GiftResponse extends BaseModel {
    public Gift against_gift;
    public List<Gift> avatar_gift;
    public int blind_status = 0;
    public List<Gift> gift;
    public List<Gift> gift_list;
    public int has_new_package_gift;
    public boolean is_intimacy_gift;
    public int is_pop_up;
    public long last_cache_time;
    public List<Gift> nameplate_gift;
    public Gift new_rose;
    public List<Gift> package_gift;
    public Gift rose;
    public int rose_count;
    public List<Gift> special;

    /**
     * Only the value 1 means pop up; any other value, including the default 0, does not.
     */
    public boolean isPopUp() {
        return this.is_pop_up == 1;
    }
}
