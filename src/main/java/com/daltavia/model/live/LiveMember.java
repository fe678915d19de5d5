/*
 * Holds one live-room member as Gson fills it from JSON, and turns that data into display text and
 * into other member types. The location getters build on each other: the city form starts from the
 * province form and may append a city. getChallengeGiftType parses the stored sign string and
 * keeps the parsed object in a private field. toV2Member calls getChallengeGiftType, so converting
 * a member also updates that cached value.
 */
package com.daltavia.model.live;

import com.google.gson.annotations.SerializedName;
import com.obrovan.data.account.bean.ClientLocation;
import com.daltavia.ui.live.video.bean.ChallengeGiftType;
import com.daltavia.ui.live.video.bean.Markers;
import com.daltavia.ui.live.video.bean.RecommendInviteModel;
import com.daltavia.ui.me.bean.Member;
import com.daltavia.ui.me.bean.MemberBrand;
import com.daltavia.ui.me.bean.NobleVipBean;
import com.daltavia.ui.me.bean.V2Member;

import java.util.ArrayList;
import java.util.List;

import config.ConfigManager;

import util.StringUtils;

import base.BaseModel;

public class LiveMember extends BaseModel {
   public String avatar_url;
   public List<ValueTags> basics_tag;
   public MemberBrand brand;
   public String challeng_gift_sign_str;
   public ClientLocation current_location;
   public String distance;
   public String grade;
   public boolean is_free_chat;
   public boolean is_matchmaker;
   public Markers markers;
   public ArrayList<Markers> markers_plus;
   public String marriage;
   public String nobel;
   public NobleVipBean member_privilege;
   public List<String> tags;
   public List<ValueTags> value_tag;
   public boolean vip;
   public String content;
   public String location;
   /**
    * The JSON key member_id lands in m_id, not in the field named member_id.
    */
   @SerializedName("member_id")
   public String m_id;
   public int online;
   public String score;
   public int sex;
   public int height;
   public int age;
   public String salary;
   public String profession;
   /**
    * The JSON key id lands here, and convertToMember and toV2Member copy this field as the member
    * id.
    */
   @SerializedName("id")
   public String member_id;
   public String live_name;
   /** The noble title the room's extension answer gives the member (nobel_map); the seven-seat seats show it. */
   public String noble_name;
   public boolean is_trump;
   public String nickname;
   public int rose_count;
   public int identity_switch;
   public Long created_at;
   public boolean relation;
   public int avatar_status;
   /**
    * Holds the last value parsed from challeng_gift_sign_str; only getChallengeGiftType writes it.
    */
   private ChallengeGiftType challengeGiftType;
   public String challenge_gift_type;
   public RecommendInviteModel.ConnectBean connect;
   public boolean is_birthday;
   public boolean is_vip;
   public String label;
   public String message;
   public int mic_on = 0;

   /**
    * Copies only id, nickname, sex, age, avatar and vip flag; every other Member field keeps its
    * default.
    */
   public Member convertToMember() {
      Member member = new Member();
      member.member_id = this.member_id;
      member.nickname = this.nickname;
      member.sex = this.sex;
      member.age = this.age;
      member.avatar_url = this.avatar_url;
      member.is_vip = this.is_vip;
      return member;
   }

   /**
    * The challenge gift sign read from challeng_gift_sign_str and kept, so a change made to it
    * stays until the string is written again; null without a sign string.
    */
   public ChallengeGiftType getChalleng_gift_sign() {
      if (StringUtils.isEmpty(this.challeng_gift_sign_str)) {
         return null;
      }
      if (this.challengeGiftType == null || !this.challeng_gift_sign_str.equals(ConfigManager.JsonParser.toJson(this.challengeGiftType))) {
         this.challengeGiftType = ConfigManager.JsonParser.fromJson(this.challeng_gift_sign_str, ChallengeGiftType.class);
      }
      return this.challengeGiftType;
   }

   // Parses the challenge gift type from its JSON sign string and caches the parsed value
   public String getChallengeGiftType() {
      // An empty or null sign string gives an empty string and leaves the cached value untouched.
      if (StringUtils.isEmpty(this.challeng_gift_sign_str)) {
         return "";
      } else {
         if (this.challengeGiftType != null) {
            String signStr = this.challeng_gift_sign_str;
            // The check serializes the cached object again with the same parser, so it depends on
            // that serializer producing exactly the text that was received.
            if (signStr.equals(ConfigManager.JsonParser.toJson(this.challengeGiftType))) {
               return this.challengeGiftType.getChallenge_gift_type();
            }
         }

         // When no cached object matches, the string is parsed again and the result replaces the
         // cache.
         this.challengeGiftType = ConfigManager.JsonParser.fromJson(this.challeng_gift_sign_str, ChallengeGiftType.class);
         return this.challengeGiftType.getChallenge_gift_type();
      }
   }

   public String getLocationWithCity() {
      String locationText = this.getLocationWithProvince();
      ClientLocation currentLocation = this.current_location;
      // The city is appended with no separator, and only when it differs from the province text.
      // For example, province "P" and city "C" give "PC", while city "P" gives just "P".
      if (currentLocation != null && !StringUtils.isEmpty(currentLocation.getCity()) && !this.current_location.getCity().equals(locationText)) {
         StringBuilder builder = new StringBuilder();
         builder.append(locationText);
         builder.append(this.current_location.getCity());
         locationText = builder.toString();
      }

      return locationText;
   }

   public String getLocationWithProvince() {
      ClientLocation currentLocation = this.current_location;
      String province;
      // Prefers the reported province, then the plain location field. The result is never null,
      // because it falls back to an empty string.
      if (currentLocation != null && !StringUtils.isEmpty(currentLocation.getProvince())) {
         province = this.current_location.getProvince();
      } else {
         province = "";
         if (!StringUtils.isEmpty(this.location)) {
            province = this.location;
         }
      }

      return province;
   }

   public String getOnlineState() {
      String state;
      // Codes 1, 2 and 3 map to fixed state strings; any other value, including the default 0,
      // gives an empty string.
      if (this.online == 1) {
         state = "online";
      } else if (this.online == 2) {
         state = "leave";
      } else if (this.online == 3) {
         state = "offline";
      } else {
         state = "";
      }

      return state;
   }

   /** The avatar, as the live-link entrance reads the member's own. */
   public String getAvatarUrl() {
      return avatar_url;
   }

   public V2Member toV2Member() {
      V2Member member = new V2Member();
      member.setAvatar_url(this.avatar_url);
      member.nickname = this.nickname;
      member.id = this.member_id;
      member.is_matchmaker = this.is_matchmaker;
      member.sex = this.sex;
      member.age = this.age;
      member.setMic_on(this.mic_on);
      member.brand = this.brand;
      member.setChallenge_gift_type(this.getChallengeGiftType());
      member.setChalleng_gift_sign_str(this.challeng_gift_sign_str);
      return member;
   }

   /** The member's id (the JSON key id), as the seven-seat room presenter reads it. */
   public String getId() {
      return member_id;
   }
}
