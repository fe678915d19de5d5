/*
 * Server answer of GET v2/cupids/cupid_exams (getCupidExams),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.wallet.model;

import java.io.Serializable;

public class CupidExamCenterList implements Serializable {
}
