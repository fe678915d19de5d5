/*
 * Holds the small team (SyriVel) of the group room now open, for LiveGroupManager and the screens
 * that read it through the manager: the team itself, whether the member leads it, its room title,
 * and the beloved grade kept when the member leaves the mic.
 */
package group;

import com.daltavia.ui.live.group.model.SyriVel;
import com.daltavia.ui.live.group.model.SyriVelTitleMsg;

public interface ISmallTeamHolder {
    SyriVel getSyriVel();

    void setSyriVel(SyriVel syriVel);

    /** True when the current member leads the held team. */
    boolean isLeader();

    void setTitleMsg(SyriVelTitleMsg titleMsg);

    SyriVelTitleMsg getTitleMsg();

    /** Keeps the member's beloved grade in the held team before they leave the mic. */
    void saveBelovedGrade();
}
