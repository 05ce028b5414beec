// Stand-in for MagicIndicator 1.6.0 CommonNavigator: a horizontally scrolling row of the adapter's titles with
// its indicator drawn over them; the selected title is told so and scrolled into view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends HorizontalScrollView implements IPagerNavigator {
    private final FrameLayout mContainer;
    private final LinearLayout mTitleRow;
    private final List<View> mTitles = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private int mSelected = -1;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mContainer = new FrameLayout(context);
        mTitleRow = new LinearLayout(context);
        mContainer.addView(mTitleRow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** true: the titles share the width evenly; false: each keeps its own width and the row scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** Where, as a fraction of the width, the selected title is scrolled to. */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        mTitles.clear();
        mTitleRow.removeAllViews();
        if (mIndicator != null) {
            mContainer.removeView((View) mIndicator);
        }
        setFillViewport(mAdjustMode);
        // The titles are built right away, so setAdjustMode must be called first, while the
        // library builds them when the navigator is attached to a MagicIndicator.
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTitleRow.addView(title, lp);
            mTitles.add(title);
        }
        if (mAdjustMode) {
            mTitleRow.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
            mContainer.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        }
        mIndicator = adapter.getIndicator(getContext());
        if (mIndicator != null) {
            mContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        int selected = mSelected < 0 ? 0 : Math.min(mSelected, count - 1);
        mSelected = -1;
        if (count > 0) {
            onPageSelected(selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitles, position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        if (mAdapter == null || position < 0 || position >= mTitles.size() || position == mSelected) {
            return;
        }
        int total = mTitles.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, total);
            } else if (i == mSelected || mSelected < 0) {
                title.onDeselected(i, total);
            }
        }
        mSelected = position;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitles, position, 0f);
        }
        post(new Runnable() {
            @Override
            public void run() {
                View title = mTitles.size() > position ? mTitles.get(position) : null;
                if (title != null && !mAdjustMode) {
                    int center = (title.getLeft() + title.getRight()) / 2;
                    smoothScrollTo((int) (center - getWidth() * mScrollPivotX), 0);
                }
            }
        });
    }
}
