/*
 * Server answer of GET v3/cash_requests/query_zfb_auth (queryZfbAuth), GET v3/cash_requests/query_zfb_auth_result (getZfbAuthResult),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.bean;

import java.io.Serializable;

public class ALiAuthResult implements Serializable {
}
