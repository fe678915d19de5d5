/*
 * Event (EventBus): a web page renewed the brand (nameplate gift) with this gift id.
 */
package com.daltavia.ui.webview.entity;

public class RenewBrandBean {
    public final int brandId;

    public RenewBrandBean(int brandId) {
        this.brandId = brandId;
    }
}
