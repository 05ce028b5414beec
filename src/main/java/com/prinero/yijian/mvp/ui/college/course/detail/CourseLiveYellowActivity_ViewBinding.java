/*
 * Binds the live course screen's views from a root view into fields of CourseLiveYellowActivity
 * with ButterKnife, and sends clicks from eight views to the activity's single
 * onViewClicked(View). The constructor looks up every view by id. Each lookup fails fast with an
 * exception naming the field or method when a view is absent or has the wrong type. Clickable
 * views get debounced listeners and are kept in private fields. unbind() reverses this once: it
 * nulls every bound field on the activity, then detaches each stored listener, and a second call
 * throws.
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

import cn.jzvd.JzvdStd;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.video.view.VideoPlayerMvView;
import com.prinero.yijian.view.course.CourseLiveRankListLayout;
import com.prinero.yijian.widget.CourseLiveProgressLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class CourseLiveYellowActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null, which is how a repeated unbind() call is
     * detected.
     */
    private CourseLiveYellowActivity target;

    /**
     * Each clickable view is held here only so unbind() can remove its listener; iv_back and
     * video_play_retry_btn have no matching activity field, so these are the sole references the
     * binding keeps to them.
     */
    private View toupingBtnView;
    private View danmuBtnView;
    private View danmuSendView;
    private View linkDeviceBtnView;
    private View startImageView;
    private View surfaceContainerView;
    private View ivBackView;
    private View retryBtnView;

    @UiThread
    public CourseLiveYellowActivity_ViewBinding(CourseLiveYellowActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the
        // activity's whole window, including its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseLiveYellowActivity_ViewBinding(final CourseLiveYellowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the quoted text in its
        // message, when the id is missing from source or the view is not of the given class, so a
        // layout change fails here instead of leaving a null field for later.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.liveplayer_video_view, "field 'mVideoView'", TXCloudVideoView.class);
        target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmakuView, "field 'mDanmakuView'", DanmakuView.class);
        target.clrl_layout = Utils.findRequiredViewAsType(source, R.id.clrl_layout, "field 'clrl_layout'", CourseLiveRankListLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.video_play_bottom_container, "field 'bottomContainer'", ViewGroup.class);
        target.ll_sport_param = Utils.findRequiredViewAsType(source, R.id.ll_sport_param, "field 'll_sport_param'", LinearLayout.class);
        // Found without a type check, so this field only receives a plain View and header_ll may
        // be any view class in the layout.
        target.mHeaderLl = Utils.findRequiredView(source, R.id.header_ll, "field 'mHeaderLl'");

        target.recyclerViewTouping = Utils.findRequiredViewAsType(source, R.id.recyclerView_touping, "field 'recyclerViewTouping'", RecyclerView.class);
        target.llTouping = Utils.findRequiredViewAsType(source, R.id.ll_touping, "field 'llTouping'", LinearLayout.class);
        target.tvConfirmTouping = Utils.findRequiredViewAsType(source, R.id.tv_confirm_touping, "field 'tvConfirmTouping'", TextView.class);
        target.tvCancelTouping = Utils.findRequiredViewAsType(source, R.id.tv_cancel_touping, "field 'tvCancelTouping'", TextView.class);
        target.mVideoPlayerConnectMvView = Utils.findRequiredViewAsType(source, R.id.video_player_connect_mv_view, "field 'mVideoPlayerConnectMvView'", VideoPlayerMvView.class);

        // This field is bound in two steps: findRequiredView locates the view, with a description
        // naming both field and handler for the error message, then castView checks that it is an
        // ImageButton before assignment.
        View touping_btnView = Utils.findRequiredView(source, R.id.touping_btn, "field 'mToupingBtn' and method 'onViewClicked'");
        target.mToupingBtn = Utils.castView(touping_btnView, R.id.touping_btn, "field 'mToupingBtn'", ImageButton.class);
        toupingBtnView = touping_btnView;
        // Every listener in this constructor forwards to the same onViewClicked, so the activity
        // has to tell the sources apart by p0's id. ButterKnife's DebouncingOnClickListener
        // ignores further clicks until the main thread re-enables it after one is handled, and
        // that state is shared by all such listeners, so a fast tap on two of these views reaches
        // the activity once.
        touping_btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View danmu_btnView = Utils.findRequiredView(source, R.id.danmu_btn, "field 'mDanmuBtn' and method 'onViewClicked'");
        target.mDanmuBtn = Utils.castView(danmu_btnView, R.id.danmu_btn, "field 'mDanmuBtn'", ImageButton.class);
        danmuBtnView = danmu_btnView;
        danmu_btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View ib_danmu_sendView = Utils.findRequiredView(source, R.id.ib_danmu_send, "field 'mDanmuSend' and method 'onViewClicked'");
        target.mDanmuSend = Utils.castView(ib_danmu_sendView, R.id.ib_danmu_send, "field 'mDanmuSend'", ImageButton.class);
        danmuSendView = ib_danmu_sendView;
        ib_danmu_sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View ib_link_deviceView = Utils.findRequiredView(source, R.id.ib_link_device, "field 'ibLinkDevice' and method 'onViewClicked'");
        target.ibLinkDevice = Utils.castView(ib_link_deviceView, R.id.ib_link_device, "field 'ibLinkDevice'", ImageButton.class);
        linkDeviceBtnView = ib_link_deviceView;
        ib_link_deviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_live_phase_progress = Utils.findRequiredViewAsType(source, R.id.ll_live_phase_progress, "field 'll_live_phase_progress'", LinearLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.video_play_title, "field 'mTitleView'", TextView.class);
        // The start image is bound as an ImageView and is also a click source, passed to
        // onViewClicked as p0.
        View video_play_start_imageView = Utils.findRequiredView(source, R.id.video_play_start_image, "field 'startButton' and method 'onViewClicked'");
        target.startButton = Utils.castView(video_play_start_imageView, R.id.video_play_start_image, "field 'startButton'", ImageView.class);
        startImageView = video_play_start_imageView;
        video_play_start_imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.video_play_retry_container, "field 'mRetryLayout'", LinearLayout.class);
        target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.video_play_thumb_image, "field 'thumbImageView'", ImageView.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.video_play_loading_progress, "field 'loadingProgressBar'", ProgressBar.class);
        target.lLeftTimeTextView = Utils.findRequiredViewAsType(source, R.id.ll_video_play_left_time, "field 'lLeftTimeTextView'", LinearLayout.class);
        target.leftTimeTextView = Utils.findRequiredViewAsType(source, R.id.video_play_left_time, "field 'leftTimeTextView'", TextView.class);
        target.leftTimeTextViewDesc = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left_time_desc, "field 'leftTimeTextViewDesc'", TextView.class);
        // The surface container is a ViewGroup that also takes clicks, so taps on the video area
        // reach onViewClicked with this container as p0.
        View video_play_surface_containerView = Utils.findRequiredView(source, R.id.video_play_surface_container, "field 'textureViewContainer' and method 'onViewClicked'");
        target.textureViewContainer = Utils.castView(video_play_surface_containerView, R.id.video_play_surface_container, "field 'textureViewContainer'", ViewGroup.class);
        surfaceContainerView = video_play_surface_containerView;
        video_play_surface_containerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottomProgressBar = Utils.findRequiredViewAsType(source, R.id.video_play_progress, "field 'bottomProgressBar'", ProgressBar.class);
        target.mVideoSeektv = Utils.findRequiredViewAsType(source, R.id.video_seek_tv, "field 'mVideoSeektv'", TextView.class);

        // The JzvdStd player is bound alongside the mVideoView TXCloudVideoView; both ids must be
        // present in the layout.
        target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", JzvdStd.class);

        // Five parameter slots, each a container found as plain View plus a value TextView and a
        // title TextView; all fifteen ids are required, so a layout with fewer slots makes
        // construction throw.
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
        target.mParam5 = Utils.findRequiredView(source, R.id.param_container_5, "field 'mParam5'");
        target.mParamValue5 = Utils.findRequiredViewAsType(source, R.id.param_value_5, "field 'mParamValue5'", TextView.class);
        target.mParamTitle5 = Utils.findRequiredViewAsType(source, R.id.param_title_5, "field 'mParamTitle5'", TextView.class);

        // Only the handler is bound here, with no activity field, so the description string names
        // just the method.
        View iv_backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = iv_backView;
        iv_backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Like iv_back, the retry button exists only as a click source; the retry container bound
        // earlier is the separate field mRetryLayout.
        View video_play_retry_btnView = Utils.findRequiredView(source, R.id.video_play_retry_btn, "method 'onViewClicked'");
        retryBtnView = video_play_retry_btnView;
        video_play_retry_btnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Both progress layouts go into one list in this order, so index 0 is clp_layout1 and
        // index 1 is clp_layout2; each id is required.
        target.progressLayouts = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.clp_layout1, "field 'progressLayouts'", CourseLiveProgressLayout.class),
                Utils.findRequiredViewAsType(source, R.id.clp_layout2, "field 'progressLayouts'", CourseLiveProgressLayout.class)
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method can still
        // null the activity's views.
        CourseLiveYellowActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes a second unbind() throw at the check above instead of
        // clearing everything twice.
        this.target = null;

        // Nulls every field the constructor set; after unbind the activity must not touch these
        // views, because any access then throws NullPointerException.
        target.mVideoView = null;
        target.mDanmakuView = null;
        target.clrl_layout = null;
        target.bottomContainer = null;
        target.ll_sport_param = null;
        target.mHeaderLl = null;

        target.recyclerViewTouping = null;
        target.llTouping = null;
        target.tvConfirmTouping = null;
        target.tvCancelTouping = null;
        target.mVideoPlayerConnectMvView = null;

        target.mToupingBtn = null;
        target.mDanmuBtn = null;
        target.mDanmuSend = null;
        target.ibLinkDevice = null;
        target.ll_live_phase_progress = null;
        target.mTitleView = null;
        target.startButton = null;
        target.mRetryLayout = null;
        target.thumbImageView = null;
        target.loadingProgressBar = null;
        target.lLeftTimeTextView = null;
        target.leftTimeTextView = null;
        target.leftTimeTextViewDesc = null;
        target.textureViewContainer = null;
        target.bottomProgressBar = null;
        target.mVideoSeektv = null;

        target.video_play = null;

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
        target.mParam5 = null;
        target.mParamValue5 = null;
        target.mParamTitle5 = null;

        target.progressLayouts = null;

        // Detaching drops the anonymous listeners, which hold the activity, so a click after
        // unbind can no longer reach onViewClicked; each stored view reference is then nulled.
        toupingBtnView.setOnClickListener(null);
        toupingBtnView = null;
        danmuBtnView.setOnClickListener(null);
        danmuBtnView = null;
        danmuSendView.setOnClickListener(null);
        danmuSendView = null;
        linkDeviceBtnView.setOnClickListener(null);
        linkDeviceBtnView = null;
        startImageView.setOnClickListener(null);
        startImageView = null;
        surfaceContainerView.setOnClickListener(null);
        surfaceContainerView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
