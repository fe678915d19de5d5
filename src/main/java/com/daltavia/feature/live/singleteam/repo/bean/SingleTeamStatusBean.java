/*
 * Result of joining a single team (POST v3/single_team/join): whether the request succeeded, the
 * server status (50002 = first pay needed), its message and the paid single-party state.
 */
package com.daltavia.feature.live.singleteam.repo.bean;

import java.io.Serializable;

public class SingleTeamStatusBean implements Serializable {
    public boolean success;
    public int status;
    public String msg;
    public SingleTeamPayFeeSingleStatusBean payfee_single_status;
    public String join_content;
}
