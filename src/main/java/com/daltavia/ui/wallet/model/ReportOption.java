/*
 * One choice of a report or satisfaction question: its label, whether it is ticked, and whether
 * a satisfaction face goes with it (true happy, false unhappy, null none).
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class ReportOption implements Serializable {
    public String option;
    public Boolean isChecked = false;
    public Boolean isShowSatisfaction;
}
