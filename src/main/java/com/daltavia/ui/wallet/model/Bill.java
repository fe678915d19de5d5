/*
 * Server answer of POST v3/gifts/rose_exchange (exchangeRose), GET v2/wallets.json (getWallets),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class Bill implements Serializable {
    /** Money (fen) of withdrawals still being paid out. */
    public int processing_money;
    /** Money (fen) the member may withdraw. */
    public int avaliable;
}
