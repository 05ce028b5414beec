/*
 * Shows a floating rank panel for a live course. It has the current user's own row, the online
 * count and a scrolling rank list, and it switches between a large panel (ll_big) and a compact
 * one (ll_small) with a 300 ms scale and fade animation. bindData takes one socket payload and
 * fills the own row from the logged-in profile in UserInfoManager plus the payload's user_self
 * entry. It then hands the payload's rank list to the RecyclerView adapter, while clicks on the
 * arrows and the expand strip drive openView.
 */
package com.prinero.yijian.view.course;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lib.common.host.HostHelper;
import com.lib.utils.view.ViewSetDataUtil;
import com.prinero.yijian.R;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.data.bean.socket.WebSocketYReceiveDataBean;
import com.prinero.yijian.data.bean.socket.WebSocketYReceiveDataRankBean;
import com.prinero.yijian.util.userinfo.UserInfoManager;
import com.prinero.yijian.view.base.BaseLinearLayout;
import com.prinero.yijian.view.course.adapter.CouseLiveFloatRankAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CourseLiveRankListLayout extends BaseLinearLayout implements View.OnClickListener {

    private LinearLayout ll_big;
    private LinearLayout ll_small;
    private LinearLayout ll_expansion_right;
    private RecyclerView rv_float_live_rank;
    private CouseLiveFloatRankAdapter rankAdapter;
    private TextView tv_ranking,tv_ranking_total,tv_big_title_total;
    private CircleImageView civ_head_icon;
    private TextView tv_item_name;
    private TextView tv_item_kilometer;
    private TextView tv_item_rank;
    private ImageView iv_expansion_arrow_right, iv_expansion_arrow_left;
    /**
     * Starts true because the large panel is the one shown at first; openView overwrites it with
     * each requested state.
     */
    private Boolean mIsOpen = true;
    private int mWidth = 0;
    private LinearLayout.LayoutParams mRootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private LinearLayout.LayoutParams mDetailItemViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public CourseLiveRankListLayout(Context context) {
        super(context);
    }

    public CourseLiveRankListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseLiveRankListLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewRsId() {
        // The inflated layout must contain every id looked up in initView and initListener,
        // because those lookups are dereferenced without null checks.
        return R.layout.layout_course_live_rank_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // The views cached here are used by setViewsValue, openView and bindData, so this must
        // have run before any of them.
        ll_big = findViewById(R.id.ll_big);
        ll_small = findViewById(R.id.ll_small);
        ll_expansion_right = findViewById(R.id.ll_expansion_right);
        rv_float_live_rank = findViewById(R.id.rv_float_live_rank);
        tv_ranking = findViewById(R.id.tv_ranking);
        tv_ranking_total = findViewById(R.id.tv_ranking_total);
        civ_head_icon = findViewById(R.id.civ_head_icon);
        tv_item_name = findViewById(R.id.tv_item_name);
        tv_item_kilometer = findViewById(R.id.tv_item_kilometer);
        tv_item_rank = findViewById(R.id.tv_item_rank);
        tv_big_title_total = findViewById(R.id.tv_big_title_total);
    }

    @Override
    public void initListener() {
        // One listener serves all three views, and onClick routes by id: the right arrow collapses
        // the panel, while the left arrow and the expand strip open it.
        findViewById(R.id.iv_expansion_arrow_right).setOnClickListener(this);
        findViewById(R.id.iv_expansion_arrow_left).setOnClickListener(this);
        ll_expansion_right.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // Sets the pivot that the scaleX animation in openView shrinks toward, 206 dp from
        // ll_big's left edge. At a density of 3, for example, that is 618 px.
        ll_big.setPivotX(SizeUtils.dp2px(206));
        initRv();
    }

    private void initRv() {
        // The adapter exists only after this runs, which is why updateListView checks rankAdapter
        // for null before touching it.
        rankAdapter = new CouseLiveFloatRankAdapter(rv_float_live_rank.getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_float_live_rank.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_float_live_rank.setLayoutManager(linearLayoutManager);
        rv_float_live_rank.setAdapter(rankAdapter);
    }
    /**
     * Animates a fraction from 0 to 1 over 300 ms. When opening, ll_big's scaleX and alpha rise
     * with it while ll_small fades out; closing mirrors this. Both panels stay visible while it
     * runs, and only onAnimationEnd hides the losing one with INVISIBLE, so the layout keeps its
     * space.
     */
    private void openView(boolean open) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Worked case: closing at fraction 0.25 gives ll_big scaleX 0.75 and alpha 0.75,
                // and ll_small alpha 0.25.
                float fraction = (float) valueAnimator.getAnimatedValue();
                if (open) {
                    ll_big.setScaleX(fraction);
                    ll_big.setAlpha(fraction);
                    ll_small.setAlpha(1 - fraction);
                } else {
                    ll_big.setScaleX(1 - fraction);
                    ll_big.setAlpha(1 - fraction);
                    ll_small.setAlpha(fraction);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                if (open) {
                    ll_big.setVisibility(VISIBLE);
                    ll_small.setVisibility(INVISIBLE);
                } else {
                    ll_big.setVisibility(INVISIBLE);
                    ll_small.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // Both panels are made visible first; otherwise the one that was INVISIBLE would
                // never show its fade.
                ll_big.setVisibility(VISIBLE);
                ll_small.setVisibility(VISIBLE);
            }
        });
        valueAnimator.start();
        // Recorded right after start(), so it holds the target state while the animation is still
        // running.
        mIsOpen = open;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expansion_arrow_right:
                openView(false);
                break;

            case R.id.iv_expansion_arrow_left:
            case R.id.ll_expansion_right:
                openView(true);
                break;

        }
    }
    /**
     * A null payload is ignored and every view keeps its old values. A missing user_self, or a
     * rank of 0, shows "--" in both rank fields.
     */
    public void bindData(WebSocketYReceiveDataBean webSocketYReceiveDataBean) {
        if (webSocketYReceiveDataBean == null) {
            return;
        }
        WebSocketYReceiveDataRankBean user_self = webSocketYReceiveDataBean.getUser_self();
        OwnMessageBean userInfo = UserInfoManager.getUserInfo();
        // The avatar, name and distance are written only when both the profile and user_self
        // exist; otherwise the previous values stay on screen.
        if (userInfo != null && user_self != null) {
            //个人信息
            ViewSetDataUtil.setImageViewData(civ_head_icon, userInfo.getHead_img());
            ViewSetDataUtil.setTextViewData(tv_item_name, userInfo.getNick_name());
            ViewSetDataUtil.setTextViewData(tv_item_kilometer, user_self.getSport_length());
        }
        //个人排名
        ViewSetDataUtil.setTextViewData(tv_item_rank, user_self == null || user_self.getRank()==0?"--":String.valueOf(user_self.getRank()));
        //总排名
        ViewSetDataUtil.setTextViewData(tv_ranking, user_self == null || user_self.getRank()==0?"--":String.valueOf(user_self.getRank()));
        ViewSetDataUtil.setTextViewData(tv_ranking_total, webSocketYReceiveDataBean.getOnline_num());
        // Fills the title from a format string resource with the online count as its argument,
        // using the application context from HostHelper.
        tv_big_title_total.setText( HostHelper.getInstance().getAppContext().getString(R.string.y_live_sport_rank_item_desc2, webSocketYReceiveDataBean.getOnline_num()));

        // 列表
        updateListView(webSocketYReceiveDataBean.getRank_list());
    }
    private void updateListView(List<WebSocketYReceiveDataRankBean> yReceiveDataRankBeans) {
        // A null or empty list leaves the previous rows in place; a non-empty one replaces the
        // adapter's data by clearing and then adding.
        if (yReceiveDataRankBeans!=null && yReceiveDataRankBeans.size()>0 && rankAdapter!= null){
            rankAdapter.clearData();
            rankAdapter.addData(yReceiveDataRankBeans);
        }

    }
}
