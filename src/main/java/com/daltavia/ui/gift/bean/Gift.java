/*
 * Holds one gift through lists, sending and effect playback, combining server fields with local
 * state such as selection, localStatus bits and downloaded effect file paths. All three
 * constructors set the same defaults, such as count 1 and destroyFaceDelay 5000, before applying
 * their arguments. Conversion methods copy a subset of fields into EffectPlayScope and GiftCopy
 * objects. Predicates classify the gift by id, name, price or status bits, and the member setters
 * build fresh V2Member objects from other member types.
 */
package com.daltavia.ui.gift.bean;

import effect.EffectPlayScope;

import android.content.Context;
import android.text.TextPaint;

import com.obrovan.core.liveroom.repo.bean.GiftCopy;
import com.obrovan.data.account.bean.BaseMemberBean;
import com.obrovan.data.message.bean.BosomFriendBean;
import com.obrovan.data.message.bean.Member;
import com.obrovan.data.message.bean.NamePlate;
import com.daltavia.feature.live.familyeffect.bean.CpAnnounceUiInfo;
import com.daltavia.model.live.LiveMember;
import com.daltavia.ui.me.bean.ChallengeGiftDetail;
import com.daltavia.ui.me.bean.V2Member;

import gifteffect.GiftSession;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import base.BaseModel;

public class Gift extends BaseModel {
    /**
     * Several type constants share values: EFFECT, GIFT_TYPE_NORMAL_EFFECT and GIFT_TYPE_PACKAGE
     * are all 1, and GIFT_TYPE_AVATAR and GIFT_TYPE_FRAME_EFFECT are both 2, so comparing
     * gift_type with them cannot tell these apart.
     */
    public static final int EFFECT = 1;
    public static final int GIFT_TYPE_AVATAR = 2;
    public static final int GIFT_TYPE_BLESSED_BAG = 5;
    public static final int GIFT_TYPE_FRAME_EFFECT = 2;
    public static final int GIFT_TYPE_MYSTERYBOX = 4;
    public static final int GIFT_TYPE_NAMEPLATE = 3;
    public static final int GIFT_TYPE_NORMAL_EFFECT = 1;
    public static final int GIFT_TYPE_PACKAGE = 1;
    public static final String TAG = "Gift";
    public static final int displayFaceTrackHowLongAfterSvgStart = 2000;
    public boolean against;
    public boolean available;

    @SerializedName("svga_name")
    public String avatar_svga_name;
    public String background_url;
    public BosomBindInfoBean binding_info;
    public int blind_status;
    public BosomFriendBean bosom_friend;
    public int bosom_friend_type_id;
    public String bottom_tag_desc;
    public String bottom_tag_url;
    public int category;
    public ChallengeGiftDetail challengeGiftDetail;
    public int child_id;
    public String click_url;
    public int count;
    public Integer[] counts;
    public CpAnnounceUiInfo cpAnnounceUiInfo;
    public String created_at;
    public String customSoundFilePath;
    public String customSvgaFilePath;
    public String decorate;
    public String desc;
    public String desc_bg;
    public String desc_color;
    public long destroyFaceDelay;
    public String disable_icon_url;
    public String[] dynamicImageKeyList;
    public String[] dynamicImageUrlList;
    public int[] dynamicSetups;
    public ArrayList<? extends android.graphics.Paint> dynamicTextPaintList;
    public GiftEffectConfig effect_cfg;
    public String effect_url;
    public int effect_weight;
    public long expire;
    public boolean express_heart;
    public String ext;
    public String faceLoadMsg;
    public String faceTrackBundleFile;
    public boolean face_res;
    public int friend_level;
    public String friend_level_name;
    @SerializedName("id")
    public int gift_id;
    public int gift_count;
    public String gift_msg;
    public int gift_type;
    public String gift_url;
    public String giftUuid;
    public String grey_status;
    public String icon_url;
    public boolean isBoostCupidBest;
    public boolean isCallGift;
    public boolean isHutGift;
    public boolean isTenRose;
    public int is_free_gift;
    public String left_path;
    /**
     * Read by GiftAdapter to draw the selection frame around a cell.
     */
    public boolean localSelected;
    /**
     * Holds bit flags tested with masks: 1024 by isPaidSingleTeamGift and 2048 by isNobleVipGif.
     */
    public int localStatus;
    public String long_click_url;
    public String medal_suit;
    public V2Member member;
    public String member_avatar;
    public String mp4FilePath;
    public String name;
    public NamePlate nameplate;
    public String new_special_effects_url;
    public Gift nextSendMeGift;
    public String next_count_content;
    /**
     * A positive value is shown by GiftAdapter as an expiry time; zero or less hides the expiry.
     */
    public long package_gift_expire;
    public int package_gift_id;
    public int pkg_gift_price;
    public int[][] price_arr;
    public int price;
    /**
     * Shown by GiftAdapter as the remaining count only when it is positive.
     */
    public int rest_count;
    /**
     * volatile makes each write visible to other threads that read it, as with startEffectTime.
     */
    public volatile int retry_download_counts;
    public String retry_fail;
    public String right_path;
    public String rose_count;
    public String rule_url;
    public String send_content;
    public int set_gift_id;
    public String soundFilePath;
    public String soundMp4Url;
    public boolean soundPlayed;
    public int soundResid;
    public String special_effects_url;
    public volatile long startEffectTime;
    public int status;
    public String svgaFilePath;
    public String svgaName;
    public String tag;
    public String tag_icon;
    public V2Member target;
    public String target_avatar;
    public String title;
    public String top_effect_url;
    public int uniq_id;

