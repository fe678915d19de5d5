/*
 * One world broadcast (a horizontally scrolling banner) for a treasure box: its text, background,
 * how long it shows, its button and the box it leads to, and the optional effects. Filled by Gson
 * from the IM message body or assembled by the repositories.
 */
package com.obrovan.core.liveroom.ui.broadcast.bean;

import base.BaseModel;

public class TalbeTraBroadCastBean extends BaseModel {
    public String content;
    public String bg;
    public String bg_default;
    public int duration;
    public boolean show_btn;
    public TalbeTraBtnBean btn;
    public TalbeTraBoxBean gift_box;
    public String send_gift_avatar;
    public int horizontal_type;
    public LargeMp4EffectsUrlBean mp4_effects_url;
    public String new_year_effect_bg;
    public LargeEffectBean extEffect;
    /** The room the banner belongs to. */
    public String roomId;
}
