/*
 * Supplies a ViewPager with one blank page per title, so the pager only drives its tabs while
 * getCount and getPageTitle read the same list. Each page is a bare View that is added to the
 * container when it is created and removed when it is destroyed.
 */
package com.prinero.yijian.mvp.ui.blacelet.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 只承载标签的 ViewPager 适配器：每个标题一页空白页，页面内容由宿主按选中的标签切换
 */
public class ExamplePagerAdapter extends PagerAdapter {

    private final List<String> mDataList;

    public ExamplePagerAdapter(List<String> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
