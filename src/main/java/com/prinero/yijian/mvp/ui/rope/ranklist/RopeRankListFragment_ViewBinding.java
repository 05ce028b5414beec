/*
 * Connects RopeRankListFragment's header, list, scroll and empty-state fields to views found by id
 * in the fragment's root view. unbind sets each of those fields back to null. There is no
 * window-based constructor, so the caller must pass the inflated root as source.
 */
package com.prinero.yijian.mvp.ui.rope.ranklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prinero.yijian.R;
import com.prinero.yijian.widget.ObserveNestScrollView;

public class RopeRankListFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null between construction and unbind, and unbind uses it to tell whether it has
     * already run.
     */
    private RopeRankListFragment target;

    @UiThread
    public RopeRankListFragment_ViewBinding(RopeRankListFragment target, View source) {
        this.target = target;

        // The three count texts, usernames and avatars form the top-three header, which
        // loadDataCallback fills by rank positions 1, 2 and 3.
        target.mSportKmTop1Tv = Utils.findRequiredViewAsType(source, R.id.sport_km_top1_tv, "field 'mSportKmTop1Tv'", TextView.class);
        target.mSportKmTop2Tv = Utils.findRequiredViewAsType(source, R.id.sport_km_top2_tv, "field 'mSportKmTop2Tv'", TextView.class);
        target.mSportKmTop3Tv = Utils.findRequiredViewAsType(source, R.id.sport_km_top3_tv, "field 'mSportKmTop3Tv'", TextView.class);
        target.mSportTopRl = Utils.findRequiredViewAsType(source, R.id.sport_top_rl, "field 'mSportTopRl'", RelativeLayout.class);
        target.mSportKmTop1UsernameTv = Utils.findRequiredViewAsType(source, R.id.sport_km_top1_username_tv, "field 'mSportKmTop1UsernameTv'", TextView.class);
        target.mSportKmTop2UsernameTv = Utils.findRequiredViewAsType(source, R.id.sport_km_top2_username_tv, "field 'mSportKmTop2UsernameTv'", TextView.class);
        target.mSportKmTop3UsernameTv = Utils.findRequiredViewAsType(source, R.id.sport_km_top3_username_tv, "field 'mSportKmTop3UsernameTv'", TextView.class);
        target.mSportKmTop1Iv = Utils.findRequiredViewAsType(source, R.id.sport_km_top1_iv, "field 'mSportKmTop1Iv'", ImageView.class);
        target.mSportKmTop2Iv = Utils.findRequiredViewAsType(source, R.id.sport_km_top2_iv, "field 'mSportKmTop2Iv'", ImageView.class);
        target.mSportKmTop3Iv = Utils.findRequiredViewAsType(source, R.id.sport_km_top3_iv, "field 'mSportKmTop3Iv'", ImageView.class);
        // The recycler list holds the user's own row plus the ranks from fourth place.
        // setViewsValue disables its load-more and adds the divider decoration.
        target.mSportTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.sport_top_recycler_view, "field 'mSportTopRecyclerView'", XRecyclerView.class);
        // loadDataCallback toggles scrollContainer and flEmpty against each other, so both ids
        // must exist in the layout.
        target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ObserveNestScrollView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // A missing id or a mismatched view type throws here, with the quoted field name in the
        // message.
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RopeRankListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a repeated unbind hit the exception
        // above instead of clearing the fields twice.
        this.target = null;

        // After this point the fragment's view fields are null, so fragment code that runs later
        // must not touch them.
        target.mSportKmTop1Tv = null;
        target.mSportKmTop2Tv = null;
        target.mSportKmTop3Tv = null;
        target.mSportTopRl = null;
        target.mSportKmTop1UsernameTv = null;
        target.mSportKmTop2UsernameTv = null;
        target.mSportKmTop3UsernameTv = null;
        target.mSportKmTop1Iv = null;
        target.mSportKmTop2Iv = null;
        target.mSportKmTop3Iv = null;
        target.mSportTopRecyclerView = null;
        target.scrollContainer = null;
        target.llContainer = null;
        target.flEmpty = null;
    }
}
