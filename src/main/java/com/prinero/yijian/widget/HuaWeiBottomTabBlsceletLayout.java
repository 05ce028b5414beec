/*
 * Bottom tab bar whose tabs are the direct children of the inflated bar container. initView must
 * find that container before initListener runs, because initListener attaches a click handler to
 * each child and marks the starting tab as selected. A click moves the selection and then notifies
 * the registered listener, while setCurrentItem moves it without notifying anyone. Selection is
 * shown by setting the selected state on a tab and every view inside it. The previous index is
 * kept so that selectPreItem can return to it.
 */
package com.prinero.yijian.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.prinero.yijian.R;
import com.prinero.yijian.view.base.BaseLinearLayout;

/**
 * 底部TabBar
 */
public class HuaWeiBottomTabBlsceletLayout extends BaseLinearLayout {
    public interface OnTabLayoutItemListener {
        /**
         * tab 选中回调
         *
         * @param position
         */
        void onItemSelect(int position);
    }

    //主Tabbar内容
    private ViewGroup main_bottom_navigation_bar;
    //主Tabbar显示的位置
    private int mCurrentItemPositon = 0;
    /**
     * Starts equal to the current index, 0, so calling selectPreItem before any change does
     * nothing.
     */
    private int mPreItemPosition = mCurrentItemPositon;
    /**
     * Notified only from tab clicks, never from setCurrentItem or selectPreItem.
     */
    private BottomTabBlaceletLayout.OnTabLayoutItemListener mOnTabLayoutItemListener;

    public HuaWeiBottomTabBlsceletLayout(Context context) {
        super(context);
    }

    public HuaWeiBottomTabBlsceletLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HuaWeiBottomTabBlsceletLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        main_bottom_navigation_bar = findViewById(R.id.main_bottom_navigation_bar);
    }

    @Override
    public void setViewsValue() {
    }

    @Override
    public void initListener() {
        int childCount = main_bottom_navigation_bar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = main_bottom_navigation_bar.getChildAt(i);
            final int position = i;
            childAt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener below fires even when the clicked tab is already current,
                    // although setCurrentItem then returns without changing anything.
                    setCurrentItem(position);
                    if (mOnTabLayoutItemListener != null) {
                        mOnTabLayoutItemListener.onItemSelect(position);
                    }
                }
            });
            // Applies the starting selection; with the default index 0, only the first child
            // starts out selected.
            setItemSelected(childAt, i == mCurrentItemPositon);
        }
    }

    /**
     * 选中上次点击的位置
     */
    public void selectPreItem() {
        int currentItem = mPreItemPosition;
        setCurrentItem(currentItem);
        // setCurrentItem overwrites mPreItemPosition with the old current index, so it is restored
        // here. Example: current 2 and previous 0 give current 0 and previous still 0, so repeated
        // calls stay on tab 0 instead of toggling.
        mPreItemPosition = currentItem;
    }

    public void setCurrentItem(int currentItem) {
        // Out-of-range and unchanged indices return before any state changes, so mPreItemPosition
        // only records real moves. After onDestroy the bar has no children, so every index is
        // rejected.
        if (currentItem < 0 || currentItem >= main_bottom_navigation_bar.getChildCount() || mCurrentItemPositon == currentItem) {
            return;
        }
        mPreItemPosition = mCurrentItemPositon;//保存当前项为上一项
        mCurrentItemPositon = currentItem;
        int childCount = main_bottom_navigation_bar.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = main_bottom_navigation_bar.getChildAt(i);
            setItemSelected(childAt, i == currentItem);
        }
    }

    private void setItemSelected(View view, boolean isSelect) {
        if (view == null) return;
        // Recurses into groups so that icons and labels inside a tab switch their state-dependent
        // drawables together.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setItemSelected(viewGroup.getChildAt(i), isSelect);
            }
        }
        view.setSelected(isSelect);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.view_huawei_main_bottom_navigation_bl;
    }

    public void setOnTabLayoutItemListener(BottomTabBlaceletLayout.OnTabLayoutItemListener onTabLayoutItemListener) {
        mOnTabLayoutItemListener = onTabLayoutItemListener;
    }

    /**
     * Drops the listener reference and empties the bar; after this, tab selection no longer has
     * any effect.
     */
    public void onDestroy() {
        mOnTabLayoutItemListener = null;
        if (main_bottom_navigation_bar != null) {
            main_bottom_navigation_bar.removeAllViews();
        }
    }

}
