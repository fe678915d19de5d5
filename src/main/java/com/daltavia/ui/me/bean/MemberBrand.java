/*
 * A member's wearable brand (name plate decoration) as the live and member APIs return it.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

/** name, source and the chat medal's fields are the live brand's (its superclass). */
public class MemberBrand extends com.obrovan.data.live.datasource.server.response.MemberBrand implements Serializable {
    public String icon_url;
    public String decorate;
    /** Animated wreath (SVGA) name; empty when the brand has only the static decorate. */
    public String svga_name;
    /** Animated wreath file (URL); empty when the brand has only the SVGA or the static decorate. */
    public String effect_url;
    public String medal_suit;
    /** Whose brand it is, and the honor (hr) and like (lr) ranks it shows. */
    public String member_id;
    public Rank hr;
    public Rank lr;

    public static class Rank implements Serializable {
        public String r;
    }
}
