/*
 * Server answer of GET v2/auths/appeal_info (getAppealInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.account.appeal.bean;

import java.io.Serializable;

public class AppealResponse implements Serializable {
}
