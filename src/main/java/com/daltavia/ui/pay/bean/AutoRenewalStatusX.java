/*
 * Server answer of GET /v3/pays/auto_renewal_status (getAutoRenewalStatus),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.pay.bean;

import java.io.Serializable;

public class AutoRenewalStatusX implements Serializable {
}
