/*
 * Stage two of the rank entrance: the rank category and its text.
 */
package rank;

public class RankStageTwo {
  private String rankCategory;
  private String content;

  public String getRankCategory() {
    return rankCategory;
  }

  public void setRankCategory(String rankCategory) {
    this.rankCategory = rankCategory;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }
}
