/*
 * Server answer of GET v3/gifts/res (getGiftResources),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class GiftDownloadRes implements Serializable {
}
