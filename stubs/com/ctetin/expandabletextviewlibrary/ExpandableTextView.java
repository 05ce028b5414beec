// Stand-in for MZCretin ExpandableTextView: text cut to a few lines with an ellipsis; a tap shows all of it and
// another folds it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Folds and unfolds through maxLines on a tap anywhere on the view, with no expand or fold link
 * text, which the library draws after the ellipsis.
 */
public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 4;
    private boolean mExpanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }

    /** New content starts folded. */
    public void setContent(String content) {
        mExpanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(content);
    }
}
