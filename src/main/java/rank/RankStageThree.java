/*
 * Stage three of the rank entrance: the room's own rank in a category and three text pieces.
 */
package rank;

/**
 * A plain holder whose setters store values unchanged; the three rankContent texts are separate
 * fields, and none is derived from rank or rankCategory.
 */
public class RankStageThree {
  private String rankCategory;
  /**
   * A primitive int, so an unset rank reads as 0 rather than null; nothing here checks that it is
   * positive.
   */
  private int rank;
  private String rankContent1;
  private String rankContent2;
  private String rankContent3;

  public String getRankCategory() {
    return rankCategory;
  }

  public void setRankCategory(String rankCategory) {
    this.rankCategory = rankCategory;
  }

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public String getRankContent1() {
    return rankContent1;
  }

  public void setRankContent1(String rankContent1) {
    this.rankContent1 = rankContent1;
  }

  public String getRankContent2() {
    return rankContent2;
  }

  public void setRankContent2(String rankContent2) {
    this.rankContent2 = rankContent2;
  }

  public String getRankContent3() {
    return rankContent3;
  }

  public void setRankContent3(String rankContent3) {
    this.rankContent3 = rankContent3;
  }
}
