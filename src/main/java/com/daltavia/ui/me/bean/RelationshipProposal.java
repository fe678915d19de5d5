/*
 * The member's partner wishes (relationship_proposal) as the member endpoints send them; location
 * is the wished province.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class RelationshipProposal implements Serializable {
    public String location;
    /** The wished city's name and the ids of the wished province (location) and city. */
    public String city;
    public Integer location_id;
    public Integer city_id;
}
