/*
 * Shows a top list overlay for a lesson video, built from a detailed panel and a small avatar
 * strip. The detailed panel has one row per ranked user and an optional highlighted row for the
 * current user. Tapping either panel crossfades to the other with a 300 ms scale and fade
 * animation. bindData rebuilds every row from a list of WebSocketTopBean by inflating item layouts
 * into three containers. Widths and the row height are read in runnables passed to post(), so they
 * run after the view has been laid out.
 */
package com.prinero.yijian.view.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.utils.glide.ImageLoader;
import com.prinero.yijian.R;
import com.prinero.yijian.data.bean.socket.WebSocketTopBean;
import com.prinero.yijian.view.base.BaseLinearLayout;

import java.util.List;

public class VideoUserTopListView extends BaseLinearLayout implements View.OnClickListener {

    private ViewGroup mRootView;
    private ViewGroup mUserTopDetailLl;
    private ViewGroup mUserTopSmallLl;
    private ViewGroup mDetailSelfTopBodyLl;
    private ViewGroup mDetailTopBodyLl;
    private ViewGroup mSmallTopBodyLl;
    /**
     * True at start, matching setViewsValue, which leaves the detail panel in view and makes the
     * small strip fully transparent.
     */
    private Boolean mIsOpen = true;
    /**
     * Zero until the runnable posted in init reads the measured widths; that runnable fills them
     * only while this is still 0.
     */
    private int mWidth = 0;
    private int mSmallWidth = 0;
    private LinearLayout.LayoutParams mRootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * One instance is shared by every detail row added in updateListView, so the height that
     * initParams writes into it applies to all rows holding it.
     */
    private LinearLayout.LayoutParams mDetailItemViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public VideoUserTopListView(Context context) {
        super(context);
    }

