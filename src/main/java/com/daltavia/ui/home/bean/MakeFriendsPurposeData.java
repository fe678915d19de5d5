/*
 * Server answer of GET v3/members_demands/show (getMakeFriendsPurposes),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class MakeFriendsPurposeData implements Serializable {
    public List<String> items;
}
