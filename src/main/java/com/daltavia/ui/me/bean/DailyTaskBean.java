/*
 * Server answer of GET v3/tasks/visiable (getDailyTasks),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class DailyTaskBean implements Serializable {
    /** True when the daily tasks entry is shown to the member. */
    public boolean visiable;
    /** The entry's right-hand text (the tasks' progress). */
    public String text;

    public boolean getVisiable() {
        return visiable;
    }
}
