/*
 * One row of the msg table: a chat message as stored, its JSON content and its bookkeeping
 * (lock, send failure, ticket status and income, task reward, flag). MessageDaoImpl maps the
 * columns by these names. The typed getters read the content as the piece of the message's
 * meta_type (null for a message of another type).
 */
package com.obrovan.data.message.db.table;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrovan.data.message.bean.Answer;
import com.obrovan.data.message.bean.Audio;
import com.obrovan.data.message.bean.Distance;
import com.obrovan.data.message.bean.DynamicEffect;
import com.obrovan.data.message.bean.ExchangeWechat;
import com.obrovan.data.message.bean.Hint;
import com.obrovan.data.message.bean.HintCard;
import com.obrovan.data.message.bean.Hyperlink;
import com.obrovan.data.message.bean.Image;
import com.obrovan.data.message.bean.Member;
import com.obrovan.data.message.bean.MsgExtra;
import com.obrovan.data.message.bean.Hint2;
import com.obrovan.data.message.bean.PostCard;
import com.obrovan.data.message.bean.ReplaceSpeak;
import com.obrovan.data.message.bean.RiskHint;
import com.obrovan.data.message.bean.TeamInvite;
import com.obrovan.data.message.bean.Text;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.live.video.bean.VideoBlindDateRequest;

import oh.Converter;

import java.util.Date;

@Entity(tableName = "msg")
@TypeConverters(Converter.class)
public class MessageEntity implements Cloneable {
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

