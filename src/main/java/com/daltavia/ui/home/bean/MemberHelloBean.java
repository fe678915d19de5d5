/*
 * Server answer of POST v3/member/popup_report (getMemberPopupReport),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class MemberHelloBean implements Serializable {
}
