/*
 * Server answer of GET v3/member/skins/profile (getProfileSkins), GET v3/member/skins/list (getSkinList),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.member_detail.model;

import java.io.Serializable;

public class ThemeData implements Serializable {
}
