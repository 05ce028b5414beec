/*
 * Shows the signed-in user's profile page and sends taps on its rows to other screens. The page
 * shows the avatar, name, level, medal count, VIP card, total distance and calories, and an
 * unread-message dot. Data arrives asynchronously: onStart, pull-to-refresh and any posted
 * OwnMessageBean event all call getUerInfo, which asks the presenter for the stored user's
 * profile. The presenter answers through ownMessageDone or ownMessageError, and both stop the
 * refresh header. ownMessageDone fills the views, keeps the bean for later intents, saves several
 * fields through SPUtils and posts a ProgressEvent and the head image URL on EventBus. Bus
 * delivery runs from registration in setUpData to unregistration in onDestroy.
 */
package com.prinero.yijian.mvp.ui.my;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.res.ResHelper;
import com.lib.utils.view.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.event.ProgressEvent;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.home.friend.ConcernedAndFansActivity;
import com.prinero.yijian.mvp.ui.home.plan.MyPlanActivity;
import com.prinero.yijian.mvp.ui.html.HtmlAct;
import com.prinero.yijian.mvp.ui.message.MessageCenterActivity;
import com.prinero.yijian.mvp.ui.message.ServiceMessageAcitivity;
import com.prinero.yijian.mvp.ui.my.activities.MyActivitiesActivity;
import com.prinero.yijian.mvp.ui.my.bodydata.WeightRecordingActivity;
import com.prinero.yijian.mvp.ui.my.collection.MyCollectionActivity;
import com.prinero.yijian.mvp.ui.my.coupon.MyCouponListActivity;
import com.prinero.yijian.mvp.ui.my.course.MyCourseListActivity;
import com.prinero.yijian.mvp.ui.my.coursepurchased.MyCoursePurchasedListActivity;
import com.prinero.yijian.mvp.ui.my.device.MyDevicesActivity;
import com.prinero.yijian.mvp.ui.my.download.AlreadyDownloadAcitivity;
import com.prinero.yijian.mvp.ui.my.integral.MyIntegralActivity;
import com.prinero.yijian.mvp.ui.my.logic.MyFragmentContract;
import com.prinero.yijian.mvp.ui.my.logic.MyFragmentPresenter;
import com.prinero.yijian.mvp.ui.my.medal.MyMedalsActivity;
import com.prinero.yijian.mvp.ui.my.personal.PersonalInfoActivity;
import com.prinero.yijian.mvp.ui.my.ranking.FriendRankingActivity;
import com.prinero.yijian.mvp.ui.my.set.SettingActivity;
import com.prinero.yijian.mvp.ui.my.shopmall.IntegralShopActivity;
import com.prinero.yijian.mvp.ui.my.totalsport.TotalActionActivity;
import com.prinero.yijian.mvp.ui.sign.SignInDetailActivity;
import com.prinero.yijian.mvp.ui.vip.VipPaymentActivity;
import com.prinero.yijian.push.MessagePushManager;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.DoubleFormatTools;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.SPUtils;
import com.prinero.yijian.util.ViewUtil;
import com.prinero.yijian.util.userinfo.UserInfoManager;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's View, receiving the profile callbacks, and as the single click
 * listener for every tappable row.
 */
public class MyFragment extends BaseFragment<MyFragmentContract.View, MyFragmentPresenter<MyFragmentContract.View>> implements View.OnClickListener, MyFragmentContract.View {

    @BindView(R.id.my_head_image)
    CircleImageView mMyHeadImage;

    @BindView(R.id.my_username)
    TextView mMyUsername;

    @BindView(R.id.my_tv_total_kilometre)
    TextView mMyTvTotalKilometre;

    @BindView(R.id.total_kilometre)
    LinearLayout mTotalKilometre;

    @BindView(R.id.my_tv_total_cal)
    TextView mMyTvTotalCal;

    @BindView(R.id.total_consume)
    LinearLayout mTotalConsume;

