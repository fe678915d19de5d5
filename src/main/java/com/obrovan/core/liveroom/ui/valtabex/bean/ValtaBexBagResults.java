/*
 * The results of opening a reward bag, read from JSON by the Gson converter: rows that are either
 * a title line (is_titile) or a member's nickname with the roses won.
 */
package com.obrovan.core.liveroom.ui.valtabex.bean;

import java.io.Serializable;
import java.util.List;

public class ValtaBexBagResults implements Serializable {
    public List<ResultBean> results;

    public static class ResultBean implements Serializable {
        public boolean is_titile;
        public String title_text;
        public String name;
        public Integer rose_num;

        public String getTitle_text() { return title_text; }

        public String getName() { return name; }

        public Integer getRose_num() { return rose_num; }
    }
}
