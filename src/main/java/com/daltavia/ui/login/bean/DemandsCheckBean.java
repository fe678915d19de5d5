/*
 * Server answer of GET v3/members_demands/check_report (checkDemandsReport),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.login.bean;

import java.io.Serializable;

public class DemandsCheckBean implements Serializable {
}
