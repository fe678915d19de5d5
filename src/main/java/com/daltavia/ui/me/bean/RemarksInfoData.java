/*
 * Server answer of GET /v3/video_room/member/remark (getMemberRemark),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class RemarksInfoData implements Serializable {
}
