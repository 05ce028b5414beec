/*
 * Supplies the three dropdown menus of a filter bar (device, difficulty, category), each a
 * single-choice list of FilterBean names. Each list view is created lazily, either when data first
 * arrives through a set*List method or when the menu asks getView for that tab, and is then
 * reused, so data set before the tab opens is kept. Choosing an item reports the tab index (0
 * device, 1 level, 2 category) and the picked FilterBean to the OnFilterDoneListener given at
 * construction.
 */
package com.prinero.yijian.mvp.ui.college.course.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.prinero.yijian.bean.college.course.filter.FilterBean;

import java.util.List;

/**
 * Menu positions map one-to-one onto the titles array, so the titles must stay in the same device,
 * level, category order that getView and the click callbacks use.
 */
public class CourseFilterAdapter implements MenuAdapter {
    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every menu panel gets the same bottom margin of 300dp, converted to pixels for the
        // current screen density.
        return UIUtil.dp(mContext,300);
    }

    private final Context mContext;
    /**
     * Set once in the constructor; its length of 3 is the menu count.
     */
    private String[] titles;
    private SingleListView<FilterBean> mDeviceView;
    private SingleListView<FilterBean> mLevelView;
    private SingleListView<FilterBean> mCategoryView;
    /**
     * May be null; each click handler checks it before calling.
     */
    private OnFilterDoneListener onFilterDoneListener;

    public CourseFilterAdapter(Context mContext, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = mContext;
        titles = new String[]{"设备", "难度", "类别"};
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public void setDeviceList(List<FilterBean> list) {
        if (mDeviceView == null) {
            mDeviceView = createDeviceListView();
        }
        // Replaces the list data. Because the view is created here when needed, data can arrive
        // before the menu tab is first opened.
        mDeviceView.setList(list, -1);
    }
    public void setLevelList(List<FilterBean> list) {
        if (mLevelView == null) {
            mLevelView = createLevelListView();
        }
        mLevelView.setList(list, -1);
    }
    public void setCategoryList(List<FilterBean> list) {
        if (mCategoryView == null) {
            mCategoryView = createCategoryListView();
        }
        mCategoryView.setList(list, -1);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        View view=null;
        // Positions 0, 1 and 2 return the device, level and category views. Any other position
        // falls back to the category view, so the method never returns null.
        switch (position) {
            case 0:
                if (mDeviceView == null) {
                    mDeviceView = createDeviceListView();
                }
                view = mDeviceView;
                break;
            case 1:
                if (mLevelView == null) {
                    mLevelView = createLevelListView();
                }
                view = mLevelView;
                break;
            case 2:
                if(mCategoryView==null){
                    mCategoryView = createCategoryListView();
                }
                view=mCategoryView;
                break;
            default:
                if(mCategoryView==null){
                    mCategoryView = createCategoryListView();
                }
                view=mCategoryView;
                break;
        }
        return view;
    }

    /**
     * Builds a single-choice list whose rows show FilterBean.getName(). The adapter starts with
     * null data until setDeviceList supplies a list, and each row's background is set after the
     * library's default setup in initCheckedTextView.
     */
    private SingleListView<FilterBean> createDeviceListView(){
        SingleListView<FilterBean> deviceSingleListView = new SingleListView<FilterBean>(mContext)
                .adapter(new SimpleTextAdapter<FilterBean>(null, mContext) {
                    @Override
                    public String provideText(FilterBean string) {
                        return string.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        super.initCheckedTextView(checkedTextView);
                        checkedTextView.setBackgroundColor(0xFFFFFFFF);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<FilterBean>() {
                    @Override
                    public void onItemClick(FilterBean item) {
                        if(onFilterDoneListener!=null){
                            // Index 0 tells the listener the pick came from the device menu; the
                            // third argument is always null here.
                            onFilterDoneListener.onFilterDone(0,item,null);
                        }
                    }
                });
        return deviceSingleListView;
    }

    /**
     * Built the same way as the device list; the only difference is that a click reports index 1.
     */
    private SingleListView<FilterBean> createLevelListView(){
        SingleListView<FilterBean> levelSingleListView = new SingleListView<FilterBean>(mContext)
                .adapter(new SimpleTextAdapter<FilterBean>(null, mContext) {
                    @Override
                    public String provideText(FilterBean string) {
                        return string.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        super.initCheckedTextView(checkedTextView);
                        checkedTextView.setBackgroundColor(0xFFFFFFFF);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<FilterBean>() {
                    @Override
                    public void onItemClick(FilterBean item) {
                        if(onFilterDoneListener!=null){
                            onFilterDoneListener.onFilterDone(1,item,null);
                        }
                    }
                });
        return levelSingleListView;
    }

    /**
     * Built the same way again; a click reports index 2, the category menu.
     */
    private SingleListView<FilterBean> createCategoryListView(){
        SingleListView<FilterBean> categorySingleListView = new SingleListView<FilterBean>(mContext)
                .adapter(new SimpleTextAdapter<FilterBean>(null, mContext) {
                    @Override
                    public String provideText(FilterBean string) {
                        return string.getName();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        super.initCheckedTextView(checkedTextView);
                        checkedTextView.setBackgroundColor(0xFFFFFFFF);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<FilterBean>() {
                    @Override
                    public void onItemClick(FilterBean item) {
                        if(onFilterDoneListener!=null){
                            onFilterDoneListener.onFilterDone(2,item,null);
                        }
                    }
                });
        return categorySingleListView;
    }
}
