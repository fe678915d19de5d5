/*
 * Server answer of GET v3/brand/get_guard_show_switch (getGuardShowSwitch),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class SecretSwitchBean implements Serializable {
    /** One entry per privacy switch: privacy_type names it ("4" personalised recommendation, "8" noble), status "1" is on. */
    public List<Switch> status_list;

    public static class Switch implements Serializable {
        public String privacy_type;
        public String status;
        /** Whether the row is shown. */
        public boolean is_show;
        /** The text shown beside the switch. */
        public String switch_desc;
        /** For the do-not-disturb switch: the member has reached the threshold that lets it show. */
        public Boolean is_reached_threshold;
    }
}
