/*
 * Server answer of GET v3/tasks/visiable (getDailyTasks),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class DailyTaskBean implements Serializable {
}
