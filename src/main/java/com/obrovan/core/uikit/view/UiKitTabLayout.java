/*
 * UiKitTabLayout: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its TabLayout base, with the calls of the tab configuration (app.tabs.TabLayoutConfig):
 * binding to a ViewPager with given titles, tab texts, text colours and sizes, and the tab whose
 * dot text shows.
 */
package com.obrovan.core.uikit.view;

import android.content.Context;
import android.view.View;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import java.util.List;

public class UiKitTabLayout extends TabLayout {
    public UiKitTabLayout(Context context) {
        super(context);
    }

    public UiKitTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String layoutMode = "scale";
    private float defaultTextSize;
    private float selectedTextSize;
    private String defaultTextColor;
    private String selectedTextColor;
    private int showDotTextTabIndex = -1;

    /** Called with the tab's view on every tap of a tab, also a tap on the tab already selected. */
    public void setOnTabClickListener(final View.OnClickListener listener) {
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (listener != null) listener.onClick(tab.view);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (listener != null) listener.onClick(tab.view);
            }
        });
    }

    /** Colours the selected-tab indicator with the first colour given; 0 hides it. */
    public void setSelectedIndicatorColors(int... colors) {
        setSelectedTabIndicatorColor(colors.length > 0 ? colors[0] : 0);
    }

    public void setTabLayoutMode(String mode) {
        layoutMode = mode;
    }

    public String getTabLayoutMode() {
        return layoutMode;
    }

    public void setTabSize(float defaultSize, float selectedSize) {
        defaultTextSize = defaultSize;
        selectedTextSize = selectedSize;
    }

    public void setDefaultTextColor(String color) {
        defaultTextColor = color;
        applyTextColors();
    }

    public void setSelectedTextColor(String color) {
        selectedTextColor = color;
        applyTextColors();
    }

    /** Colours are "#rrggbb" strings; either missing keeps the current colours. */
    private void applyTextColors() {
        if (TextUtils.isEmpty(defaultTextColor) || TextUtils.isEmpty(selectedTextColor)) {
            return;
        }
        setTabTextColors(Color.parseColor(defaultTextColor), Color.parseColor(selectedTextColor));
    }

    /** The tab that shows its badge text as a dot text; -1 for none. */
    public void setShowDotTextTabIndex(int index) {
        showDotTextTabIndex = index;
    }

    public int getShowDotTextTabIndex() {
        return showDotTextTabIndex;
    }

    public void setTabText(int position, String text) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.setText(text);
        }
    }

    /** Binds the tabs to the pager, one per title, in order. */
    public void setViewPager(Context context, ViewPager viewPager, List<String> titles, int tabMarginWidth, boolean unreadAlwaysShow) {
        setupWithViewPager(viewPager);
        for (int i = 0; i < titles.size() && i < getTabCount(); i++) {
            setTabText(i, titles.get(i));
        }
    }
}
