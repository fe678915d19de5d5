/*
 * A web page's share settings (web_shareConfig): the share targets it offers and the share type.
 */
package com.daltavia.ui.share.bean;

import java.io.Serializable;
import java.util.List;

public class ShareConfigEntity implements Serializable {
    private List<String> shareConfig;
    private String type;

    public List<String> getShareConfig() {
        return shareConfig;
    }

    public String getType() {
        return type;
    }
}
