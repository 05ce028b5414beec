/*
 * Slides or fades a view with ViewPropertyAnimator. Offsets come from the view's laid-out
 * position, so the view ends fully outside its parent.
 */
package com.prinero.yijian.util.anim;

import android.view.View;

/**
 * 播放页全屏切换时控件的移出/移回动画
 */
public class AnimUtils {

    private static final long DURATION = 300;

    /**
     * 移出的方向；CENTER为原地淡出
     */
    public enum MoveOrientation {
        LEFT, TOP, RIGHT, BOTTOM, CENTER
    }

    /**
     * @param hide true 向orientation方向移出（或淡出），false 移回原位
     */
    public static void moveView(View view, MoveOrientation orientation, boolean hide) {
        if (view == null) {
            return;
        }
        float x = 0;
        float y = 0;
        float alpha = 1f;
        if (hide) {
            // orientation must be non-null when hide is true, since switching on a null enum
            // throws NullPointerException.
            switch (orientation) {
                case LEFT:
                    // Shifting by width plus left puts the view's right edge at the parent's left
                    // edge. Before layout both values are 0, so the view does not move.
                    x = -view.getWidth() - view.getLeft();
                    break;
                case RIGHT:
                    // Example: in a parent 1080 wide, a view from 900 to 1080 with width 180 gives
                    // x = 180 + 0 = 180, just past the right edge.
                    x = view.getWidth() + (view.getParent() instanceof View ? ((View) view.getParent()).getWidth() - view.getRight() : 0);
                    break;
                case TOP:
                    y = -view.getHeight() - view.getTop();
                    break;
                case BOTTOM:
                    y = view.getHeight() + (view.getParent() instanceof View ? ((View) view.getParent()).getHeight() - view.getBottom() : 0);
                    break;
                case CENTER:
                default:
                    alpha = 0f;
                    break;
            }
        }
        // Cancelling first lets a quick hide-then-show start from wherever the running animation
        // stopped. Showing always returns translation to 0 and alpha to 1, whatever the
        // orientation.
        view.animate().cancel();
        view.animate().translationX(x).translationY(y).alpha(alpha).setDuration(DURATION).start();
    }
}
