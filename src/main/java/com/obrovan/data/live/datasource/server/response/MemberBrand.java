/*
 * A member's brand as a live room's chat message carries it (the extension's "brand"): its name
 * and source (super admin, guardian, sweetheart, the day's top contributor), the owner's nickname,
 * the sweetheart's new name and the guardian medal's background. com.daltavia.ui.me.bean.MemberBrand
 * is the same brand with its decoration and ranks.
 */
package com.obrovan.data.live.datasource.server.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberBrand implements Serializable {
    public String name;
    public Source source;
    public String nickname;
    public String new_name;
    public String guard_medal_bg;

    /** Gson reads the source by its name, upper or lower case. */
    public enum Source {
        @SerializedName(value = "SUPERTUBE", alternate = {"supertube"}) SUPERTUBE,
        @SerializedName(value = "GUARDIAN", alternate = {"guardian"}) GUARDIAN,
        @SerializedName(value = "SWEETHEART", alternate = {"sweetheart"}) SWEETHEART,
        @SerializedName(value = "DAILYCONTRIBUTETOP1", alternate = {"dailycontributetop1"}) DAILYCONTRIBUTETOP1
    }
}
