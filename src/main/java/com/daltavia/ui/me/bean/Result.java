/*
 * One tag group of the register-tags answer (UserRegisterTagsBean.result): the group's type id and
 * name and its tags. Read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class Result implements Serializable {
    public Integer tag_type_id;
    public String tag_type_name;
    public List<TagBean> tags;
}
