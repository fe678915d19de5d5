/*
 * Server answer of GET v2/cupid_missions/pass (getPassedCupidMissions), GET v2/cupid_missions (getCupidMissions), GET v2/cupids/checking (getCupidCheckingList),
 * read from JSON by the Gson converter.
 * Its fields: the application's id (ApplyingFragment
 * matches an approved row by it) and the applicant and time that the list rows (adapter.RewardViewModel) show.
 */
package com.daltavia.ui.wallet.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyModel implements Serializable {
    public String id;
    public String nickname;
    public String avatar;
    @SerializedName("created_at")
    public String createdAt;
}
