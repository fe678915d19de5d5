/*
 * Server answer of GET v3/member/skins/profile (getProfileSkins), GET v3/member/skins/list (getSkinList),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.member_detail.model;

import java.io.Serializable;

public class ThemeData implements Serializable {
}
