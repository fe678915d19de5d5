/*
 * Server answer of GET v3/members_demands/show (getMakeFriendsPurposes),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class MakeFriendsPurposeData implements Serializable {
    public List<String> items;
}