    @BindView(R.id.my_fragment_ranking)
    View myRankingItem;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.fl_message)
    View flMessage;

    @BindView(R.id.iv_red_point)
    ImageView ivRedRoint;

    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;

    @BindView(R.id.ll_sport_statistics)
    LinearLayout llSportStatistics;

    @BindView(R.id.ll_my_activies)
    View llMyActivites;

    @BindView(R.id.ll_my_medal)
    View llMyMedal;

    @BindView(R.id.ll_my_integral_balance)
    View llMyIntegralBalance;

    @BindView(R.id.ll_my_integral_shop)
    View llMyIntegralShop;

    @BindView(R.id.ll_my_yijian_shop)
    View llMyYijianShop;

    @BindView(R.id.ll_my_downnload)
    View llMyDownnload;

    @BindView(R.id.ll_my_service_feedback)
    View llMyService;

    @BindView(R.id.iv_sign)
    ImageView iv_sign;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_my;
    }

    @Override
    protected MyFragmentPresenter<MyFragmentContract.View> createPresenter() {
        // The presenter gets the fragment's context; getUerInfo later calls it through the
        // inherited presenter field.
        return new MyFragmentPresenter<>(getMContext());
    }

    @Override
    public void setPageState(boolean isRefresh) {
    }

    @Override
    protected void setUpView() {
        initView();
    }

    @Override
    protected void setUpData() {
        // Registration here pairs with the unregister in onDestroy; EventBus throws if the same
        // instance registers twice, so this must run once per fragment instance.
        EventBus.getDefault().register(this);
    }

    /**
     * Last profile received; it stays null until the first ownMessageDone, so opening personal
     * info or settings earlier sends a null extra.
     */
    private OwnMessageBean ownMessageBean;
    private void getUerInfo() {
        // The result is not returned here; it comes back later through ownMessageDone or
        // ownMessageError.
        presenter.ownMessage(SPUtils.getUserId(getMContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(OwnMessageBean ownMessageBean) {
        getUerInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnReadMessageChanged(MessagePushManager.ChangedEvent event) {
        updateMessageDot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Running on every onStart reloads the profile and the dot whenever the page becomes
        // visible again, for example after returning from a screen launched below.
        getUerInfo();
        updateMessageDot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends event delivery for this instance; refreshData
        // and onUnReadMessageChanged stop firing from here on.
        EventBus.getDefault().unregister(this);
    }

    private void initView(){
        AppUtil.setFont(getMContext(), mMyTvTotalKilometre);
        AppUtil.setFont(getMContext(), mMyTvTotalCal);
        // Both VIP labels get the same pair of colour values; setVipInfo later overrides the name
        // colour only for a former VIP.
        ViewUtils.setTextColor(mVipNameTv, ResHelper.getInstance().getColor(R.color.color_ffe89a), ResHelper.getInstance().getColor(R.color.color_ffbc72));
        ViewUtils.setTextColor(mVipExpireTv, ResHelper.getInstance().getColor(R.color.color_ffe89a), ResHelper.getInstance().getColor(R.color.color_ffbc72));

        // All these views share this fragment as listener and onClick dispatches by view id, so a
        // new clickable view needs both a setOnClickListener here and a matching case there.
        mMyDeviceLl.setOnClickListener(this);
        llPersonalInfo.setOnClickListener(this);
        mMyHeadImage.setOnClickListener(this);
        myHeadSetting.setOnClickListener(this);
        llSportStatistics.setOnClickListener(this);
        mTotalKilometre.setOnClickListener(this);
        mTotalConsume.setOnClickListener(this);
        mMyFragmentTrainPlan.setOnClickListener(this);
        mMyJoinedCourse.setOnClickListener(this);
        mMyFavorites.setOnClickListener(this);
        llMyActivites.setOnClickListener(this);
        llMyMedal.setOnClickListener(this);
        llMyIntegralBalance.setOnClickListener(this);
        llMyIntegralShop.setOnClickListener(this);
        llMyYijianShop.setOnClickListener(this);
        llMyDownnload.setOnClickListener(this);
        llMyService.setOnClickListener(this);
        flMessage.setOnClickListener(this);
        iv_sign.setOnClickListener(this);
        mMyMedalCountTv.setOnClickListener(this);
        mMyFragmentBodyData.setOnClickListener(this);
        myRankingItem.setOnClickListener(this);
        mMyCourseCouponLl.setOnClickListener(this);
        mMyCoursePurchasedLl.setOnClickListener(this);
        // Only pull-down is enabled; pulling calls getUerInfo, and the header spins until one of
        // the two presenter callbacks calls finishRefresh.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getMContext()));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getUerInfo();
            }
        });
        mMyVipLl.setOnClickListener(this);
        mVipOpenBtn.setOnClickListener(this);
        mMyFollowLl.setOnClickListener(this);
        mMyFansLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Several ids share one case by fall-through: the avatar and the personal-info row, the
        // medal count and the medal row, and the VIP button and the VIP row. The three statistics
        // views each open TotalActionActivity.
        switch (view.getId()) {
            case R.id.my_fragment_train_plan:
            // 我的计划
                ActivityUtils.launchActivity(mContext, MyPlanActivity.class);
                break;
            case R.id.my_fragment_ranking:
                startActivity(new Intent(getActivity(), FriendRankingActivity.class));
                break;
            case R.id.my_device_ll:
                ActivityUtils.launchActivity(mContext, MyDevicesActivity.class);
                break;
            case R.id.my_head_image:
            case R.id.ll_personal_info:
                //个人信息
                Intent intent1 = new Intent(getContext(), PersonalInfoActivity.class);
                // The cast requires OwnMessageBean to implement Parcelable; the settings case
                // below passes the same bean under the same key.
                intent1.putExtra("intent_ok", (Parcelable) ownMessageBean);
                startActivity(intent1);
                break;
            case R.id.my_head_setting:
                Intent intent2 = new Intent(getActivity(), SettingActivity.class);
                intent2.putExtra("intent_ok", (Parcelable) ownMessageBean);
                startActivity(intent2);
                break;
            case R.id.total_kilometre:
                startActivity(new Intent(getMContext(), TotalActionActivity.class));
                break;
            case R.id.total_consume:
                startActivity(new Intent(getMContext(), TotalActionActivity.class));
                break;
            case R.id.ll_sport_statistics://运动统计
                startActivity(new Intent(getMContext(), TotalActionActivity.class));
                break;
            case R.id.my_medal_count_tv:// 勋章
            case R.id.ll_my_medal:
                ActivityUtils.launchActivity(mContext, MyMedalsActivity.class);
                break;
            case R.id.my_favorites://我的收藏
                ActivityUtils.launchActivity(getMContext(), MyCollectionActivity.class);
                break;
            case R.id.vip_open_btn://我的vip
            case R.id.my_vip_ll:
                ActivityUtils.launchActivity(mContext, VipPaymentActivity.class);
                break;
            case R.id.my_joined_course://已加入课程
                MyCourseListActivity.start(getActivity());
                break;
            case R.id.ll_my_activies:
                ActivityUtils.launchActivity(mContext, MyActivitiesActivity.class);
                break;
            case R.id.ll_my_integral_balance:
                ActivityUtils.launchActivity(mContext, MyIntegralActivity.class);
                break;
            case R.id.ll_my_integral_shop:
                ActivityUtils.launchActivity(mContext, IntegralShopActivity.class);
                break;
            case R.id.ll_my_yijian_shop:
                // Opens a fixed external shop address inside the in-app HtmlAct page, with an
                // empty string as the first text argument.
                HtmlAct.show(mContext, "", "https://list.tmall.com/search_product.htm?q=%D2%DA%BD%A1%C5%DC%B2%BD%BB%FA&type=p&vmarket=&spm=875.7931836%2FB.a2227oh.d100&xl=%D2%DA%BD%A1_1&from=mallfp..pc_1_suggest");
                break;
            case R.id.ll_my_downnload:
                ActivityUtils.launchActivity(mContext, AlreadyDownloadAcitivity.class);
                break;
            case R.id.ll_my_service_feedback:

                ActivityUtils.launchActivity(mContext, ServiceMessageAcitivity.class);
                break;
            case R.id.my_follow_ll:
                Intent followIntent = new Intent(getContext(), ConcernedAndFansActivity.class);
                // The follow row and the fans row open the same activity with the same key; only
                // the value, "2" or "1", tells the two lists apart.
                followIntent.putExtra("fansConcernedMessageType", "2");
                startActivity(followIntent);
                break;
            case R.id.my_fans_ll:
                Intent fansIntent = new Intent(getContext(), ConcernedAndFansActivity.class);
                fansIntent.putExtra("fansConcernedMessageType", "1");
                startActivity(fansIntent);
                break;
            case R.id.my_ll_concerned://我的关注
            case R.id.my_ll_fans://我的粉丝
                break;
            case R.id.fl_message:// 消息中心
                // Opened through the activity's own static start helper, as the joined-course case
                // above is.
                MessageCenterActivity.start(getActivity());
                break;
            case R.id.iv_sign:
                ActivityUtils.launchActivity(mContext, SignInDetailActivity.class);
                break;
            case R.id.my_fragment_body_data:// 身体数据
                startActivity(new Intent(getMContext(), WeightRecordingActivity.class));
                break;
            case R.id.my_course_coupon_ll: // 优惠券
                ActivityUtils.launchActivity(mContext, MyCouponListActivity.class);
                break;
            case R.id.my_course_purchased_ll: // 已购课程
                ActivityUtils.launchActivity(mContext, MyCoursePurchasedListActivity.class);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.my_fragment_train_plan)
    LinearLayout mMyFragmentTrainPlan;

    @BindView(R.id.my_head_setting)
    ImageView myHeadSetting;

    @BindView(R.id.my_course_coupon_ll)
    LinearLayout mMyCourseCouponLl;
    @BindView(R.id.my_course_purchased_ll)
    LinearLayout mMyCoursePurchasedLl;

    // 已报名课程
    @BindView(R.id.my_joined_course)
    View mMyJoinedCourse;

    // 收藏
    @BindView(R.id.my_favorites)
    View mMyFavorites; // collect

    // 设备
    @BindView(R.id.my_device_ll)
    LinearLayout mMyDeviceLl;
    // 用户等级
    @BindView(R.id.my_level_tv)
    TextView mMyLevelTv;

    @BindView(R.id.my_medal_count_tv)
    TextView mMyMedalCountTv;

    @BindView(R.id.my_fragment_body_data)
    LinearLayout mMyFragmentBodyData;

    // 我的关注
    @BindView(R.id.my_follow_ll)
    LinearLayout mMyFollowLl;

    // 我的粉丝
    @BindView(R.id.my_fans_ll)
    LinearLayout mMyFansLl;

    // 跟新消息点
    private void updateMessageDot() {
        // The count comes from MessagePushManager, whose ChangedEvent also triggers this method.
        // Any count above zero shows the dot; INVISIBLE rather than GONE keeps its space, so the
        // layout does not shift when it toggles.
        if (MessagePushManager.getInstance().getUnReadMessageNum() > 0) {
            ViewUtil.VISIBLE(ivRedRoint);
        } else {
            ViewUtil.INVISIBLE(ivRedRoint);
        }
    }

    /**
     * 个人信息回调
     */
    @Override
    public void ownMessageDone(OwnMessageBean requestBean) {
        // The network answer can arrive after the fragment is detached; returning early avoids
        // touching views or context then, and the refresh header is left alone.
        if (!isAdded()) return;

        // The default head drawable is used while the image loads or when the URL cannot be
        // loaded.
        GlideTools.load(getMContext(), requestBean.getHead_img(), R.mipmap.default_head, mMyHeadImage);
        if (requestBean.getIdentity_status()==2){
            //大V
            my_head_hot.setVisibility(View.VISIBLE);
        }else {
            my_head_hot.setVisibility(View.GONE);
        }

        mMyUsername.setText(requestBean.getNick_name());
        // Medal count and level are inserted into formatted string resources rather than shown as
        // raw numbers.
        mMyMedalCountTv.setText(ResHelper.getInstance().getString(R.string.my_medal_count, requestBean.getMedal_count()));
        mMyLevelTv.setText(ResHelper.getInstance().getString(R.string.my_level, requestBean.getGrade()));

        // The VIP card uses getMember_vip_end_at for its date, while the value saved through
        // SPUtils below comes from getVip_end_at.
        setVipInfo(requestBean.member_is_vip(), requestBean.is_History_vip(),  requestBean.getVip_type(), requestBean.getMember_vip_end_at());

        // 总公里数
        mMyTvTotalKilometre.setText(DoubleFormatTools.format2points(requestBean.getTotal_kilometre()));
        // 总消耗
        mMyTvTotalCal.setText(String.valueOf(requestBean.getTotal_cal()));

        // Stored only after the views are filled, so later personal-info and settings taps carry
        // this newest bean.
        ownMessageBean = requestBean;

        UserInfoManager.setUserInfo(requestBean);
        int nextGradeKcal = requestBean.getMember_next_grade_kcal();
        float percentage = 0.0F;
        // getPercentage is guarded so that a failure there still posts the progress event. For
        // example, if it throws, subscribers receive (nextGradeKcal, 0.0F).
        try {
            percentage = requestBean.getPercentage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new ProgressEvent(nextGradeKcal, percentage));
        // These saved values let other code read the head image, name, VIP type and end date
        // without another request.
        SPUtils.setUserHeadIcon(getMContext(), requestBean.getHead_img());
        SPUtils.setUserName(getMContext(), requestBean.getNick_name());
        SPUtils.setIsVip(getMContext(), requestBean.getVip_type());
        SPUtils.setVipEndAt(getMContext(), requestBean.getVip_end_at());
        // The head image URL is posted as a plain String event, so every subscriber to String on
        // the default bus receives it.
        EventBus.getDefault().post(requestBean.getHead_img());
        // Called last, so the header stops only after all views and saved values are updated. The
        // onStart path also reaches this call.
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * 获取个人信息失败 回调
     */
    @Override
    public void ownMessageError(String error) {
        if (!isAdded()) return;
        // The error text is not shown; only the spinning header is stopped so the user can pull
        // again.
        mSmartRefreshLayout.finishRefresh();
    }

    @BindView(R.id.vip_icon_iv)
    ImageView mVipIconIv;
    @BindView(R.id.vip_name_tv)
    TextView mVipNameTv;
    @BindView(R.id.vip_expire_tv)
    TextView mVipExpireTv;

    @BindView(R.id.my_vip_ll)
    View mMyVipLl;

    @BindView(R.id.vip_open_btn)
    Button mVipOpenBtn;

    @BindView(R.id.my_head_hot)
    ImageView my_head_hot;

    /**
     * 个人信息数据：vip 信息
     */
    private void setVipInfo(boolean isVip,boolean is_History_vip, int vipType, String endAt) {
        // The view defaults are reset on every call: gray icon, default card background,
        // open-button text, copper button, visible expiry line, and 13sp name size. Each branch
        // below then changes only what differs, and without this reset a refresh would keep
        // styling from the previous state.
        mVipIconIv.setImageResource(R.drawable.ic_vip_gray);
        mMyVipLl.setBackgroundResource(R.drawable.bg_my_vip_info);
        mVipOpenBtn.setText(R.string.my_vip_open_btn);
        mVipOpenBtn.setBackgroundResource(R.drawable.btn_common_copper);
        mVipExpireTv.setVisibility(View.VISIBLE);
        // The expiry line is rewritten only when a date is given; a branch below may still hide it
        // or replace the date.
        if (null != endAt) {
            mVipExpireTv.setText(ResHelper.getInstance().getString(R.string.my_vip_expir_date, endAt));
        }
        mVipNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // Three states follow. A former VIP gets the expired icon, black name, hidden expiry line,
        // black button and expired background. Someone who never had VIP gets a 15sp name, a
        // hidden expiry line and the second open-button text. A current VIP keeps the expiry line
        // from above.
        if (!isVip) {
            if(is_History_vip){
                mVipIconIv.setImageResource(R.drawable.ic_vip_gray_expir);
                mVipNameTv.setText(R.string.my_vip_expired);
                mVipNameTv.setTextColor(ResHelper.getInstance().getColor(R.color.black));
                mVipExpireTv.setVisibility(View.GONE);
                mVipOpenBtn.setBackgroundResource(R.drawable.btn_common_black);
                ViewUtils.setTextColor(mVipOpenBtn, ResHelper.getInstance().getColor(R.color.color_ffe89a), ResHelper.getInstance().getColor(R.color.color_ffbc72));
                mMyVipLl.setBackgroundResource(R.drawable.bg_my_vip_info_expir);
            }else {
                mVipNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                mVipNameTv.setText(R.string.my_vip_state_no);
                mVipExpireTv.setVisibility(View.GONE);
                mVipOpenBtn.setText(R.string.my_vip_open_btn2);
            }
        } else {
            mVipNameTv.setText(R.string.vip_payment_is_vip_member);
            // Only vipType 2 changes the expiry line, replacing the date with the lifetime string;
            // any other type keeps the date text set above.
            switch (vipType) {
                case 2:
                    // 永久会员
                    mVipExpireTv.setText(ResHelper.getInstance().getString(R.string.my_vip_expir_date, ResHelper.getInstance().getString(R.string.my_vip_expir_life)));
                    break;
            }
        }
    }

}
