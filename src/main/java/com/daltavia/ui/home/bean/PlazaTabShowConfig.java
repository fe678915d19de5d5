/*
 * Server answer of GET v3/moments/plaza_tab_show (getPlazaTabConfig),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class PlazaTabShowConfig implements Serializable {
    /** 1 when the square tab is shown. */
    public int show;
}
