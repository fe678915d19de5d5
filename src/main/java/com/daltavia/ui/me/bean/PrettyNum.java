/*
 * A member's "pretty number" (special display id) as the member profile carries it: its type,
 * the digits shown, and the badge background and icon. Read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class PrettyNum implements Serializable {
    public int pretty_number_type_id;
    public List<String> pretty_nums;
    public String pretty_number_background;
    public String pretty_number_icon;
}
