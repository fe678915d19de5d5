/*
 * One gift a member has received, as the member profile lists them (V2Member.gifts); the profile's
 * gift row shows the first four icons. Read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import com.daltavia.ui.gift.bean.Gift;

import java.io.Serializable;

public class ReceivedGift implements Serializable {
    public Gift gift;
}
