/*
 * One row of the conversation table: a chat with its type, unread count, sort weight and rank,
 * online and intimacy state, encryption and local settings (JSON). user is the member joined in
 * by the DAO (user_id = member.id) and is not a column. ConversationDaoImpl maps the columns by
 * these names.
 */
package com.obrovan.data.message.db.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "conversation")
public class ConversationEntity {
  /**
   * Primary key of a NOT NULL column; it starts as "" so that a fresh entity never carries a null
   * key, and it must not be set to null before a write.
   */
  @PrimaryKey
  @NonNull
  @ColumnInfo(name = "id")
  private String id = "";

  /**
   * Nullable, so a conversation row can exist with no member linked.
   */
  @ColumnInfo(name = "user_id")
  private String user_id;

  @ColumnInfo(name = "conversation_type")
  private String conversation_type;

  @ColumnInfo(name = "extra_type")
  private String extra_type;

  /**
   * A primitive int, so there is no "unknown" state: an unset count is 0.
   */
  @ColumnInfo(name = "unread_count")
  private int unread_count;

  @ColumnInfo(name = "weight")
  private int weight;

  @ColumnInfo(name = "rank")
  private int rank;

  @ColumnInfo(name = "show_style")
  private int show_style;

  @ColumnInfo(name = "online")
  private int online;

  /**
   * Kept as text exactly as received, with no parsing here.
   */
  @ColumnInfo(name = "target_read_at")
  private String target_read_at;

  @ColumnInfo(name = "intimacy_level")
  private int intimacy_level;

  @ColumnInfo(name = "intimacy_score")
  private int intimacy_score;

  @ColumnInfo(name = "jump_live")
  private int jump_live;

  @ColumnInfo(name = "polymerize")
  private String polymerize;

  @ColumnInfo(name = "encrypt")
  private String encrypt;

  @ColumnInfo(name = "encryption_type")
  private String encryption_type;

  /**
   * Holds LocalSetting as JSON text; null when the conversation has none.
   */
  @ColumnInfo(name = "local_setting")
  private String local_setting;

  @ColumnInfo(name = "tags")
  private String tags;

  /**
   * Two forms of one time: the text as received, and a long that defaults to 0 when not filled.
   */
  @ColumnInfo(name = "updated_at")
  private String updated_at;

  @ColumnInfo(name = "updated_at_long")
  private long updated_at_long;

  /**
   * Not a column and not in the create statement; it is null until set by setUser.
   */
  @Ignore
  private MessageMemberEntity user;

  public String getId() { return id; }

  public void setId(String id) { this.id = id; }

  public String getUser_id() { return user_id; }

  public void setUser_id(String user_id) { this.user_id = user_id; }

  public String getConversation_type() { return conversation_type; }

  public void setConversation_type(String conversation_type) { this.conversation_type = conversation_type; }

  public String getExtra_type() { return extra_type; }

  public void setExtra_type(String extra_type) { this.extra_type = extra_type; }

  public int getUnread_count() { return unread_count; }

  public void setUnread_count(int unread_count) { this.unread_count = unread_count; }

  public int getWeight() { return weight; }

  public void setWeight(int weight) { this.weight = weight; }

  public int getRank() { return rank; }

  public void setRank(int rank) { this.rank = rank; }

  public int getShow_style() { return show_style; }

  public void setShow_style(int show_style) { this.show_style = show_style; }

  public int getOnline() { return online; }

  public void setOnline(int online) { this.online = online; }

  public String getTarget_read_at() { return target_read_at; }

  public void setTarget_read_at(String target_read_at) { this.target_read_at = target_read_at; }

  public int getIntimacy_level() { return intimacy_level; }

  public void setIntimacy_level(int intimacy_level) { this.intimacy_level = intimacy_level; }

  public int getIntimacy_score() { return intimacy_score; }

  public void setIntimacy_score(int intimacy_score) { this.intimacy_score = intimacy_score; }

  public int getJump_live() { return jump_live; }

  public void setJump_live(int jump_live) { this.jump_live = jump_live; }

  public String getPolymerize() { return polymerize; }

  public void setPolymerize(String polymerize) { this.polymerize = polymerize; }

  public String getEncrypt() { return encrypt; }

  public void setEncrypt(String encrypt) { this.encrypt = encrypt; }

  public String getEncryption_type() { return encryption_type; }

  public void setEncryption_type(String encryption_type) { this.encryption_type = encryption_type; }

  public String getLocal_setting() { return local_setting; }

  public void setLocal_setting(String local_setting) { this.local_setting = local_setting; }

  public String getTags() { return tags; }

  public void setTags(String tags) { this.tags = tags; }

  public String getUpdated_at() { return updated_at; }

  public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }

  public long getUpdated_at_long() { return updated_at_long; }

  public void setUpdated_at_long(long updated_at_long) { this.updated_at_long = updated_at_long; }

  public MessageMemberEntity getUser() { return user; }

  /**
   * Only changes this object; nothing is written to the member or conversation table.
   */
  public void setUser(MessageMemberEntity user) { this.user = user; }

}
