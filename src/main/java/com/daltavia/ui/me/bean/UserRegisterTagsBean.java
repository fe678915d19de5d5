/*
 * Server answer of GET v3/members/register_tags (getRegisterTags),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class UserRegisterTagsBean implements Serializable {
    public List<Result> result;

    public UserRegisterTagsBean() {
    }

    public UserRegisterTagsBean(List<Result> result) {
        this.result = result;
    }
}
