/*
 * Server answer of GET v3/members/tags_by_type (getInterestTagsByType),
 * read from JSON by the Gson converter: the tag catalog, one entry per category.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InterestTagsResult implements Serializable {
    public List<TagType> result;

    /** One category: its tab title and its tags. */
    public static class TagType implements Serializable {
        public String tag_type_name;
        public ArrayList<QuaveRio> tags;
    }
}
