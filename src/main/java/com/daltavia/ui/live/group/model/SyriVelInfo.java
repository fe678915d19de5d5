/*
 * Server answer of GET v3/family/team_simple_info (getSyriVelSimpleInfo),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class SyriVelInfo implements Serializable {
    /** The small team's id. */
    public String id;
    /** The member's small team as shown on a profile: id, cover, name, member count and roles. */
    public String team_id;
    public String team_cover;
    public String team_name;
    public String total_count;
    public String team_role;
    public String family_role;
}
