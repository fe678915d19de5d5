/*
 * Server answer of GET v3/cash_requests/get_zfb_auth (getZfbAuthParam),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.bean;

import java.io.Serializable;

public class ALiAuthParam implements Serializable {
}
