// Stand-in for FlycoTabLayout 2.1.2 SlidingTabLayout: a scrolling row of title tabs (from the ViewPager's adapter
// or a given array) with an underline under the current one, kept in step with the support ViewPager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text colours, tab padding and the 2 dp underline are fixed here, and every tab gets an equal
 * share of the width. The library reads these from its XML attributes, which this stub ignores.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final LinearLayout mTabRow;
    private final Paint mLinePaint = new Paint();
    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabRow = new LinearLayout(context);
        addView(mTabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLinePaint.setColor(SELECTED_COLOR);
    }

    /** Titles from the pager adapter's getPageTitle. */
    public void setViewPager(ViewPager viewPager) {
        // A pager with no adapter throws NullPointerException here, whereas the library throws
        // IllegalStateException.
        int count = viewPager.getAdapter().getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    /**
     * The titles are not checked against the page count, whereas the library throws
     * IllegalStateException when they are empty or their number differs from the page count.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        mTabRow.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            mTabRow.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentTab = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        showSelected(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int currentTab) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        showSelected(currentTab);
    }

    private void showSelected(int position) {
        mCurrentTab = position;
        mOffset = 0;
        for (int i = 0; i < mTabRow.getChildCount(); i++) {
            TextView tab = (TextView) mTabRow.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = mTabRow.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabRow.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabRow.getChildAt(mCurrentTab + 1);
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        float lineHeight = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), mLinePaint);
    }
}
