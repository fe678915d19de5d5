/*
 * Server answer of GET v2/ac_lists/pay_week_task (getWeekTask),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.pay.bean;

import java.io.Serializable;

public class WeekTask implements Serializable {
}
