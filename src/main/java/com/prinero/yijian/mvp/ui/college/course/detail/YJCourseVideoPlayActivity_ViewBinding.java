/*
 * Attaches a YJCourseVideoPlayActivity's view fields and click handlers to the widgets in a view
 * hierarchy, and detaches them again. The constructor looks up each required widget by resource
 * id, casts it where the field needs a narrower type, and stores it into the activity's fields. It
 * gives twelve of those widgets debouncing click listeners and also keeps them in this class's own
 * fields. unbind() later uses those stored references to clear the listeners, and it nulls every
 * activity field the constructor filled. The constructor must run before unbind(), and unbind()
 * can succeed only once.
 */
package com.prinero.yijian.mvp.ui.college.course.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.video.view.VideoPlayerMvView;
import com.prinero.yijian.view.course.VideoUserTopListView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object after binding and call
 * unbind() when the views should be released.
 */
public class YJCourseVideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs. unbind() sets it to null, and that null is how
     * a second unbind() call is detected.
     */
    private YJCourseVideoPlayActivity target;

    /**
     * Each of these twelve fields holds one widget that received a click listener in the
     * constructor. unbind() needs them to remove those listeners, because the activity's own
     * fields are cleared first and could not be used to reach the widgets afterwards.
     */
    private View view2dbf;
    private View view3f37;
    private View view787f;
    private View view6aa6;
    private View view49c7;
    private View view1ac4;
    private View view55db;
    private View view07bc;
    private View view36af;
    private View view63f0;
    private View view7028;
    private View view72e6;

    /**
     * Binds against the activity's whole window by passing the window's decor view as the lookup
     * root. Any id found anywhere in the content can therefore be bound.
     */
    @UiThread
    public YJCourseVideoPlayActivity_ViewBinding(YJCourseVideoPlayActivity target) {
        // getWindow().getDecorView() assumes the activity's content has already been set. If a
        // layout id is not yet in the hierarchy, the two-argument constructor fails on that
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does all lookups against source. Any required id that is absent causes findRequiredView or
     * findRequiredViewAsType to throw, and the quoted description names the field. A widget of the
     * wrong class makes castView or the typed lookup throw in the same way, so binding stops at
     * the first mismatch.
     */
    @UiThread
    public YJCourseVideoPlayActivity_ViewBinding(final YJCourseVideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // The reused local view lets the same reference be stored in the activity field, stored in
        // the listener-tracking field, and given a listener.
        view = Utils.findRequiredView(source, R.id.video_play_back_btn, "field 'mBackBtn' and method 'OnClick'");
        // Stored without a cast, because this field accepts the found view as a plain View. The
        // lookup alone is enough here.
        target.mBackBtn = view;
        view2dbf = view;
        // DebouncingOnClickListener passes a click to doClick only when no click from another
        // debouncing listener is still being handled. It ignores taps that arrive in quick
        // succession, so OnClick is not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked widget to OnClick. The activity can then tell the sources
                // apart by the view's id, since eleven widgets share this one handler.
                target.OnClick(clickedView);
            }
        });
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.video_play_title, "field 'mTitleView'", TextView.class);
        target.bottomProgressBar = Utils.findRequiredViewAsType(source, R.id.video_play_progress, "field 'bottomProgressBar'", ProgressBar.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.video_play_loading_progress, "field 'loadingProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.video_play_thumb_image, "field 'thumbImageView' and method 'OnClick'");
        // castView checks the found view against ImageView and throws if it is some other class.
        // This is the same pattern as the typed lookups, but the untyped view is kept so a
        // listener can be attached to it.
        target.thumbImageView = Utils.castView(view, R.id.video_play_thumb_image, "field 'thumbImageView'", ImageView.class);
        view3f37 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_play_retry_btn, "field 'mRetryBtn' and method 'OnClick'");
        target.mRetryBtn = Utils.castView(view, R.id.video_play_retry_btn, "field 'mRetryBtn'", TextView.class);
        view787f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.video_play_retry_container, "field 'mRetryLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.video_play_start_image, "field 'startButton' and method 'OnClick'");
        target.startButton = Utils.castView(view, R.id.video_play_start_image, "field 'startButton'", ImageView.class);
        view6aa6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.lLeftTimeTextView = Utils.findRequiredViewAsType(source, R.id.ll_video_play_left_time, "field 'lLeftTimeTextView'", LinearLayout.class);
        target.leftTimeTextView = Utils.findRequiredViewAsType(source, R.id.video_play_left_time, "field 'leftTimeTextView'", TextView.class);
        // The surface container is both stored as a ViewGroup and made clickable, so taps on the
        // video area itself also reach OnClick.
        view = Utils.findRequiredView(source, R.id.video_play_surface_container, "field 'textureViewContainer' and method 'OnClick'");
        target.textureViewContainer = Utils.castView(view, R.id.video_play_surface_container, "field 'textureViewContainer'", ViewGroup.class);
        view49c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The four param containers are bound as plain Views, each beside its value and title
        // TextViews. A layout must supply all twelve of these ids, even if some rows are never
        // shown.
        target.mParam1 = Utils.findRequiredView(source, R.id.param_container_1, "field 'mParam1'");
        target.mParamValue1 = Utils.findRequiredViewAsType(source, R.id.param_value_1, "field 'mParamValue1'", TextView.class);
        target.mParamTitle1 = Utils.findRequiredViewAsType(source, R.id.param_title_1, "field 'mParamTitle1'", TextView.class);
        target.mParam2 = Utils.findRequiredView(source, R.id.param_container_2, "field 'mParam2'");
        target.mParamValue2 = Utils.findRequiredViewAsType(source, R.id.param_value_2, "field 'mParamValue2'", TextView.class);
        target.mParamTitle2 = Utils.findRequiredViewAsType(source, R.id.param_title_2, "field 'mParamTitle2'", TextView.class);
        target.mParam3 = Utils.findRequiredView(source, R.id.param_container_3, "field 'mParam3'");
        target.mParamValue3 = Utils.findRequiredViewAsType(source, R.id.param_value_3, "field 'mParamValue3'", TextView.class);
        target.mParamTitle3 = Utils.findRequiredViewAsType(source, R.id.param_title_3, "field 'mParamTitle3'", TextView.class);
        target.mParam4 = Utils.findRequiredView(source, R.id.param_container_4, "field 'mParam4'");
        target.mParamValue4 = Utils.findRequiredViewAsType(source, R.id.param_value_4, "field 'mParamValue4'", TextView.class);
        target.mParamTitle4 = Utils.findRequiredViewAsType(source, R.id.param_title_4, "field 'mParamTitle4'", TextView.class);
        target.mVideoSeektv = Utils.findRequiredViewAsType(source, R.id.video_seek_tv, "field 'mVideoSeektv'", TextView.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.video_play_bottom_container, "field 'bottomContainer'", ViewGroup.class);
        // This is the only one of the twelve clickable widgets that is not routed to OnClick.
        view = Utils.findRequiredView(source, R.id.video_play_con_btn, "field 'videoPlayConBtn' and method 'onViewClicked'");
        target.videoPlayConBtn = Utils.castView(view, R.id.video_play_con_btn, "field 'videoPlayConBtn'", ImageView.class);
        view1ac4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // onViewClicked takes no argument, so the clicked view is dropped. The handler is
                // tied only to this one button.
                target.onViewClicked();
            }
        });
        target.recyclerViewTouping = Utils.findRequiredViewAsType(source, R.id.recyclerView_touping, "field 'recyclerViewTouping'", RecyclerView.class);
        target.llTouping = Utils.findRequiredViewAsType(source, R.id.ll_touping, "field 'llTouping'", LinearLayout.class);
        target.tvConfirmTouping = Utils.findRequiredViewAsType(source, R.id.tv_confirm_touping, "field 'tvConfirmTouping'", TextView.class);
        target.tvCancelTouping = Utils.findRequiredViewAsType(source, R.id.tv_cancel_touping, "field 'tvCancelTouping'", TextView.class);
        // The two ImageButtons bound next, and the other clickable widgets after them, all share
        // OnClick. Adding another clickable id here also needs a new tracking field and a matching
        // release step in unbind().
        view = Utils.findRequiredView(source, R.id.touping_btn, "field 'mToupingBtn' and method 'OnClick'");
        target.mToupingBtn = Utils.castView(view, R.id.touping_btn, "field 'mToupingBtn'", ImageButton.class);
        view55db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.danmu_btn, "field 'mDanmuBtn' and method 'OnClick'");
        target.mDanmuBtn = Utils.castView(view, R.id.danmu_btn, "field 'mDanmuBtn'", ImageButton.class);
        view07bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // Custom view classes such as VideoPlayerMvView, VideoUserTopListView and DanmakuView are
        // checked by exact type assignment. A layout that declares another class for these ids
        // makes binding throw.
        target.mVideoPlayerConnectMvView = Utils.findRequiredViewAsType(source, R.id.video_player_connect_mv_view, "field 'mVideoPlayerConnectMvView'", VideoPlayerMvView.class);
        view = Utils.findRequiredView(source, R.id.suggested_speed_tv, "field 'mSuggestedSpeedTv' and method 'OnClick'");
        target.mSuggestedSpeedTv = Utils.castView(view, R.id.suggested_speed_tv, "field 'mSuggestedSpeedTv'", TextView.class);
        view36af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.mVideoUserTopContainer = Utils.findRequiredViewAsType(source, R.id.video_user_top_container, "field 'mVideoUserTopContainer'", VideoUserTopListView.class);
        target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'mDanmakuView'", DanmakuView.class);
        view = Utils.findRequiredView(source, R.id.send_comment_tv, "field 'mSendCommentTv' and method 'OnClick'");
        target.mSendCommentTv = Utils.castView(view, R.id.send_comment_tv, "field 'mSendCommentTv'", TextView.class);
        view63f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.mDeviceDisconnectTv = Utils.findRequiredViewAsType(source, R.id.device_disconnect_tv, "field 'mDeviceDisconnectTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.device_connect_tip_close_btn, "field 'mDeviceConnectTipCloseBtn' and method 'OnClick'");
        target.mDeviceConnectTipCloseBtn = Utils.castView(view, R.id.device_connect_tip_close_btn, "field 'mDeviceConnectTipCloseBtn'", ImageButton.class);
        view7028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.device_disconnect_ll, "field 'mDeviceDisconnectLl' and method 'OnClick'");
        target.mDeviceDisconnectLl = Utils.castView(view, R.id.device_disconnect_ll, "field 'mDeviceDisconnectLl'", LinearLayout.class);
        view72e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The last lookup is a plain View with no listener, so unbind() only nulls its field.
        target.mHeaderLl = Utils.findRequiredView(source, R.id.header_ll, "field 'mHeaderLl'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the field into a local before checking it, so the rest of the method can keep
        // using the activity after the field is set to null.
        YJCourseVideoPlayActivity target = this.target;
        if (target == null) {
            // A second unbind() finds the field already null and throws here. It does not silently
            // do nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the reference before releasing the views, so even if a later step throws, this
        // binder no longer holds the activity.
        this.target = null;

        // Nulls each activity field that the constructor assigned, so the activity stops holding
        // the widgets once unbind() returns.
        target.mBackBtn = null;
        target.mTitleView = null;
        target.bottomProgressBar = null;
        target.loadingProgressBar = null;
        target.thumbImageView = null;
        target.mRetryBtn = null;
        target.mRetryLayout = null;
        target.startButton = null;
        target.lLeftTimeTextView = null;
        target.leftTimeTextView = null;
        target.textureViewContainer = null;
        target.mParam1 = null;
        target.mParamValue1 = null;
        target.mParamTitle1 = null;
        target.mParam2 = null;
        target.mParamValue2 = null;
        target.mParamTitle2 = null;
        target.mParam3 = null;
        target.mParamValue3 = null;
        target.mParamTitle3 = null;
        target.mParam4 = null;
        target.mParamValue4 = null;
        target.mParamTitle4 = null;
        target.mVideoSeektv = null;
        target.bottomContainer = null;
        target.videoPlayConBtn = null;
        target.recyclerViewTouping = null;
        target.llTouping = null;
        target.tvConfirmTouping = null;
        target.tvCancelTouping = null;
        target.mToupingBtn = null;
        target.mDanmuBtn = null;
        target.mVideoPlayerConnectMvView = null;
        target.mSuggestedSpeedTv = null;
        target.mVideoUserTopContainer = null;
        target.mDanmakuView = null;
        target.mSendCommentTv = null;
        target.mDeviceDisconnectTv = null;
        target.mDeviceConnectTipCloseBtn = null;
        target.mDeviceDisconnectLl = null;
        target.mHeaderLl = null;

        // Removing each listener drops the anonymous inner class, which holds the final target
        // captured in the constructor. Without this step, each of the twelve widgets would keep
        // the activity reachable through its listener.
        view2dbf.setOnClickListener(null);
        view2dbf = null;
        view3f37.setOnClickListener(null);
        view3f37 = null;
        view787f.setOnClickListener(null);
        view787f = null;
        view6aa6.setOnClickListener(null);
        view6aa6 = null;
        view49c7.setOnClickListener(null);
        view49c7 = null;
        view1ac4.setOnClickListener(null);
        view1ac4 = null;
        view55db.setOnClickListener(null);
        view55db = null;
        view07bc.setOnClickListener(null);
        view07bc = null;
        view36af.setOnClickListener(null);
        view36af = null;
        view63f0.setOnClickListener(null);
        view63f0 = null;
        view7028.setOnClickListener(null);
        view7028 = null;
        // Each tracking field is nulled right after its listener is cleared. After this point the
        // binder holds no views and no activity.
        view72e6.setOnClickListener(null);
        view72e6 = null;
    }
}
