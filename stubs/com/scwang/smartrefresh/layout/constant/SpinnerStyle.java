/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): how a header or footer moves while pulled. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
