/*
 * Server answer of POST v3/logouts/request (requestLogout),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.logout.bean;

import java.io.Serializable;

public class AuditResult implements Serializable {
}
