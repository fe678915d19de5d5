/*
 * Control message (msgType live_link_start): the room is linked with another; the entrance shows
 * toastContent and turns to Linking. The room keeps it as its link info while linked (the recommend
 * whose recomId the end dialog names).
 */
package livelink;

import com.obrovan.core.liveroom.repo.bean.AbsControlMsg;

public class LiveLinkStart extends AbsControlMsg {
    public String toastContent = "";
    public Recommend recommend;

    public LiveLinkStart() {
        super("live_link_start");
    }

    public Recommend getRecommend() {
        return recommend;
    }

    /** The linked room as the link was recommended: its recommendation id. */
    public static class Recommend {
        public String recomId = "";

        public String getRecomId() {
            return recomId;
        }
    }
}
