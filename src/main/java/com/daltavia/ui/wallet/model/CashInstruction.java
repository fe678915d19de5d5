/*
 * Server answer of GET v2/cash_requests/instructions.json (getCashInstructions),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class CashInstruction implements Serializable {
}