    /**
     * No field has an initializer, so each constructor repeats the same defaults; a new default
     * must be added to all three.
     */
    /** The gift's id (gift_id, the JSON key id). */
    public int getId() {
        return gift_id;
    }

    public Gift() {
        this.count = 1;
        this.isBoostCupidBest = false;
        this.destroyFaceDelay = 5000;
        this.isTenRose = false;
        this.dynamicImageKeyList = null;
        this.dynamicImageUrlList = null;
        this.dynamicSetups = null;
        this.rule_url = "";
        this.startEffectTime = 0;
        this.retry_download_counts = 0;
        this.retry_fail = "";
        this.giftUuid = "";
        this.blind_status = 0;
        this.nextSendMeGift = null;
    }

    /**
     * Applies the shared defaults, then the given id and price.
     */
    public Gift(int giftId, int price) {
        this.count = 1;
        this.isBoostCupidBest = false;
        this.destroyFaceDelay = 5000;
        this.isTenRose = false;
        this.dynamicImageKeyList = null;
        this.dynamicImageUrlList = null;
        this.dynamicSetups = null;
        this.rule_url = "";
        this.startEffectTime = 0;
        this.retry_download_counts = 0;
        this.retry_fail = "";
        this.giftUuid = "";
        this.blind_status = 0;
        this.nextSendMeGift = null;
        this.gift_id = giftId;
        this.price = price;
    }

    /**
     * count first gets its default of 1 and is then overwritten by the argument, so Gift(5) ends
     * with count 5.
     */
    public Gift(int count) {
        this.count = 1;
        this.isBoostCupidBest = false;
        this.destroyFaceDelay = 5000;
        this.isTenRose = false;
        this.dynamicImageKeyList = null;
        this.dynamicImageUrlList = null;
        this.dynamicSetups = null;
        this.rule_url = "";
        this.startEffectTime = 0;
        this.retry_download_counts = 0;
        this.retry_fail = "";
        this.giftUuid = "";
        this.blind_status = 0;
        this.nextSendMeGift = null;
        this.count = count;
    }

    /**
     * Builds an effect descriptor keyed by the gift id as a decimal string (id 42 becomes "42")
     * and marks it as a gift.
     */
    public EffectPlayScope convertToGiftEffectRes() {
        EffectPlayScope effectPlayScope = new EffectPlayScope();
        effectPlayScope.setId(this.gift_id + "");
        effectPlayScope.setGift(true);
        return effectPlayScope;
    }

