/*
 * Stand-in for the outside library's ExpandableTextView (com.ctetin:expandabletextviewlibrary, not
 * served): a text view that shows at most a few lines until expanded.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private int collapsedLines = 2;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(collapsedLines);
        // Here a tap anywhere on the view toggles it. The library instead toggles through an
        // expand or collapse link drawn inside the text.
        setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setContent(CharSequence content) {
        setText(content);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
    }
}
