/*
 * One university of the school search (getUniversities): its name, shown and picked in the
 * profile's school list.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class UniversityBean implements Serializable {
    public String name;
}
