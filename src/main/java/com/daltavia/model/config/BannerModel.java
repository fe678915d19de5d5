/*
 * Server answer of GET v3/banners (getBanners),
 * read from JSON by the Gson converter.
 */
package com.daltavia.model.config;

import java.io.Serializable;

public class BannerModel implements Serializable {
    /** The banner's picture. */
    public String image_url;
    /** Where a tap on the banner leads (a page route or a web address). */
    public String url;

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
