/*
 * Server answer of GET v3/moments/plaza_tab_show (getPlazaTabConfig),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class PlazaTabShowConfig implements Serializable {
    /** 1 when the square tab is shown. */
    public int show;
}
