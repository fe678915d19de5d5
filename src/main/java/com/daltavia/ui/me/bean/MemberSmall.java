/*
 * Server answer of PUT v3/members/{id} (updateMember),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class MemberSmall implements Serializable {
    /** The member's partner wishes as the server saved them. */
    public RelationshipProposal relationship_proposal;
}
