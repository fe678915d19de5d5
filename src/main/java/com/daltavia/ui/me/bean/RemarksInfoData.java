/*
 * Server answer of GET /v3/video_room/member/remark (getMemberRemark),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class RemarksInfoData implements Serializable {
    public String member_remark;
    public String recommend_remark;
    public List<SplendidMomentDataBean> video_list;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
