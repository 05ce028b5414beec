/*
 * Shows one period's sport ranking for one device type: a podium for the first three places and a
 * list below it headed by the caller's own entry. init takes the device type and period code from
 * the arguments, setViewsValue asks the presenter to load them, and the presenter answers through
 * loadDataCallback. doEvent reloads with a new device type when the hosting screen changes it,
 * keeping the period. mDeviceId and mDateType are the state both load paths share.
 */
package com.prinero.yijian.mvp.ui.top.fragment;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.player.utils.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.entity.EventBean;
import com.lib.utils.glide.ImageLoader;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.member.sport.LoadMemberSportTopResp;
import com.prinero.yijian.mvp.ui.top.adapter.MemberSportTopListAdapter;
import com.prinero.yijian.mvp.ui.top.logic.IMemberSportTopContract;
import com.prinero.yijian.mvp.ui.top.logic.MemberSportTopPresenter;
import com.prinero.yijian.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动  每天、每周、每月、总的排行
 */
@Presenter(value = MemberSportTopPresenter.class)
public class MemberSportTopListFragment extends BaseRecyclerViewFragment<IMemberSportTopContract.IPresenter>
        implements IMemberSportTopContract.IView {

    @BindView(R.id.sport_km_top1_tv)
    TextView mSportKmTop1Tv;
    @BindView(R.id.sport_km_top2_tv)
    TextView mSportKmTop2Tv;
    @BindView(R.id.sport_km_top3_tv)
    TextView mSportKmTop3Tv;
    @BindView(R.id.sport_top_rl)
    RelativeLayout mSportTopRl;
    @BindView(R.id.sport_km_top1_username_tv)
    TextView mSportKmTop1UsernameTv;
    @BindView(R.id.sport_km_top2_username_tv)
    TextView mSportKmTop2UsernameTv;
    @BindView(R.id.sport_km_top3_username_tv)
    TextView mSportKmTop3UsernameTv;

    @BindView(R.id.sport_km_top1_iv)
    ImageView mSportKmTop1Iv;
    @BindView(R.id.sport_km_top2_iv)
    ImageView mSportKmTop2Iv;
    @BindView(R.id.sport_km_top3_iv)
    ImageView mSportKmTop3Iv;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.sport_top_recycler_view)
    XRecyclerView mSportTopRecyclerView;
    @BindView(R.id.ctl_container)
    CoordinatorLayout ctlContainer;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    /**
     * Device type sent with each load. It is replaced from the arguments in init and from each
     * device-change event.
     */
    private int mDeviceId=1;
    /**
     * Period code from the arguments. It stays fixed for the life of the page, so reloads change
     * only the device.
     */
    private String mDateType="";


    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new MemberSportTopListAdapter(getContext());
    }

    @Override
    public void init() {
        // Event registration is switched on for doEvent, the handler for device changes.
        setRegisterEvent(true);
        // Both values come from the bundle built by the hosting screen. The device may have been
        // rewritten there by a change made before this page existed.
        mDeviceId =getArguments().getInt("key_int");
        mDateType=getArguments().getString("key_string");
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_member_sport_top;
    }

    @Override
    public void initView() {
        AppUtil.setFont(getContext(), mSportKmTop1Tv);
        AppUtil.setFont(getContext(), mSportKmTop2Tv);
        AppUtil.setFont(getContext(), mSportKmTop3Tv);

    }

    @Override
    public int getRecyclerId() {
        return R.id.sport_top_recycler_view;
    }

    @Override
    public void initListener() {

    }

    /**
     * Loading starts in setViewsValue instead, so this hook does nothing.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setViewsValue() {
        // Paging is off, so each response fills the whole list at once.
        mSportTopRecyclerView.setLoadingMoreEnabled(false);
        setupAdapter();
        mRecyclerView.showRefresh();
        //默认加载
        getPresenter().loadData(mDeviceId,mDateType);
    }

    /**
     * The event is posted without sticky, so a page created after a device change reads the
     * chosen device from its arguments instead.
     * It runs on the main thread because it touches views.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void doEvent(EventBean bean) {
        if (bean.getCode() == Keys.KEY_MEMBER_SPORT_DEVICE_CHANGE) {
            // The payload is made into a string and parsed. For example, the Integer 10 from the
            // dialog's fourth item becomes "10" and then 10.
            mDeviceId =Integer.parseInt(""+bean.getObj());
            // Old rows are cleared before the reload, so the list shows only the refresh state
            // until the new response arrives.
            mAdapter.clearData();
            mRecyclerView.showRefresh();
            getPresenter().loadData(mDeviceId,mDateType);
        }
    }

    @Override
    public void loadDataCallback(LoadMemberSportTopResp resp) {

        // The podium is reset to 0 km, empty names and the default avatar first. Without this, a
        // response with fewer than three entries would keep values from a previous load.
        mSportKmTop1Tv.setText(ResHelper.getInstance().getString(R.string.unit_km,"0"));
        mSportKmTop2Tv.setText(ResHelper.getInstance().getString(R.string.unit_km,"0"));
        mSportKmTop3Tv.setText(ResHelper.getInstance().getString(R.string.unit_km,"0"));
        mSportKmTop1UsernameTv.setText("");
        mSportKmTop2UsernameTv.setText("");
        mSportKmTop3UsernameTv.setText("");
        mSportKmTop1Iv.setImageResource(R.drawable.ic_default_avatar);
        mSportKmTop2Iv.setImageResource(R.drawable.ic_default_avatar);
        mSportKmTop3Iv.setImageResource(R.drawable.ic_default_avatar);

        // Places 1 to 3 are filled only as far as rank_list reaches. An entry without an avatar
        // URL keeps the default avatar set above.
        if (resp.getRank_list().size() > 0) {
            mSportKmTop1Tv.setText(ResHelper.getInstance().getString(R.string.unit_km,
                    StringUtils.subString(resp.getRank_list().get(0).getSport_length()+"",4,".")));
            mSportKmTop1UsernameTv.setText(resp.getRank_list().get(0).getNick_name());
            if(!TextUtils.isEmpty(resp.getRank_list().get(0).getHead_img())) {
                ImageLoader.loadCircle(resp.getRank_list().get(0).getHead_img(), mSportKmTop1Iv);
            }
        }

        if (resp.getRank_list().size() > 1) {
            mSportKmTop2Tv.setText(ResHelper.getInstance().getString(R.string.unit_km,
                    StringUtils.subString(resp.getRank_list().get(1).getSport_length()+"",4,".")));
            mSportKmTop2UsernameTv.setText(resp.getRank_list().get(1).getNick_name());
            if(!TextUtils.isEmpty(resp.getRank_list().get(1).getHead_img())) {
                ImageLoader.loadCircle(resp.getRank_list().get(1).getHead_img(), mSportKmTop2Iv);
            }
        }

        if (resp.getRank_list().size() > 2) {
            mSportKmTop3Tv.setText(ResHelper.getInstance().getString(R.string.unit_km,
                    StringUtils.subString(resp.getRank_list().get(2).getSport_length()+"",4,".")));
            mSportKmTop3UsernameTv.setText(resp.getRank_list().get(2).getNick_name());
            if(!TextUtils.isEmpty(resp.getRank_list().get(2).getHead_img())) {
                ImageLoader.loadCircle(resp.getRank_list().get(2).getHead_img(), mSportKmTop3Iv);
            }
        }

        if(mAdapter!=null) {
            mAdapter.clearData();
        }

        List<LoadMemberSportTopResp.RankListBean> mList=new ArrayList<>();
        // The caller's own entry always heads the list, even when null. The adapter's bindData
        // skips null items.
        mList.add(resp.getUser_self());

        // Entries from index 3 on follow, since the first three are on the podium. With 5 ranked
        // entries, the list holds the own entry plus the entries at index 3 and 4, three rows in
        // all.
        for(int i=3;i<resp.getRank_list().size();i++) {
            mList.add(resp.getRank_list().get(i));
        }
        addData(mList);

        // With fewer than three ranked entries, the empty view is shown and the ranking container
        // hidden. For example, 2 entries give an empty page even though two podium places were
        // filled.
        flEmpty.setVisibility(resp.getRank_list().size()<3?View.VISIBLE:View.GONE);
        ctlContainer.setVisibility(resp.getRank_list().size()<3?View.GONE:View.VISIBLE);
    }

}
