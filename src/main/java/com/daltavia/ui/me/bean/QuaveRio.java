/*
 * One interest tag: an entry of the tag catalog (InterestTagsResult) and of the member's chosen
 * list (V2Member.members_tags). selected marks it chosen on the edit screen.
 */
package com.daltavia.ui.me.bean;

public class QuaveRio extends V2Member.MemberTag {
    public int tag_id;
    public boolean selected;
}
