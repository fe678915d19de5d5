/*
 * One member of the rank entrance's top list, with the live state of the member's room.
 */
package rank;

/**
 * Unlike RankStageThree, hide and rank are boxed, so an unset value reads as null, and unboxing it
 * in a caller throws NullPointerException.
 */
public class RankTopItem {
  private Boolean hide;
  private String nickname;
  private String avatar;
  private String id;
  private Integer rank;
  /**
   * Kept as a String, not a number; nothing here parses or checks it.
   */
  private String score;
  private RankLiveStatus liveStatus;

  public Boolean getHide() {
    return hide;
  }

  public void setHide(Boolean hide) {
    this.hide = hide;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public Integer getRank() {
    return rank;
  }

  public void setRank(Integer rank) {
    this.rank = rank;
  }

  public String getScore() {
    return score;
  }

  public void setScore(String score) {
    this.score = score;
  }

  /**
   * Null when never set, so a reader must check it before calling isLive.
   */
  public RankLiveStatus getLiveStatus() {
    return liveStatus;
  }

  public void setLiveStatus(RankLiveStatus liveStatus) {
    this.liveStatus = liveStatus;
  }
}
