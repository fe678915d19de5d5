/*
 * Server answer of GET v3/active/2023recall/user_judge (getSpringFestivalRecallStatus),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class SpringFestivalUserRecall implements Serializable {
}
