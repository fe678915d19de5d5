/*
 * Server answer of GET v3/gifts/bind_package_list (GiftPackageApi.getBindPackageList), a page of
 * the bound gift package, read from JSON by the Gson converter: the gifts of the page
 * (package_gift, as the gift list's package tab names them), each with its rest count and expiry.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;
import java.util.List;

public class BindPackageListBean implements Serializable {
    public List<Gift> package_gift;
}
