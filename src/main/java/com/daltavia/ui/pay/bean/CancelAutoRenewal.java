/*
 * Server answer of POST v3/pays/cancel_agreement (cancelAgreement),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.pay.bean;

import java.io.Serializable;

public class CancelAutoRenewal implements Serializable {
}
