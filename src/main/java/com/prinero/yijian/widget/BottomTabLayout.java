/*
 * Built like the bracelet tab bar: three pass-through constructors to
 * HuaWeiBottomTabBlsceletLayout and a getContentViewRsId override returning the main navigation
 * layout, so only the layout resource differs between the two.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.prinero.yijian.R;

/**
 * 主页底部TabBar（首页、课程、直播、学院、我的），点击与选中逻辑同手环底部TabBar
 */
public class BottomTabLayout extends HuaWeiBottomTabBlsceletLayout {

    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.view_main_bottom_navigation;
    }
}
