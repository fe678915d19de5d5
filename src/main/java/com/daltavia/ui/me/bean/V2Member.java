/*
 * A member profile as the member API returns it (the account's own profile from "my info", or
 * another member's). ExtCurrentMember.save copies the account's own profile into CurrentMember.
 */
package com.daltavia.ui.me.bean;

import com.obrovan.data.account.bean.BaseMemberBean;

import java.util.List;

public class V2Member extends BaseMemberBean {
    /** "1" when the greeting button sends a match message; the conversation with the viewer, "0" or empty when none. */
    public String recommended_match_message;
    /** The member's role in the video room the member card is opened in (gagged or not). */
    public com.daltavia.model.live.RoomRole video_room_role;
    public String conversation_id;
    /** The member's avatar wreath (its SVGA name, effect and still image) and medal suit, as the room chat rows show them. */
    public String svgaName;
    public String effectUrl;
    public String decorate;
    public String medalSuit;
    /** Where the member is now, with the distance to the viewer. */
    public com.daltavia.feature.live.familyroom.top.bean.CurrentLocation current_location;

    /** The member's activity as the server sends it (the small team's KTV reads its ksong rank). */
    private MemberActivity activity;

    public MemberActivity getActivity() {
        return activity;
    }

    public static class MemberActivity implements java.io.Serializable {
        public Ksong ksong;
    }

    /** The member's place in the small team's karaoke ranking. */
    public static class Ksong implements java.io.Serializable {
        public Integer rank;
    }
    /** On a room's seat map: the seated member's gender. */
    public int seat;
    /** 1 when this member pays for the one-to-one room (the paying side). */
    public int income_payment;
    public int vip_toast_config;
    public boolean rich_r;
    public int register_experience_card_num;
    public List<ExperienceCards> experience_cards;
    public int avatar_status;
    public boolean phone_validate;
    /** True when the member may see the family task entry (the own profile's answer). */
    public Boolean show_family_task;
    /** The member's role in its family (1, 3 and 4 see a family three-seat room's inlet task); null when not sent. */
    public Integer family_role;
    /** The bound phone number (masked as the server sends it); null when none is bound. */
    public String phone;
    /** The real-name (zhima) authentication state. */
    public auth.AuthStatus zhima_auth;
    /** The video (real-person) authentication: status "checking", "avaliable" or another state. */
    public VideoAuth video_auth;

    public static class VideoAuth implements java.io.Serializable {
        public String status;
    }

    /** How complete the profile is, 0 to 100. */
    public int info_score;
    public String register_at;
    public String monologue;
    /** Review state of the monologue: 0 approved (shown to others). */
    public int monologue_status;
    /** True once the member closed the account. */
    public boolean logout;
    /** Wearable brand shown next to the name (copied from a live member). */
    public MemberBrand brand;
    /** The sweetheart (CP partner) and the brand of the pair; null when the member has none. */
    public SweetheartBrand sweetheart_brand;
    public int mic_on;
    /** Whether the member's camera is on in a love-video room (0 = on, as the call view reads it). */
    public int camera_on;
    /** Whether this device shows the member's camera (1) or hides it (0); set locally, never by the server. */
    public int local_camera_on = 1;
    public String challenge_gift_type;
    public String challeng_gift_sign_str;
    /** Recommendation id the member card came with; sent along with gifts. */
    public String recomId;

    /** Where the member is live now; is_live() false when not in a room. */
    public LiveStatus live_status;

    public LiveStatus getLive_status() {
        return live_status;
    }
    public String recom_id;
    /** Experiment id the member card came with (camel and snake case both arrive). */
    public String expId;
    public String exp_id;
    public boolean is_vip;
    /** A new male member (the presenter's room chat marks his lines). */
    public boolean is_new_male;
    /** Roses the member received in the room (the room's rose ranking). */
    public int rose_count;
    public boolean block;
    public Boolean talent_show;
    public String ip_province;
    /** The province of the member's location, as the seat-invite list shows it. */
    public String province;
    public String noble_name;
    /** Online state text sent along with tracking events. */
    public String onlineState;

    /** The member's sex as the reports name it. */
    public String getSensorsSex() {
        return isMale() ? "男" : "女";
    }
    /** Online state and location (with the city) as the server words them for tracking events. */
    public String sensorsOnlineState;
    public String locationWithCity;

    public String getSensorsOnlineState() {
        return sensorsOnlineState;
    }

    public String getLocationWithCity() {
        return locationWithCity;
    }

    public List<com.obrovan.data.message.bean.LabelModel> getLabels() {
        return labels;
    }
    /** Counts shown in the matchmaker block: single members and matched pairs. */
    public int single_count;
    public int partnership_count;
    public List<Object> photos;
    /** Height in cm; 0 when not given. */
    public int height;
    public String hometown;
    /** The profile block: education, job, income, living and marriage. */
    public Detail detail;
    /** Interest tags the member picked. */
    public List<QuaveRio> members_tags;
    public List<ReceivedGift> gifts;
    /** The member's labels (kind and text). */
    public List<com.obrovan.data.message.bean.LabelModel> labels;
    public PrettyNum pretty_num;
    public Privilege member_privilege;
    public ExtendBrand extend_brand;
    public MomentSummary moment;
    /** The shown position (city) label. */
    public Position ab_position;

