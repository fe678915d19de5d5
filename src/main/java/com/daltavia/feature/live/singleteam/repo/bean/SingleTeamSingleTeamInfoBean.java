/*
 * Server answer of GET v3/single_team/info (getSingleTeamInfo), GET v3/single_team/list (getSingleTeamList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.singleteam.repo.bean;

import java.io.Serializable;
import java.util.List;

public class SingleTeamSingleTeamInfoBean implements Serializable {
    /** 1 when the member is in the free single group / the paid single group. */
    public int in_free_single_group;
    public int in_paid_single_group;
    /** 1 when the paid single group is open everywhere; else only in white_list_room_ids. */
    public int open_paid_group;
    public List<String> white_list_room_ids;

    public boolean inFreeSingleGroup() { return in_free_single_group == 1; }

    public boolean inPaidSingleGroup() { return in_paid_single_group == 1; }

    public boolean isOpenPaidGroupOrInWhiteListRoom(String roomId) {
        return open_paid_group == 1 || (roomId != null && white_list_room_ids != null && white_list_room_ids.contains(roomId));
    }
}
