/*
 * Server answer of GET v2/zhima_certifications (getZhimaCertifications),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class ZhimaCertifications implements Serializable {
    /** The certified real name. */
    public String real_name;

    public String getReal_name() {
        return real_name;
    }
}
