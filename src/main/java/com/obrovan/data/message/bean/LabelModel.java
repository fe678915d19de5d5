/*
 * One label of a member card as the member lists send it (labels and labels_v2): its kind
 * ("city", "district", "distance", "nearby", "education", "universitys", ...) and its shown text.
 * Read from JSON by the Gson converter.
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class LabelModel implements Serializable {
    public String type;
    public String value;
}
