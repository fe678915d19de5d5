/*
 * One selectable tag of a register-tags group (Result.tags). Read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
    public Integer tag_id;
    public String tag_name;
}
