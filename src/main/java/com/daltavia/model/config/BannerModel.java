/*
 * Server answer of GET v3/banners (getBanners),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.model.config;

import java.io.Serializable;

public class BannerModel implements Serializable {
}
