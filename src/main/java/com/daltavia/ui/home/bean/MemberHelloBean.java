/*
 * Server answer of POST v3/member/popup_report (getMemberPopupReport),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class MemberHelloBean implements Serializable {
}
