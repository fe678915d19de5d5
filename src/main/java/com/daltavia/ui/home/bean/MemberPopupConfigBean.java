/*
 * Server answer of GET v3/member/popup_config (getMemberPopupConfig),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class MemberPopupConfigBean implements Serializable {
}
