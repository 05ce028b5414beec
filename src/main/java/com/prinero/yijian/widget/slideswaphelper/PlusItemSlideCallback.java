/*
 * Slide rules that WItemTouchHelperPlus queries for each touched row: which view moves, how far it
 * may go, and where it settles on release. Only holders implementing SlideSwapAction can slide.
 */
package com.prinero.yijian.widget.slideswaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 左滑规则：type 为 "itemView" 时移动 SlideSwapAction.ItemView()，否则移动整个列表项；
 * 最多滑出操作区宽度，松手时过半则停在展开，否则收回
 */
public class PlusItemSlideCallback {

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 不能左滑的列表项返回 null
     */
    View getSlideView(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof SlideSwapAction)) {
            return null;
        }
        // The constant is on the left of equals, so a null type selects holder.itemView.
        return "itemView".equals(type) ? ((SlideSwapAction) holder).ItemView() : holder.itemView;
    }

    float getMaxSlide(RecyclerView.ViewHolder holder) {
        // Casts without a check, so the holder must implement SlideSwapAction; the touch helper
        // only calls this after getSlideView returned non-null.
        return ((SlideSwapAction) holder).getActionWidth();
    }

    /**
     * 松手后的位置：滑出超过一半为展开（-操作区宽度），否则为 0
     */
    float getReleaseTranslation(RecyclerView.ViewHolder holder, float translationX) {
        float max = getMaxSlide(holder);
        // With action width 200, release at -120 gives 120 > 100 and snaps open to -200; release
        // at -80, or at exactly -100, snaps back to 0.
        return -translationX > max / 2 ? -max : 0;
    }
}
