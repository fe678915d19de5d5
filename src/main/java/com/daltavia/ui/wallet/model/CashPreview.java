/*
 * Server answer of GET v3/cash_requests (getCashRequestList), GET v3/cash_requests/preview (getCashPreview), GET v3/cash_requests/preview (getCashPreviewQuote),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class CashPreview implements Serializable {
    /** The withdrawal's amount in fen. */
    public int amount;
    /** Where the withdrawal stands: "reviewing", "paying", "finished" (or "failed"). */
    public String status;
    public String created_at;
    /** The Alipay account the payout goes to, once bound. */
    public com.daltavia.ui.me.bean.RealNameCertification real_name_certification;
}
