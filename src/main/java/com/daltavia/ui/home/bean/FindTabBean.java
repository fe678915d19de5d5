/*
 * One category tab of the find-love and party room lists (name shown, category sent with the list
 * request, type of list, whether it is the selected tab); stored as JSON in FindTabCache and
 * the tabs' saved state.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class FindTabBean implements Serializable {
    public String name;
    public String category;
    public String type;
    public boolean selected;
    /** True for the exclusive section's tab, which shows the exclusive board instead of video rooms. */
    public boolean isExclusive;
    /** Room mode of a CP room tab (RoomMode value); 0 when the tab lists the rooms of several modes. */
    public int mode;
    /** The room modes a CP tab lists together (the companion tab), else null. */
    public java.util.ArrayList<Integer> modes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isSelected() {
        return selected;
    }

    /** A small-team tab (team KTV or team chat), shown only while the home module switch small_team is on. */
    public boolean isSyriVel() {
        return "ktv".equals(category) || "chat".equals(category);
    }

    /** The seven-person make-friend tab, shown only while seven_friend_on is on. */
    public boolean isMakeFriend() {
        return "makefriend_many".equals(category);
    }

    /** The party page's recommend tab, named after the personalised-recommendation switch. */
    public boolean isPartyRecommend() {
        return "recommend".equals(type);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
