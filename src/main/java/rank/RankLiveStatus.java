/*
 * Where a ranked member is live now (scene, room, texts) and whether they are.
 */
package rank;

/**
 * A plain holder: setters store values as given, and nothing keeps live consistent with status,
 * sceneId or roomId, since each is set on its own.
 */
public class RankLiveStatus {
  private String sceneId;
  private String sceneType;
  private String roomId;
  private String desc;
  private String simpleDesc;
  private String status;
  /**
   * Defaults to false, so a status whose live flag is never set reads as not live even when a room
   * id is present.
   */
  private boolean live;

  public String getSceneId() {
    return sceneId;
  }

  public void setSceneId(String sceneId) {
    this.sceneId = sceneId;
  }

  public String getSceneType() {
    return sceneType;
  }

  public void setSceneType(String sceneType) {
    this.sceneType = sceneType;
  }

  public String getRoomId() {
    return roomId;
  }

  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * Set apart from desc; neither text is derived from the other.
   */
  public String getSimpleDesc() {
    return simpleDesc;
  }

  public void setSimpleDesc(String simpleDesc) {
    this.simpleDesc = simpleDesc;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public boolean isLive() {
    return live;
  }

  public void setLive(boolean live) {
    this.live = live;
  }
}
