/*
 * WebView that replaces its height measure spec so that it reports its full content height.
 */
package com.prinero.yijian.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在 ScrollView 里的 WebView：高度随网页内容撑开，由外层 ScrollView 统一滚动
 */
public class CtWebView extends WebView {

    public CtWebView(Context context) {
        super(context);
    }

    public CtWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because MeasureSpec keeps its mode in the top two bits,
        // so the size must fit in the lower 30.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
