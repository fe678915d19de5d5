/*
 * Server answer of POST v3/pays/cancel_agreement (cancelAgreement),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.pay.bean;

import java.io.Serializable;

public class CancelAutoRenewal implements Serializable {
}
