/*
 * Server answer of GET v3/cash_requests (getCashRequestList), GET v3/cash_requests/preview (getCashPreview), GET v3/cash_requests/preview (getCashPreviewQuote),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class CashPreview implements Serializable {
}
