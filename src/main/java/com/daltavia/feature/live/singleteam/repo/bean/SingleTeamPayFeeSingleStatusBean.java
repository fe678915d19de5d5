/*
 * The member's paid single-party state in the answer of POST v3/single_team/join
 * (payfee_single_status).
 */
package com.daltavia.feature.live.singleteam.repo.bean;

import java.io.Serializable;

public class SingleTeamPayFeeSingleStatusBean implements Serializable {
    public String member_id;
    public String cupid_id;
    public String brand;
    public Long expired_at;
    public Integer payfee_singleparty_status;
}
