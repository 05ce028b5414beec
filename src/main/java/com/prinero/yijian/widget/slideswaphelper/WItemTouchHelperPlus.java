/*
 * Item touch listener that lets RecyclerView rows slide left to reveal actions. On down it records
 * the start point, finds the row's slide view, and collapses any other open row. On move it claims
 * the gesture once horizontal travel passes touch slop and exceeds vertical travel. onTouchEvent
 * then moves the view within [-action width, 0] and, on up or cancel, animates it to the
 * callback's release position and remembers it as mOpenView. A child-detach listener resets rows
 * leaving the screen.
 */
package com.prinero.yijian.widget.slideswaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 列表项左滑露出操作按钮。同一时间只展开一项，按下别的项时已展开的项收回
 */
public class WItemTouchHelperPlus implements RecyclerView.OnItemTouchListener {

    private final PlusItemSlideCallback mCallback;
    private RecyclerView mRecyclerView;
    private int mTouchSlop;
    /**
     * Down coordinates and the slide view's translation at down, so dragging an already open row
     * continues from its open offset.
     */
    private float mDownX, mDownY, mStartTranslation;
    private View mSlideView;
    private RecyclerView.ViewHolder mHolder;
    /**
     * Set once a horizontal drag is recognised; cleared on the next down and on release.
     */
    private boolean mDragging;
    /**
     * 当前展开的视图
     */
    private View mOpenView;

    public WItemTouchHelperPlus(PlusItemSlideCallback callback) {
        mCallback = callback;
    }

    /**
     * Unhooks both listeners from any previous RecyclerView first; passing null only detaches.
     * Touch slop is read from the new view's context.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnItemTouchListener(this);
            mRecyclerView.removeOnChildAttachStateChangeListener(mResetOnRecycle);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            mTouchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addOnItemTouchListener(this);
            recyclerView.addOnChildAttachStateChangeListener(mResetOnRecycle);
        }
    }

    /**
     * 移出屏幕的列表项会被复用给别的数据，先收回
     */
    private final RecyclerView.OnChildAttachStateChangeListener mResetOnRecycle =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // getSlideView returns null for holders that cannot slide, so those are left
                    // alone.
                    View slideView = mCallback.getSlideView(mRecyclerView.getChildViewHolder(view));
                    if (slideView != null) {
                        // The running animation is cancelled first, or it could move the view
                        // again after the reset.
                        slideView.animate().cancel();
                        slideView.setTranslationX(0);
                        if (slideView == mOpenView) {
                            mOpenView = null;
                        }
                    }
                }
            };

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                mHolder = child == null ? null : rv.getChildViewHolder(child);
                mSlideView = mHolder == null ? null : mCallback.getSlideView(mHolder);
                // A down anywhere other than the open row, including empty space, collapses it. A
                // down on the open row keeps it so it can be dragged closed.
                if (mOpenView != null && mOpenView != mSlideView) {
                    mOpenView.animate().translationX(0).setDuration(200).start();
                    mOpenView = null;
                }
                mStartTranslation = mSlideView == null ? 0 : mSlideView.getTranslationX();
                // Never intercepts the down, so rows still get it and clicks keep working.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                // With a slop of 16 px, dx 20 and dy 5 starts a drag, while dx 20 and dy 25 does
                // not and the list scrolls vertically.
                if (mSlideView != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Stops ancestors of the RecyclerView from taking over the horizontal gesture.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true sends the rest of the gesture to onTouchEvent.
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (mSlideView == null) {
            return;
        }
        float max = mCallback.getMaxSlide(mHolder);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // An open row at -200 moved 50 px right goes to -150; the clamp keeps it between
                // -max and 0.
                float translation = mStartTranslation + e.getX() - mDownX;
                mSlideView.setTranslationX(Math.max(-max, Math.min(0, translation)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target = mCallback.getReleaseTranslation(mHolder, mSlideView.getTranslationX());
                mSlideView.animate().translationX(target).setDuration(200).start();
                // The callback returns exactly 0 or -max, so the equality test is exact.
                mOpenView = target == 0 ? null : mSlideView;
                mDragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
