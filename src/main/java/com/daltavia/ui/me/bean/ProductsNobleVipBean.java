/*
 * Server answer of GET v3/products/noble_vip (getNobleVipProducts),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class ProductsNobleVipBean implements Serializable {
}
