/*
 * The logged-in account as stored on the device (ExtCurrentMember.mine reads it): the profile
 * fields plus the login token and flags. convertToV2Member gives the profile form the member API
 * and screens use.
 */
package com.daltavia.ui.me.bean;

import com.obrovan.data.account.bean.BaseMemberBean;

public class CurrentMember extends BaseMemberBean {
    public String token;
    public int uid;
    public String encryptId;
    public boolean isMatchmaker;
    public boolean phoneValidate;
    /** The bound phone number (empty when none is bound). */
    public String phone;
    public int avatar_status;
    public String register_at;
    public String wealth;
    /** The member's rose balance (the server's rose_count). */
    public int rose_count;
    /** Whether the member manages the room they are in (set by the room's admin messages). */
    public boolean is_room_admin;
    /** The member's partner wishes (relationship_proposal). */
    public RelationshipProposal relationshipProposal;

    /** The partner wishes, an empty set first when the member has none yet. */
    public RelationshipProposal requireRelationshipProposal() {
        if (relationshipProposal == null) relationshipProposal = new RelationshipProposal();
        return relationshipProposal;
    }
    /** Where the server last placed the member (answer of the location upload). */
    public com.obrovan.data.account.bean.ClientLocation current_location;
    /** The pending phone-bind id of a sign-in, sent again when the member is created. */
    public String auth_id;
    /** The default nickname offered to a female member (nickname is the male one). */
    public String female_nickname;
    /** What the member may publish (null: no limits sent). */
    public Permission permission;
    /** The greeting sent to new contacts (edited in EditChatTopicActivity). */
    public V2Member.Hello hello;

    /** moments: may publish moments; moments_condition: meets the condition (video auth) for it. */
    public static class Permission implements java.io.Serializable {
        public Boolean moments;
        public Boolean moments_condition;
    }
    public boolean is_vip;
    /** True for a member upgraded from the partner app, who gets the welcome VIP. */
    public boolean is_telnolio_vip;
    /** True when the member is not single (cupid invitations are not shown then). */
    public boolean is_married;
    /** The member's real-name (zhima) authentication state. */
    public auth.AuthStatus zhima_auth;
    /** The member's noble (paid rank) privilege. */
    public V2Member.Privilege member_privilege;

    /** True when the member may see the family task entry. */
    public boolean show_family_task;

    public boolean showFamilyTask() {
        return show_family_task;
    }

    public String getEncryptId() {
        return encryptId;
    }

    public V2Member convertToV2Member() {
        V2Member member = new V2Member();
        member.id = id;
        member.member_id = member_id;
        member.nickname = nickname;
        member.sex = sex;
        member.age = age;
        member.avatar_url = avatar_url;
        member.vip = vip || is_vip;
        member.online = online;
        member.location = location;
        member.birthday = birthday;
        member.is_matchmaker = isMatchmaker;
        member.is_trump = is_trump;
        member.is_teach = is_teach;
        member.member_rank = member_rank;
        member.is_vip = is_vip;
        member.avatar_status = avatar_status;
        member.phone_validate = phoneValidate;
        member.register_at = register_at;
        member.rose_count = rose_count;
        return member;
    }
}
