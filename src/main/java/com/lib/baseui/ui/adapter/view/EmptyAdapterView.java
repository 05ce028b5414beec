/*
 * Supplies a placeholder row that an adapter shows when its data has loaded but is empty, and
 * sizes that row to fill the host list. setSetting must come first, because setViewResId inflates
 * only when the setting has a context and parent view. getView then fits the inflated view to the
 * parent's height minus any XRecyclerView header heights. isShowView permits the row only at
 * position 0 and only while the data list size is zero.
 */
package com.lib.baseui.ui.adapter.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.AdapterViewHolder;
import com.lib.baseui.ui.adapter.IAdapterView;
import com.lib.baseui.ui.adapter.IAdapterViewSetting;
import com.lib.baseui.ui.view.IBaseViewHolder;
import com.lib.common.log.LogUtils;
import com.lib.utils.device.DeviceUtils;

public class EmptyAdapterView implements IAdapterView {
    private IAdapterViewSetting mSetting = null;
    /**
     * Cached total header height. Zero counts as not computed yet, so a real zero is worked out
     * again on each getView call.
     */
    private int mHeaderHeight = 0;

    private View mView = null;
    private IBaseViewHolder mViewHolder = null;

    @Override
    public boolean isShowView(int position) {
        // All five conditions must hold. For example, initialized data with zero items still gives
        // false at position 3.
        return  mSetting != null && mSetting.isInitData() && mSetting.getDataListSize() == 0
                && mView != null && position == 0;
    }

    @Override
    public IBaseViewHolder setViewResId(int res_id) {
        // A zero id or an incomplete setting returns null and keeps the earlier view and holder.
        if(res_id != 0 && isSettingInit()) {
            mView = View.inflate(mSetting.getContext(), res_id, null);
            mViewHolder = new AdapterViewHolder(mView);
            return mViewHolder;
        }
        return null;
    }

    @Override
    public IBaseViewHolder getViewHolder() {
        return mViewHolder;
    }

    @Override
    public View getView() {
        if(mView != null && isSettingInit()) {
            ViewGroup.LayoutParams params = mView.getLayoutParams();
            if(params == null) {
                // A view inflated with a null parent has no params yet, so it gets list params
                // that fill the parent.
                params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            }

            View parent_view = mSetting.getParentView();
            if(parent_view != null) {
                if(mHeaderHeight == 0 ) {
                    mHeaderHeight = getHeaderHeight();
                }

                int layoutHeight = parent_view.getHeight();
                int layoutWidth = parent_view.getWidth();
                // Zero height means the parent has not been laid out. A ListView gets a fixed
                // 150dp height, and other parents are measured with unspecified specs to read
                // their wanted size.
                if(layoutHeight == 0) {
                    try {
                        if (parent_view instanceof ListView) {
                            layoutHeight = (int) DeviceUtils.dip2px(mSetting.getContext(), 150.0F);
                            layoutWidth = AbsListView.LayoutParams.MATCH_PARENT;
                        } else {
                            parent_view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            layoutHeight = parent_view.getMeasuredHeight();
                            layoutWidth = parent_view.getMeasuredWidth();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If the height is still zero, no params are set. Parent 1200px with headers of
                // 200px gives a row 1000px high.
                if (layoutHeight > 0) {
                    params.height = layoutHeight - mHeaderHeight;
                    params.width = layoutWidth;
                    mView.setLayoutParams(params);
                }

                LogUtils.e("========================> LoadingAdapterView height=" + layoutHeight);

            }

            return mView;
        }
        return null;
    }

    // 获取XRecyclerView头布局高度
    private int getHeaderHeight() {
        // Any parent other than an XRecyclerView reports no header height.
        if (!(mSetting.getParentView() instanceof XRecyclerView)) {
            return 0;
        }
        XRecyclerView recyclerView = (XRecyclerView) mSetting.getParentView();

        int totalHeight = 0;
        for (int i = 0; i < recyclerView.getHeadersSize(); i++) {
            View headerView = recyclerView.getHeaderView(i);
            // A header that has not been laid out yet falls back to its measured height.
            totalHeight += (headerView.getHeight() == 0 ? headerView.getMeasuredHeight() : headerView.getHeight());
        }
        return totalHeight;
    }

    @Override
    public IAdapterView setSetting(IAdapterViewSetting setting) {
        mSetting = setting;
        return this;
    }

    public boolean isSettingInit() {
        return mSetting != null && mSetting.getParentView() != null && mSetting.getContext() != null;
    }

    // 获取ListView高度
    private int getListViewHeightBasedOnChildren(ListView listView) {
        // The adapter must be a BaseAdapter for this cast. A null adapter gives zero.
        BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // 测量 Item View，告知系统 View 需要显示多大的区域
            if(listItem != null) {
                listItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                // 自定义 View 本事就不知道自己的高度，需要测量后再能获取
                listItem.measure(0, 0);
                // Each item is newly created by getView with no recycled view, then measured on
                // its own.
                totalHeight += listItem.getMeasuredHeight();
            }
        }

        // Three items of 100px with a 2px divider and 10px top and bottom padding give 300 + 4 +
        // 20 = 324.
        int params = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();
        return params;
    }
}
