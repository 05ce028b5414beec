/*
 * Subclass of HuaWeiBottomTabBlsceletLayout whose three constructors pass straight through. Its
 * only override returns the bracelet navigation layout resource from getContentViewRsId, so all
 * tab handling is inherited from the parent unchanged.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.prinero.yijian.R;

/**
 * 手环底部TabBar；Tab 点击回调 OnTabLayoutItemListener 由手环各底部TabBar共用
 */
public class BottomTabBlaceletLayout extends HuaWeiBottomTabBlsceletLayout {

    public BottomTabBlaceletLayout(Context context) {
        super(context);
    }

    public BottomTabBlaceletLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomTabBlaceletLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 手环主页三个Tab：首页、运动、设置
     */
    @Override
    public int getContentViewRsId() {
        return R.layout.view_bracelet_main_bottom_navigation_bl;
    }
}
