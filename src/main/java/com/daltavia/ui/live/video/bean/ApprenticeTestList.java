/*
 * Server answer of GET v2/cupids/check/items (getCupidCheckItems),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.live.video.bean;

import java.io.Serializable;

public class ApprenticeTestList implements Serializable {
}
