/*
 * Server answer of GET v3/family_union/family_member_info (getFamilyMemberInfo),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.live.familymanage.bean;

import java.io.Serializable;

public class MemberFamilyInfo implements Serializable {
}
