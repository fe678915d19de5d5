/*
 * Server answer of GET /v3/pays/auto_renewal_status (getAutoRenewalStatus),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.pay.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AutoRenewalStatusX implements Serializable {
    /** 1: the server offers a retention tip before auto-renewal is turned off. */
    @SerializedName("can_retain")
    public Integer canRetain;
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    /** Label of the button that keeps auto-renewal. */
    @SerializedName("cancel_btn")
    public String cancelBtn;
    /** Label of the button that turns auto-renewal off. */
    @SerializedName("confirm_btn")
    public String confirmBtn;
}
