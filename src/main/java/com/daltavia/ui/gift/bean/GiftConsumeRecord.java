/*
 * Describes one gift-sending record: sender, receiver, the gift, its scene and its display flags.
 * The nested ConsumeGift turns into a full Gift through liveGift, while isMeSend and
 * isVideoConsume classify the record against the current user and the scene type.
 */
package com.daltavia.ui.gift.bean;

import android.content.Context;

import com.obrovan.data.message.bean.NamePlate;
import com.daltavia.model.live.LiveMember;
import com.daltavia.ui.me.bean.CurrentMember;
import com.daltavia.ui.me.bean.V2Member;

import com.google.gson.annotations.SerializedName;

import base.BaseModel;

public class GiftConsumeRecord extends BaseModel {
    private static final long serialVersionUID = 1;
    public int boost_result;
    public String content;
    public int count;
    public String created_at_date;
    public String desc;
    public ConsumeGift gift;
    public int heartbeat_count;
    public String id;
    public LiveMember member;
    public UpdateRucksackGift package_gift;

    @SerializedName("scene_id")
    public String sceneId;

    @SerializedName("scene_type")
    public String sceneType;
    public int set_gift_id;
    public LiveMember target;
    public String toast_content;
    public String uniq_id;
    /**
     * These flags start true, except gifts_special_effect, which starts false.
     */
    public boolean filter_yourself = true;
    public boolean special_effect = true;
    public boolean public_message = true;
    public boolean gifts_special_effect = false;

    public static class ConsumeGift extends BaseModel {
        public boolean against;
        public int category;
        public int child_id;
        public GiftEffectConfig effect_cfg;
        public Long expire;
        public String ext;
        public boolean face_res;
        @SerializedName("id")
        public int gift_id;
        public int gift_type;

        /** The gift's id (the JSON "id"), as the CP announcement reads it. */
        public int getId() {
            return gift_id;
        }
        public String icon_url;
        public V2Member member;
        public String name;
        public NamePlate nameplate;
        public String new_special_effects_url;
        public int package_gift_id;
        public int price;
        public int[][] price_arr;
        public String special_effects_url;
        public String tag;
        public String tag_icon;
        public V2Member target;
        public int count = 1;

        public boolean isBlindDateGift() {
            String giftName = this.name;
            if (giftName == null || (!giftName.contains("上场相亲") && !this.name.contains("私密相亲"))) {
                return false;
            }
            return true;
        }

        /**
         * Returns a new Gift carrying the listed fields, with the given count in place of this
         * object's count; member, target, price_arr and effect_cfg are shared references, not
         * copies, so changing them through one object shows in the other.
         */
        public Gift liveGift(int count) {
            Gift gift = new Gift();
            gift.gift_id = this.gift_id;
            gift.name = this.name;
            gift.price = this.price;
            gift.icon_url = this.icon_url;
            gift.face_res = this.face_res;
            gift.count = count;
            gift.against = this.against;
            gift.member = this.member;
            gift.target = this.target;
            gift.child_id = this.child_id;
            gift.price_arr = this.price_arr;
            gift.expire = this.expire != null ? this.expire : 0L;
            gift.category = this.category;
            gift.special_effects_url = this.special_effects_url;
            gift.new_special_effects_url = this.new_special_effects_url;
            gift.gift_type = this.gift_type;
            gift.tag = this.tag;
            gift.tag_icon = this.tag_icon;
            gift.ext = this.ext;
            gift.effect_cfg = this.effect_cfg;
            return gift;
        }
    }

    /**
     * True only when both the record's sender and currentMember exist and currentMember has a
     * non-null id equal to the sender's member_id.
     */
    public boolean isMeSend(Context context, CurrentMember currentMember) {
        LiveMember liveMember = this.member;
        if (liveMember == null || currentMember == null) {
            return false;
        }
        String memberId = currentMember.id;
        return memberId != null && memberId.equals(liveMember.member_id);
    }

    /**
     * Comparing from the constant side means a null sceneType gives false instead of throwing.
     */
    public boolean isVideoConsume() {
        return "VideoInvite".equals(this.sceneType);
    }
}
