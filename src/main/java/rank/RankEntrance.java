/*
 * The room's rank entrance as the rank strip shows it: stage (1 top list, 2 category, 3 own rank), auto unfold, refresh interval (seconds), and each stage's content (RankShowsDataSourceImpl fills it).
 */
package rank;
import java.util.List;

/**
 * A plain holder with no checks: each setter stores its value as given, and a field never set
 * keeps the Java default (false, 0 or null), except refreshInterval.
 */
public class RankEntrance {
  private boolean success;
  private int stage;
  /**
   * Kept as an int rather than a boolean; no value is checked or given a meaning here.
   */
  private int autoUnfold;
  private long unfoldSecond;
  private List<RankTopItem> topList;
  private String stageOneContent;
  /**
   * Starts at 10, so an entrance whose interval is never set still reads 10; setRefreshInterval
   * takes any value unchanged, 0 or negative included.
   */
  private long refreshInterval = 10;
  /**
   * Nothing ties stage to which of topList, stageTwo and stageThree is filled, so a reader must
   * null-check the one its stage points at.
   */
  private RankStageTwo stageTwo;
  private RankStageThree stageThree;

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public int getStage() {
    return stage;
  }

  public void setStage(int stage) {
    this.stage = stage;
  }

  public int getAutoUnfold() {
    return autoUnfold;
  }

  public void setAutoUnfold(int autoUnfold) {
    this.autoUnfold = autoUnfold;
  }

  public long getUnfoldSecond() {
    return unfoldSecond;
  }

  public void setUnfoldSecond(long unfoldSecond) {
    this.unfoldSecond = unfoldSecond;
  }

  /**
   * Returns the stored list itself, so a caller's changes to it show up in this entrance.
   */
  public List<RankTopItem> getTopList() {
    return topList;
  }

  public void setTopList(List<RankTopItem> topList) {
    this.topList = topList;
  }

  public String getStageOneContent() {
    return stageOneContent;
  }

  public void setStageOneContent(String stageOneContent) {
    this.stageOneContent = stageOneContent;
  }

  public long getRefreshInterval() {
    return refreshInterval;
  }

  public void setRefreshInterval(long refreshInterval) {
    this.refreshInterval = refreshInterval;
  }

  public RankStageTwo getStageTwo() {
    return stageTwo;
  }

  public void setStageTwo(RankStageTwo stageTwo) {
    this.stageTwo = stageTwo;
  }

  public RankStageThree getStageThree() {
    return stageThree;
  }

  public void setStageThree(RankStageThree stageThree) {
    this.stageThree = stageThree;
  }
}
