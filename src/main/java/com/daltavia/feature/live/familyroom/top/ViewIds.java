/*
 * View ids the family room's info, list and top bindings look up.
 */
package com.daltavia.feature.live.familyroom.top;

import me.daltavia.R;

/**
 * Short names for the R.id values. Each field is read when this class loads, so a renamed id in
 * the layouts only has to change here.
 */
public final class ViewIds {
    public static final int ivFamilyLogo = R.id.iv_family_logo;
    public static final int tvFamilyName = R.id.tv_family_name;
    public static final int rvFamilyRoot = R.id.rv_family_root;
    public static final int btnContent = R.id.btn_content;
    public static final int container = R.id.container;
    public static final int ivClose = R.id.iv_close;
    public static final int rvTabs = R.id.rv_tabs;
    public static final int topCard = R.id.top_card;
    public static final int tvCurrentFamilyName = R.id.tv_current_family_name;
    public static final int tvIdText = R.id.tv_id_text;

    /**
     * The class only holds constants, and the private constructor keeps it from being created.
     */
    private ViewIds() {
    }
}
