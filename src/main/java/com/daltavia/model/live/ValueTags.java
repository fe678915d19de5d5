/*
 * One tag of a live member's profile (basics_tag, value_tag): its text and style.
 */
package com.daltavia.model.live;

import java.io.Serializable;

public class ValueTags implements Serializable {
    public String name;
    public String icon_url;
    public String color;
}