  /** The message's lock state (msg_lock), as the chat cards read it. */
  public Integer getLock() {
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

  private static final Gson GSON = new Gson();

  /** The sender, when the message came with it (a push); not a column. */
  @Ignore
  private Member selfMember;

  public Member getSelfMember() {
    return selfMember;
  }

  public void setSelfMember(Member selfMember) {
    this.selfMember = selfMember;
  }

  /** The other side of the chat, set by the message list while it pages; not a column. */
  @Ignore
  private MessageMemberEntity member;

  public MessageMemberEntity getMember() {
    return member;
  }

  public void setMember(MessageMemberEntity member) {
    this.member = member;
  }

  /** The chat the message belongs to, as the message sync answer carries it; not a column. */
  @Ignore
  private ConversationEntity conversation;

  public ConversationEntity getConversation() {
    return conversation;
  }

  public void setConversation(ConversationEntity conversation) {
    this.conversation = conversation;
  }

  /** meta_type, conversation_id and content under the names the message list uses. */
  public String getMsgType() {
    return meta_type;
  }

  public String getConversationId() {
    return conversation_id;
  }

  public String getMsgContent() {
    return content;
  }

  /** created_at as a date: epoch millis or an ISO time; created_at_long when neither reads. */
  public Date getCreatedAt() {
    if (created_at != null) {
      try {
        return new Date(Long.parseLong(created_at.trim()));
      } catch (NumberFormatException ignored) {
      }
      try {
        java.time.OffsetDateTime t = java.time.OffsetDateTime.parse(created_at.trim());
        return new Date(t.toInstant().toEpochMilli());
      } catch (RuntimeException ignored) {
      }
    }
    return new Date(created_at_long);
  }

  /** The extra column read as its JSON object (hint the message carries); null when it has none. */
  public MsgExtra getMsgExtra() {
    if (extra == null || extra.isEmpty()) return null;
    try {
      return GSON.fromJson(extra, MsgExtra.class);
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** The hint of a "Hint2" message (the hint line the list puts after a message carrying one). */
  public Hint2 getHint2() {
    return contentOf("Hint2", Hint2.class);
  }

  /** A row carrying only a lock state (flag, msg_lock, no_popup), to write onto a stored message. */
  public static MessageEntity create(Integer flag, int msgLock, boolean noPopup) {
    MessageEntity entity = new MessageEntity();
    entity.flag = flag;
    entity.msg_lock = msgLock;
    entity.no_popup = noPopup;
    return entity;
  }

  /** A field-by-field copy (the non-column parts included). */
  public MessageEntity copyOf() {
    try {
      return (MessageEntity) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** msg_id under the name the message list uses. */
  public String getMsgId() {
    return msg_id;
  }

  /** Id of the member who sent the message. */
  public String getSelfMemberId() {
    return member_id;
  }

  /**
   * The message as a push carries it (JSON with msg_id, conversation_id, member_id, created_at,
   * meta_type, content as text or object, and the sender as member); null when it is no message.
   */
  public static MessageEntity fromJson(String json) {
    try {
      JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
      MessageEntity entity = new MessageEntity();
      entity.msg_id = string(obj, "msg_id");
      if (entity.msg_id == null) entity.msg_id = "";
      entity.conversation_id = string(obj, "conversation_id");
      entity.member_id = string(obj, "member_id");
      entity.created_at = string(obj, "created_at");
      entity.meta_type = string(obj, "meta_type");
      entity.content = string(obj, "content");
      if (obj.has("member") && obj.get("member").isJsonObject()) {
        entity.selfMember = GSON.fromJson(obj.get("member"), Member.class);
        if (entity.member_id == null && entity.selfMember != null) entity.member_id = entity.selfMember.id;
      }
      return entity.meta_type == null ? null : entity;
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static String string(JsonObject obj, String key) {
    JsonElement e = obj.get(key);
    if (e == null || e.isJsonNull()) return null;
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  /** The content read as the given type's piece, when the message is of that type. */
  private <T> T contentOf(String type, Class<T> cls) {
    if (!type.equals(meta_type) || content == null) return null;
    try {
      return GSON.fromJson(content, cls);
    } catch (RuntimeException e) {
      return null;
    }
  }

  public Text getText() { return contentOf("Text", Text.class); }

  public Image getImage() { return contentOf("Image", Image.class); }

  public Audio getAudio() { return contentOf("Audio", Audio.class); }

  public Distance getDistance() { return contentOf("Distance", Distance.class); }

  public Answer getAnswer() { return contentOf("Answer", Answer.class); }

  public GiftConsumeRecord getConsumeRecord() { return contentOf("ConsumeRecord", GiftConsumeRecord.class); }

  public VideoBlindDateRequest getVideoBlindDateRequest() { return contentOf("VideoBlindDateRequest", VideoBlindDateRequest.class); }

  public TeamInvite getTeaminvite() { return contentOf("TeamInvite", TeamInvite.class); }

  public ExchangeWechat getExchangeWechat() { return contentOf("ExchangeWechat", ExchangeWechat.class); }

  public ReplaceSpeak getReplaceSpeak() { return contentOf("ReplaceSpeak", ReplaceSpeak.class); }

  public DynamicEffect getDynamicEffect() { return contentOf("DynamicEffect", DynamicEffect.class); }

  public Hyperlink getHyperlink() { return contentOf("Hyperlink", Hyperlink.class); }

  public PostCard getPostCard() { return contentOf("PostCard", PostCard.class); }

  public HintCard getHintCard() { return contentOf("HintCard", HintCard.class); }

  /** A call invite ("Invite") carries its line as a text message does. */
  public Text getInvite() { return contentOf("Invite", Text.class); }

  public com.obrovan.data.message.bean.QuestCard getQuestCard() { return contentOf("QuestCard", com.obrovan.data.message.bean.QuestCard.class); }
  public com.obrovan.data.message.bean.HobbyQuestion getHobbyQuestion() { return contentOf("HobbyQuestionCard", com.obrovan.data.message.bean.HobbyQuestion.class); }

  /** The risk hint of a "RiskHint" message, read from its JSON content. */
  public RiskHint getRiskHint() {
    if (!"RiskHint".equals(meta_type) || content == null) return null;
    try {
      JsonElement e = JsonParser.parseString(content);
      return e.isJsonObject() ? new RiskHint(e.getAsJsonObject()) : null;
    } catch (RuntimeException ex) {
      return null;
    }
  }

  /** The hint of a "Hint" or "Hint2" message. */
  public Hint getHint() {
    Hint hint = contentOf("Hint", Hint.class);
    return hint != null ? hint : contentOf("Hint2", Hint.class);
  }

  /** The preview text a message's content carries (LiveShowAuthTips). */
  public String getMsg_preview() {
    try {
      JsonElement e = content == null ? null : JsonParser.parseString(content);
      return e != null && e.isJsonObject() ? string(e.getAsJsonObject(), "msg_preview") : null;
    } catch (RuntimeException ex) {
      return null;
    }
  }
}
