/*
 * Server answer of GET v3/family_union/family_member_info (getFamilyMemberInfo),
 * read from JSON by the Gson converter.
 * The member card's family wall reads the
 * member's family (family_id, family_info), the viewer's own family (self_family_id) and whether the viewer
 * may invite the member (is_invitable).
 */
package com.daltavia.feature.live.familymanage.bean;

import java.io.Serializable;

public class MemberFamilyInfo implements Serializable {
    public boolean is_invitable;
    public String family_id;
    public String self_family_id;
    public FamilyInfoBean family_info;
}
