/*
 * The blind-box (interaction) entries of a PK live room, read from JSON by Gson: each inlet has a
 * name, icon, optional subtitle, the H5 page it opens, a toast that marks it unavailable and a
 * red-dot flag.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveBlindBoxBean implements Serializable {
    public ArrayList<InletBean> inlet_list;

    public static class InletBean implements Serializable {
        public String inlet_name;
        public String inlet_icon;
        public String inlet_content;
        public String inlet_url;
        public String inlet_toast;
        public Integer show_red_dot;

        /** A red dot shows when the server sets show_red_dot to a value above zero. */
        public boolean showRedDot() {
            return show_red_dot != null && show_red_dot > 0;
        }
    }
}
