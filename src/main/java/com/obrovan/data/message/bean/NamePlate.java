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
    /** The plate's background and text colours (hex), as the gift grid styles the plate. */
    public String plate_bg;
    public String plate_color;

    public String getPlate_name() {
        return plate_name;
    }

    public String getPlate_bg() {
        return plate_bg;
    }

    public String getPlate_color() {
        return plate_color;
    }
}
