/*
 * The topic a moment was posted under: its id, name and the web page of the topic.
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

public class MomentTag implements Serializable {
    public String id;
    public String name;
    public String href;

    public String getTopicId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHref() {
        return href;
    }
}
