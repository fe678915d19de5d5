/*
 * Server answer of GET v3/pays/search_agreement (getAutoRenewalAgreement),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.pay.bean;

import java.io.Serializable;

public class AutoRenewalStatus implements Serializable {
}
