// Stand-in for baiiu DropDownMenu FilterCheckedTextView: a filter row that turns red while checked.
package com.baiiu.filter.view;

import android.content.Context;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context) {
        super(context);
        setTextColor(0xFF333333);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(checked ? 0xFFE7372F : 0xFF333333);
    }
}
