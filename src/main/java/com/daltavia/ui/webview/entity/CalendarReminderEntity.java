/*
 * A calendar reminder a web page asks to create (web_createReminderEvent), read from the page's JSON.
 */
package com.daltavia.ui.webview.entity;

import java.io.Serializable;

public class CalendarReminderEntity implements Serializable {
}
