/*
 * Carries a description, an H5 address and a button address as one model.
 */
package com.daltavia.ui.pay.bean;

import model.BaseModel;

public class FavourableCommentUrl extends BaseModel implements java.io.Serializable {

    private static final long serialVersionUID=1L;

    public String desc; //描述

    public String h5_url; //H5地址

    public String button_url;
}
