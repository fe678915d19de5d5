/*
 * Server answer of GET v3/gifts/res (getGiftResources),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class GiftDownloadRes implements Serializable {
}
