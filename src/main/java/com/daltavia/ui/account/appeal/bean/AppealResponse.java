/*
 * Server answer of GET v2/auths/appeal_info (getAppealInfo),
 * read from JSON by the Gson converter.
 * Its fields: whether an appeal was already
 * made (is_appeal), the verification the appeal needs (scene, with a face step when face) and the
 * appeal's status, sent on to the verification page (is_official_auth when the member chose the
 * official verification).
 */
package com.daltavia.ui.account.appeal.bean;

import java.io.Serializable;

public class AppealResponse implements Serializable {
    public boolean is_appeal;
    public String scene;
    public boolean face;
    public int appeal_status;
    public boolean is_official_auth;
}