    /**
     * Copies only the fields GiftCopy holds; the target is reduced to its id, or null when there
     * is no target, and member, effect config and the other fields are not carried over.
     */
    public GiftCopy giftToGiftCopy() {
        GiftCopy giftCopy = new GiftCopy();
        giftCopy.setCategory(this.category);
        giftCopy.setCreate_at(this.created_at);
        giftCopy.setCount(this.count);
        giftCopy.setGift_id(this.gift_id);
        giftCopy.setIcon_url(this.icon_url);
        BaseMemberBean baseMemberBean = this.target;
        giftCopy.setTargetId(baseMemberBean == null ? null : baseMemberBean.id);
        giftCopy.setName(this.name);
        giftCopy.setPrice(this.price);
        giftCopy.setSoundFilePath(this.soundFilePath);
        giftCopy.setSoundPlayed(this.soundPlayed);
        giftCopy.setSvgaFilePath(this.svgaFilePath);
        giftCopy.setMp4FilePath(this.mp4FilePath);
        giftCopy.setSoundMp4Url(this.soundMp4Url);
        giftCopy.setExpire(this.expire);
        return giftCopy;
    }

    /**
     * True when name contains either of two fixed phrases; a null name gives false.
     */
    public boolean isBlindDateGift() {
        String giftName = this.name;
        if (giftName == null || (!giftName.contains("上场相亲") && !this.name.contains("私密相亲"))) {
            return false;
        }
        return true;
    }

    /**
     * Compares against one fixed gift id; GiftAdapter uses this to drop the cell background.
     */
    public boolean isChatTicket() {
        return this.gift_id == 1492;
    }

    /**
     * Tests bit 2048 of localStatus; for example, localStatus 3072 has both this bit and the 1024
     * bit set, so it is true here and in isPaidSingleTeamGift.
     */
    public boolean isNobleVipGif() {
        return (this.localStatus & 2048) > 0;
    }

    /**
     * Any positive package_gift_id counts; zero or a negative value does not.
     */
    public boolean isPacketGift() {
        return this.package_gift_id > 0;
    }

    public boolean isPaidSingleTeamGift() {
        return (this.localStatus & 1024) > 0;
    }

    /**
     * True only when the price is at least 0 and below i, and when GiftSession.LowPriceGiftChecker
     * reports an effect for the id string; with i of 10, a price of 9 reaches the check and a
     * price of 10 does not.
     */
    public boolean needShowLowPriceEffect(Context context, int i) {
        return this.price >= 0 && this.price < i && GiftSession.LowPriceGiftChecker.hasLowPriceEffect(this.gift_id + "");
    }

    /**
     * A null member leaves the current member unchanged; unlike the LiveMember overload, this also
     * copies the avatar status.
     */
    public void setMember(Member member) {
        if (member != null) {
            V2Member v2Member = new V2Member();
            v2Member.id = member.id;
            v2Member.nickname = member.nickname;
            v2Member.sex = member.sex;
            v2Member.age = member.age;
            v2Member.setAvatar_url(member.getAvatar_url());
            v2Member.avatar_status = member.avatarStatus();
            this.member = v2Member;
        }
    }

    /**
     * Builds a new V2Member from the live member's id, nickname, sex, age and avatar URL; null
     * leaves target as it was.
     */
    public void setTarget(LiveMember liveMember) {
        if (liveMember != null) {
            V2Member v2Member = new V2Member();
            v2Member.id = liveMember.member_id;
            v2Member.nickname = liveMember.nickname;
            v2Member.sex = liveMember.sex;
            v2Member.age = liveMember.age;
            v2Member.setAvatar_url(liveMember.avatar_url);
            this.target = v2Member;
        }
    }

    /**
     * Makes the same copy as setTarget but stores it in member; avatar_status is not set here.
     */
    public void setMember(LiveMember liveMember) {
        if (liveMember != null) {
            V2Member v2Member = new V2Member();
            v2Member.id = liveMember.member_id;
            v2Member.nickname = liveMember.nickname;
            v2Member.sex = liveMember.sex;
            v2Member.age = liveMember.age;
            v2Member.setAvatar_url(liveMember.avatar_url);
            this.member = v2Member;
        }
    }
}