    public VideoUserTopListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoUserTopListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.view_lesson_video_user_top_list;
    }

    @Override
    public void init() {
        // Posting defers the read to a later pass of the message queue, after layout, when
        // getWidth normally returns a measured value rather than 0.
        post(new Runnable() {
            @Override
            public void run() {
                if (mWidth == 0) {
                    mWidth = getWidth();
                    // Relies on initView having already assigned mUserTopSmallLl by the time this
                    // runnable executes.
                    mSmallWidth = mUserTopSmallLl.getWidth();
                }
            }
        });
    }

    @Override
    public void initView() {
        mRootView = findViewById(R.id.video_user_top_ll);

        mUserTopDetailLl = findViewById(R.id.user_top_detail_ll);
        mUserTopSmallLl = findViewById(R.id.user_top_small_ll);

        mDetailTopBodyLl = findViewById(R.id.detail_top_body_ll);
        mDetailSelfTopBodyLl = findViewById(R.id.detail_self_top_body_ll);
        mSmallTopBodyLl = findViewById(R.id.small_top_body_ll);
    }

    @Override
    public void initListener() {
        // The same listener handles both panels: tapping the detail panel collapses it, and
        // tapping the small strip expands it again.
        findViewById(R.id.user_top_detail_ll).setOnClickListener(this);
        findViewById(R.id.user_top_small_ll).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // A pivot of 0 makes the detail panel shrink toward its left edge during openView's scaleX
        // animation.
        mUserTopDetailLl.setPivotX(0);
        // The strip starts fully transparent, so the first state on screen matches mIsOpen being
        // true.
        mUserTopSmallLl.setAlpha(0);

        post(new Runnable() {
            @Override
            public void run() {
                // Deferred like the width read in init, so the resources and layout params are
                // applied after the first layout pass.
                initParams();
            }
        });
    }

    private void initParams() {
        // The dimension is converted to pixels here and becomes the fixed height of every detail
        // row sharing these params.
        mDetailItemViewParams.height = getResources().getDimensionPixelSize(R.dimen.user_top_list_itme_height);
        mRootView.setLayoutParams(mRootParams);
    }

    /**
     * Uses the same crossfade as elsewhere: the fraction runs from 0 to 1 over 300 ms. The detail
     * panel's scaleX and alpha follow the fraction when opening and 1 - fraction when closing,
     * with the strip doing the opposite. Both panels are visible during the run, and the losing
     * one becomes INVISIBLE at the end.
     */
    private void openView(boolean open) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Worked case: opening at fraction 0.6 gives the detail panel scaleX 0.6 and alpha
                // 0.6, and the strip alpha 0.4.
                float fraction = (float) valueAnimator.getAnimatedValue();
                if (open) {
                    mUserTopDetailLl.setScaleX(fraction);
                    mUserTopDetailLl.setAlpha(fraction);
                    mUserTopSmallLl.setAlpha(1 - fraction);
                } else {
                    mUserTopDetailLl.setScaleX(1 - fraction);
                    mUserTopDetailLl.setAlpha(1 - fraction);
                    mUserTopSmallLl.setAlpha(fraction);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (open) {
                    mUserTopDetailLl.setVisibility(VISIBLE);
                    mUserTopSmallLl.setVisibility(INVISIBLE);
                } else {
                    mUserTopDetailLl.setVisibility(INVISIBLE);
                    mUserTopSmallLl.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                mUserTopDetailLl.setVisibility(VISIBLE);
                mUserTopSmallLl.setVisibility(VISIBLE);
            }
        });
        valueAnimator.start();
        // Set as soon as the animation starts, not when it finishes.
        mIsOpen = open;
    }

    @Override
    public void onClick(View v) {
        // Routes by the id of the tapped panel, matching the two listeners registered in
        // initListener.
        switch (v.getId()) {
            case R.id.user_top_detail_ll:
                openView(false);
                break;
            case R.id.user_top_small_ll:
                openView(true);
                break;

        }
    }

    /**
     * A null list is ignored and the previous rows stay. An empty list still goes through and
     * clears all three containers.
     */
    public void bindData(List<WebSocketTopBean> webSocketTopBeanList, boolean isHidden) {
        if (webSocketTopBeanList == null) {
            return;
        }
        updateListView(webSocketTopBeanList, isHidden);
    }

    /**
     * All three containers are cleared first, so each call fully replaces the rows. When isHidden
     * is true, the last element is the user's own entry: it goes into the highlighted self row and
     * is appended to the strip. When isHidden is false, there is no own entry and every element is
     * a regular row and a strip avatar.
     */
    private void updateListView(List<WebSocketTopBean> webSocketTopBeanList, boolean isHidden) {
        mDetailTopBodyLl.removeAllViews();
        mSmallTopBodyLl.removeAllViews();
        mDetailSelfTopBodyLl.removeAllViews();
        // Worked case: five elements with isHidden true loop over indices 0 to 3, giving four
        // regular rows. The fifth element goes to the self row, so the strip ends with five
        // avatars.
        for (int i = 0; i < webSocketTopBeanList.size() - (isHidden?1:0); i++) {
            WebSocketTopBean entity = webSocketTopBeanList.get(i);
            mDetailTopBodyLl.addView(createDetailView(entity), mDetailItemViewParams);
            mSmallTopBodyLl.addView(createSmallView(entity));
        }
        // The size check matters when isHidden is true and the list is empty: the loop bound
        // becomes -1 and runs nothing, and get(size - 1) would otherwise ask for index -1.
        if (isHidden && webSocketTopBeanList.size()>0){
            // 个人数据排名
            WebSocketTopBean entity = webSocketTopBeanList.get(webSocketTopBeanList.size() - 1);
            mDetailSelfTopBodyLl.addView(createDetailViewShowBg(entity), mDetailItemViewParams);
            mSmallTopBodyLl.addView(createSmallView(entity));
        }
    }

    /**
     * Inflates one detail row and fills it with the rank, a circular avatar loaded through
     * ImageLoader, the nickname and the distance.
     */
    private View createDetailView(WebSocketTopBean entity) {
        View view = View.inflate(getContext(), R.layout.item_lesson_video_top_list, null);
        TextView itemTopTv = view.findViewById(R.id.item_top_tv);
        ImageView itemAvatarIv = view.findViewById(R.id.item_avatar_iv);
        TextView itemNicknameTv = view.findViewById(R.id.item_nickname_tv);
        TextView itemDistanceTv = view.findViewById(R.id.item_distance_tv);
        // Ranks 1, 2 and 3 use the red color resource and every other rank uses white. Rank 2 is
        // therefore red and rank 4 white.
        if (entity.getRanking() == 1 || entity.getRanking() == 2 || entity.getRanking() == 3) {
            itemTopTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e7372f));
        } else {
            itemTopTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // Concatenating with an empty string turns the int rank into text; passing the bare int to
        // setText would select the resource-id overload instead.
        itemTopTv.setText(entity.getRanking() + "");
        ImageLoader.loadCircle(entity.getAvatar_url(), itemAvatarIv);
        itemNicknameTv.setText(entity.getNick_name());
        itemDistanceTv.setText(entity.getDistance());
        return view;
    }

    /**
     * Builds the same row as createDetailView but makes tv_bg visible, which is how updateListView
     * highlights the user's own entry.
     */
    private View createDetailViewShowBg(WebSocketTopBean entity) {
        View view = View.inflate(getContext(), R.layout.item_lesson_video_top_list, null);
        TextView tv_bg = view.findViewById(R.id.tv_bg);
        tv_bg.setVisibility(VISIBLE);
        TextView itemTopTv = view.findViewById(R.id.item_top_tv);
        ImageView itemAvatarIv = view.findViewById(R.id.item_avatar_iv);
        TextView itemNicknameTv = view.findViewById(R.id.item_nickname_tv);
        TextView itemDistanceTv = view.findViewById(R.id.item_distance_tv);
        if (entity.getRanking() == 1 || entity.getRanking() == 2 || entity.getRanking() == 3) {
            itemTopTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e7372f));
        } else {
            itemTopTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        itemTopTv.setText(entity.getRanking() + "");
        ImageLoader.loadCircle(entity.getAvatar_url(), itemAvatarIv);
        itemNicknameTv.setText(entity.getNick_name());
        itemDistanceTv.setText(entity.getDistance());
        return view;
    }

    /**
     * Builds a strip item that shows only the circular avatar, with no rank or name.
     */
    private View createSmallView(WebSocketTopBean entity) {
        View view = View.inflate(getContext(), R.layout.item_lesson_video_top_list_small, null);
        ImageView itemAvatarIv = view.findViewById(R.id.item_avatar_iv);
        ImageLoader.loadCircle(entity.getAvatar_url(), itemAvatarIv);
        return view;
    }

    /**
     * The strip counterpart of createDetailViewShowBg: it shows the avatar with tv_bg made
     * visible.
     */
    private View createSmallViewBg(WebSocketTopBean entity) {
        View view = View.inflate(getContext(), R.layout.item_lesson_video_top_list_small, null);
        TextView tv_bg = view.findViewById(R.id.tv_bg);
        tv_bg.setVisibility(VISIBLE);
        ImageView itemAvatarIv = view.findViewById(R.id.item_avatar_iv);
        ImageLoader.loadCircle(entity.getAvatar_url(), itemAvatarIv);
        return view;
    }
}
