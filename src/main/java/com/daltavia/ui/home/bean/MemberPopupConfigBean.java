/*
 * Server answer of GET v3/member/popup_config (getMemberPopupConfig),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class MemberPopupConfigBean implements Serializable {
}
