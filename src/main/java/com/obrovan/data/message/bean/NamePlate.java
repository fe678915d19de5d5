/*
 * A gift's name plate (the decorated label shown with the gift's name).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class NamePlate implements Serializable {
    public String name;
    public String bg_url;
    public String text_color;
    /** The relation the plate names (密友, 挚友, 知己). */
    public String plate_name;
}
