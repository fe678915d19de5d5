/*
 * One row of the member table: the chat partner's avatar, nickname, vip flag, online state,
 * location and nameplate (JSON). MemberDaoImpl maps the columns by these names.
 */
package com.obrovan.data.message.db.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "member")
public class MessageMemberEntity {
  @PrimaryKey
  @NonNull
  @ColumnInfo(name = "id")
  private String id = "";

  @ColumnInfo(name = "avatar_url")
  private String avatar_url;

  @ColumnInfo(name = "nickname")
  private String nickname;

  @ColumnInfo(name = "vip")
  private boolean vip;

  @ColumnInfo(name = "online")
  private int online;

  @ColumnInfo(name = "location")
  private String location;

  @ColumnInfo(name = "nameplate")
  private String nameplate;

  /** Profile fields a member card carries besides the stored columns (not kept in the table). */
  @Ignore public int sex;
  @Ignore public int age;
  @Ignore public Boolean friend;
  @Ignore public Boolean avatar_open;
  @Ignore public String birthday;
  @Ignore public Integer happy_take;
  @Ignore public String noble_name;
  @Ignore public Integer relation_define;
  /** The recommendation the member was shown under (recom_id), for the reports of a send to them. */
  @Ignore @com.google.gson.annotations.SerializedName("recom_id") public String recomId;

  public String getId() { return id; }

  public void setId(String id) { this.id = id; }

  public String getAvatar_url() { return avatar_url; }

  public void setAvatar_url(String avatar_url) { this.avatar_url = avatar_url; }

  public String getNickname() { return nickname; }

  public void setNickname(String nickname) { this.nickname = nickname; }

  /** The nickname, under the server's nick_name. */
  public String getNick_name() { return nickname; }

  public boolean getVip() { return vip; }

  public void setVip(boolean vip) { this.vip = vip; }

  public int getOnline() { return online; }

  public void setOnline(int online) { this.online = online; }

  /** The online code as the tracking text: online, leave, offline, or empty when unknown. */
  public String getOnlineState() {
    switch (online) {
      case 1: return "online";
      case 2: return "leave";
      case 3: return "offline";
      default: return "";
    }
  }

  public String getLocation() { return location; }

  public void setLocation(String location) { this.location = location; }

  public String getNameplate() { return nameplate; }

  public void setNameplate(String nameplate) { this.nameplate = nameplate; }


  /** This member as the profile bean the chat screens read (id and member_id, nickname, avatar, vip, online, location). */
  public com.daltavia.ui.me.bean.V2Member toV2Member() {
    com.daltavia.ui.me.bean.V2Member member = new com.daltavia.ui.me.bean.V2Member();
    member.id = id;
    member.member_id = id;
    member.nickname = nickname;
    member.avatar_url = avatar_url;
    member.vip = vip;
    member.online = online;
    member.location = location;
    return member;
  }
}