    public static class Detail implements java.io.Serializable {
        public String education;
        public String profession;
        public String university;
        public String salary;
        public String living_condition;
        public String marriage;
        public String profession_id;
        public String company;
        /** The city of the member's house, shown before living_condition. */
        public String house_city;
    }

    /** An example monologue shown in the monologue editor. */
    public String monologue_example;
    /** The location with its province, as the profile editor shows it. */
    public String locationWithProvince;

    public String getLocationWithProvince() {
        return locationWithProvince;
    }
    /** The greeting that the member sends to new contacts. */
    public Hello hello;
    /** What the member looks for in a friend (the "交友范围" section). */
    public RelationshipProposal relationship_proposal;

    public Hello getHello() {
        return hello;
    }

    public static class Hello implements java.io.Serializable {
        public String hello_content;
    }

    public static class RelationshipProposal implements java.io.Serializable {
        public String location;
        public String age;
        public String height;
        public String education;
        public String salary;
        public String content;

        public String getContent() {
            return content;
        }
    }

    public static class MemberTag implements java.io.Serializable {
        public String tag_name;
    }

    public static class Privilege implements java.io.Serializable {
        public String name;
    }

    public static class ExtendBrand implements java.io.Serializable {
        /** Medal image URL, shown next to the name when the new-year challenge enables medals. */
        public String medal;
    }

    public static class MomentSummary implements java.io.Serializable {
        public int count;
    }

    public static class Position implements java.io.Serializable {
        public String shownText;
    }

    /** The reverse of LiveMember.toV2Member: the member as a live (room) member with the same id, profile, mic and brand. */
    public com.daltavia.model.live.LiveMember toLiveMember() {
        com.daltavia.model.live.LiveMember member = new com.daltavia.model.live.LiveMember();
        member.avatar_url = getAvatar_url();
        member.nickname = nickname;
        member.member_id = id;
        member.is_matchmaker = is_matchmaker;
        member.sex = sex;
        member.age = age;
        member.mic_on = mic_on;
        member.brand = brand;
        member.challenge_gift_type = challenge_gift_type;
        member.challeng_gift_sign_str = challeng_gift_sign_str;
        return member;
    }

    public void setMic_on(int micOn) { this.mic_on = micOn; }
    public void setChallenge_gift_type(String type) { this.challenge_gift_type = type; }
    public void setChalleng_gift_sign_str(String sign) { this.challeng_gift_sign_str = sign; }

    public boolean getRich_r() {
        return rich_r;
    }

    public boolean hasSweetheart() {
        return sweetheart_brand != null;
    }

    /** Seconds the member has spent in blind dates (the cupid application needs enough of them). */
    public long blind_date_duration;
    /** The wallet balance in fen. */
    public int money;
    /** Days left of the member's VIP. */
    public int vip_remain;
    /** The member's public ID number. */
    public String daltaviaID;
    /** The member's blind-date profile (birthday greeting switch and authenticated birthday). */
    public BlindDate blind_date;

    public static class BlindDate implements java.io.Serializable {
        public boolean happy_take;
        /** The birthday from the real-name authentication, "yyyy-MM-dd"; empty when none. */
        public String authentication_birthday;

        public boolean is_happy_take() {
            return happy_take;
        }

        public boolean isTodayBirthday() {
            return V2Member.isToday(authentication_birthday);
        }
    }

    /** True when today is the member's birthday (month and day of birthday, "yyyy-MM-dd"). */
    public boolean isTodayBirthday() {
        return isToday(birthday);
    }

    static boolean isToday(String date) {
        if (date == null || date.length() < 10) {
            return false;
        }
        String today = new java.text.SimpleDateFormat("MM-dd", java.util.Locale.US).format(new java.util.Date());
        return date.substring(5, 10).equals(today);
    }

    public int getRegister_experience_card_num() {
        return register_experience_card_num;
    }

    /** The member's cards of this category, or null when it holds none. */
    public ExperienceCards getVideoCard(ExperienceCards.Category category) {
        if (experience_cards == null || category == null) {
            return null;
        }
        for (ExperienceCards card : experience_cards) {
            if (card != null && category.value.equals(card.category)) {
                return card;
            }
        }
        return null;
    }

    /** Members opened as unreal (JumpUtils.openUnrealMemberDetail): a chat with one sends nothing. */
    private static final java.util.Set<String> UNREAL_IDS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public static void markUnReal(String memberId) {
        if (memberId != null) UNREAL_IDS.add(memberId);
    }

    public static boolean isUnReal(String memberId) {
        return memberId != null && UNREAL_IDS.contains(memberId);
    }
}
