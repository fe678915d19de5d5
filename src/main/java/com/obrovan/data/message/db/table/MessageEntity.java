/*
 * One row of the msg table: a chat message as stored, its JSON content and its bookkeeping
 * (lock, send failure, ticket status and income, task reward, flag). MessageDaoImpl maps the
 * columns by these names.
 */
package com.obrovan.data.message.db.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.JsonObject;

import oh.Converter;

@Entity(tableName = "msg")
@TypeConverters(Converter.class)
public class MessageEntity {
  @PrimaryKey
  @NonNull
  @ColumnInfo(name = "msg_id")
  private String msg_id = "";

  @ColumnInfo(name = "msg_lock")
  private Integer msg_lock;

  @ColumnInfo(name = "conversation_id")
  private String conversation_id;

  @ColumnInfo(name = "member_id")
  private String member_id;

  @ColumnInfo(name = "created_at")
  private String created_at;

  @ColumnInfo(name = "created_at_long")
  private long created_at_long;

  @ColumnInfo(name = "meta_type")
  private String meta_type;

  @ColumnInfo(name = "need_realname")
  private boolean need_realname;

  @ColumnInfo(name = "no_popup")
  private boolean no_popup;

  @ColumnInfo(name = "content")
  private String content;

  @ColumnInfo(name = "extra")
  private String extra;

  @ColumnInfo(name = "valid_rounds")
  private int valid_rounds;

  @ColumnInfo(name = "encryption_type")
  private String encryption_type;

  @ColumnInfo(name = "bosom_friend")
  private JsonObject bosom_friend;

  @ColumnInfo(name = "send_fail")
  private int send_fail;

  @ColumnInfo(name = "ticket_msg_status")
  private Integer ticket_msg_status;

  @ColumnInfo(name = "ticket_msg_money")
  private Integer ticket_msg_money;

  @ColumnInfo(name = "task_reward")
  private String task_reward;

  @ColumnInfo(name = "flag")
  private Integer flag;

  public String getMsg_id() {
    return msg_id;
  }

  public void setMsg_id(String msg_id) {
    this.msg_id = msg_id;
  }

  public Integer getMsg_lock() {
    return msg_lock;
  }

  public void setMsg_lock(Integer msg_lock) {
    this.msg_lock = msg_lock;
  }

  public String getConversation_id() {
    return conversation_id;
  }

  public void setConversation_id(String conversation_id) {
    this.conversation_id = conversation_id;
  }

  public String getMember_id() {
    return member_id;
  }

  public void setMember_id(String member_id) {
    this.member_id = member_id;
  }

  public String getCreated_at() {
    return created_at;
  }

  public void setCreated_at(String created_at) {
    this.created_at = created_at;
  }

  public long getCreated_at_long() {
    return created_at_long;
  }

  public void setCreated_at_long(long created_at_long) {
    this.created_at_long = created_at_long;
  }

  public String getMeta_type() {
    return meta_type;
  }

  public void setMeta_type(String meta_type) {
    this.meta_type = meta_type;
  }

  public boolean getNeed_realname() {
    return need_realname;
  }

  public void setNeed_realname(boolean need_realname) {
    this.need_realname = need_realname;
  }

  public boolean getNo_popup() {
    return no_popup;
  }

  public void setNo_popup(boolean no_popup) {
    this.no_popup = no_popup;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }

  public int getValid_rounds() {
    return valid_rounds;
  }

  public void setValid_rounds(int valid_rounds) {
    this.valid_rounds = valid_rounds;
  }

  public String getEncryption_type() {
    return encryption_type;
  }

  public void setEncryption_type(String encryption_type) {
    this.encryption_type = encryption_type;
  }

  public JsonObject getBosom_friend() {
    return bosom_friend;
  }

  public void setBosom_friend(JsonObject bosom_friend) {
    this.bosom_friend = bosom_friend;
  }

  public int getSend_fail() {
    return send_fail;
  }

  public void setSend_fail(int send_fail) {
    this.send_fail = send_fail;
  }

  public Integer getTicket_msg_status() {
    return ticket_msg_status;
  }

  public void setTicket_msg_status(Integer ticket_msg_status) {
    this.ticket_msg_status = ticket_msg_status;
  }

  public Integer getTicket_msg_money() {
    return ticket_msg_money;
  }

  public void setTicket_msg_money(Integer ticket_msg_money) {
    this.ticket_msg_money = ticket_msg_money;
  }

  public String getTask_reward() {
    return task_reward;
  }

  public void setTask_reward(String task_reward) {
    this.task_reward = task_reward;
  }

  public Integer getFlag() {
    return flag;
  }

  public void setFlag(Integer flag) {
    this.flag = flag;
  }
}
