// Stand-in for XRecyclerView 1.6.0 LoadingMoreFooter: the list's last row, telling that more is loading or that
// there is no more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadingMoreFooter extends TextView {
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingHint(String hint) {
        mLoadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        mNoMoreHint = hint;
    }

    /** loading: shows the loading hint; noMore: the no-more hint; neither: hidden. */
    void showState(boolean loading, boolean noMore) {
        setText(noMore ? mNoMoreHint : mLoadingHint);
        setVisibility(loading || noMore ? VISIBLE : GONE);
    }
}
