/*
 * Server answer of GET v3/gifts/bind_package_list (GiftPackageApi.getBindPackageList), a page of
 * the bound gift package, read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.gift.bean;

import java.io.Serializable;

public class BindPackageListBean implements Serializable {
}
