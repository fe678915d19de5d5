/*
 * Server answer of GET v3/single_team/info (getSingleTeamInfo), GET v3/single_team/list (getSingleTeamList),
 * read from JSON by the Gson converter.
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
    /** GET v3/single_team/info: team status, member count and its text, members, expiry. */
    public int status;
    public int count;
    public String count_desc;
    public long expired_at;
    private List<com.daltavia.feature.live.singleteam.bean.SingleTeamMember> members;
    private int single_group_status_cp;
    private SingleTeamFeeSingleGroupBean payfee_single_cfg;

    public List<com.daltavia.feature.live.singleteam.bean.SingleTeamMember> getMembers() { return members; }

    public void setMembers(List<com.daltavia.feature.live.singleteam.bean.SingleTeamMember> members) { this.members = members; }

    public int getSingle_group_status_cp() { return single_group_status_cp; }

    public void setSingle_group_status_cp(int single_group_status_cp) { this.single_group_status_cp = single_group_status_cp; }

    public SingleTeamFeeSingleGroupBean getPayfee_single_cfg() { return payfee_single_cfg; }

    public void setPayfee_single_cfg(SingleTeamFeeSingleGroupBean payfee_single_cfg) { this.payfee_single_cfg = payfee_single_cfg; }

    public boolean inFreeSingleGroup() { return in_free_single_group == 1; }

    public boolean inPaidSingleGroup() { return in_paid_single_group == 1; }

    public boolean isOpenPaidGroupOrInWhiteListRoom(String roomId) {
        return open_paid_group == 1 || (roomId != null && white_list_room_ids != null && white_list_room_ids.contains(roomId));
    }
}
