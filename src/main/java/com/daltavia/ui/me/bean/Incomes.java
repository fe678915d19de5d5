/*
 * Server answer of GET v3/incomes (getIncomes),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class Incomes implements Serializable {
    /** What the income is for (a gift, a reward ...). */
    public String title;
    /** The income in fen. */
    public int amount;
    public String created_at;
}
