/*
 * Server answer of GET v3/active/2023recall/user_judge (getSpringFestivalRecallStatus),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class SpringFestivalUserRecall implements Serializable {
}
