/*
 * Result of rewarding a peach (POST v3/gifts/peach/reward_peach): whether the request succeeded,
 * the peaches left and the server's is_request flag.
 */
package com.daltavia.feature.live.singleteam.repo.bean;

import java.io.Serializable;

public class SingleTeamPeachCountBean implements Serializable {
    public boolean success;
    public int remainPeach;
    public int isRequest;
}
