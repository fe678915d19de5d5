/*
 * Server answer of GET v3/cash_requests/get_zfb_auth (getZfbAuthParam),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.wallet.bean;

import java.io.Serializable;

public class ALiAuthParam implements Serializable {
}
