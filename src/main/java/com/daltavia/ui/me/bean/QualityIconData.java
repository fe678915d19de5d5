/*
 * A quality badge shown beside a member in a live room's lists, read from JSON by Gson: its icon
 * and the H5 page a tap opens.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class QualityIconData implements Serializable {
    public String icon;
    public String h5Link;
}
