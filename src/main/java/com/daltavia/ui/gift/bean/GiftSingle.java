/*
 * Server answer of GET v3/gifts/gift (getGiftDetail),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class GiftSingle implements Serializable {
}
