/*
 * Uses ButterKnife to bind RunMusicDetailListAcitivity's view fields and its back-arrow click, and
 * to release them again. The constructor looks up each required view in the source view and stores
 * it in the activity's fields. It also attaches a debouncing click listener that calls
 * onViewClicked. unbind clears the fields and the listener, and may run only once.
 */
package com.prinero.yijian.mvp.ui.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;

public class RunMusicDetailListAcitivity_ViewBinding implements Unbinder {
    private RunMusicDetailListAcitivity target;

    private View ivBackWhiteView;

    @UiThread
    public RunMusicDetailListAcitivity_ViewBinding(RunMusicDetailListAcitivity target) {
        // When no source is given, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RunMusicDetailListAcitivity_ViewBinding(final RunMusicDetailListAcitivity target, View source) {
        this.target = target;

        View view;
        target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
        target.tv_music_title = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tv_music_title'", TextView.class);
        target.tv_music_desc = Utils.findRequiredViewAsType(source, R.id.tv_music_desc, "field 'tv_music_desc'", TextView.class);
        target.tv_item_bt = Utils.findRequiredViewAsType(source, R.id.tv_item_bt, "field 'tv_item_bt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The view is kept in ivBackWhiteView so that unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'onViewClicked'");
        ivBackWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RunMusicDetailListAcitivity target = this.target;
        // target is set to null on the first call, so a second unbind throws IllegalStateException
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top_bg = null;
        target.tv_music_title = null;
        target.tv_music_desc = null;
        target.tv_item_bt = null;
        target.recyclerView = null;

        ivBackWhiteView.setOnClickListener(null);
        ivBackWhiteView = null;
    }
}
