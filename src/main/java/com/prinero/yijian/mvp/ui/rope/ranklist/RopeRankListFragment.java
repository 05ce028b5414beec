/*
 * Shows one period's rope ranking. The top three entries go into a fixed header, and the user's
 * own entry followed by ranks four onward go into a recycler list. init reads the device id and
 * period code from the arguments, setViewsValue configures the list and asks the presenter to
 * load, and the presenter answers through loadDataCallback. A device-change event replaces the
 * device id and repeats the load with the same period. The outer scroll view switches the list's
 * pull-to-refresh on only at its start.
 */
package com.prinero.yijian.mvp.ui.rope.ranklist;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.fragment.BaseRecyclerViewFragment;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.constants.Keys;
import com.lib.entity.EventBean;
import com.lib.utils.glide.ImageLoader;
import com.lib.utils.res.ResHelper;
import com.prinero.yijian.R;
import com.prinero.yijian.data.resp.rope.RopeRankListResp;
import com.prinero.yijian.mvp.ui.rope.ranklist.adapter.RopeRankListAdapter;
import com.prinero.yijian.mvp.ui.rope.ranklist.logic.IRopeRankListContract;
import com.prinero.yijian.mvp.ui.rope.ranklist.logic.RopeRankListPresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.widget.CustomDividerItemDecoration;
import com.prinero.yijian.widget.ObserveNestScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Presenter(RopeRankListPresenter.class)
public class RopeRankListFragment extends BaseRecyclerViewFragment<IRopeRankListContract.IPresenter> implements IRopeRankListContract.IView {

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
    @BindView(R.id.sport_top_recycler_view)
    XRecyclerView mSportTopRecyclerView;
    @BindView(R.id.scroll_container)
    ObserveNestScrollView scrollContainer;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    /**
     * Overwritten in init from the arguments and later by device-change events; the value 1 only
     * applies until init runs.
     */
    private int mDeviceId = 1;

    /**
     * Period code sent with every load. Device changes reuse it, so it stays fixed after init.
     */
    private String mDateType = "";

    /**
     * Kept so onDestroyView can remove the same instance it added.
     */
    private CustomDividerItemDecoration decoration;

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_member_rope;
    }

    @Override
    public int getRecyclerId() {
        return R.id.sport_top_recycler_view;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        return new RopeRankListAdapter(getContext());
    }

    @Override
    public void init() {
        setRegisterEvent(true);
        // These keys match what RopeRankListActivity.getFragmentList puts in the bundle.
        mDeviceId = getArguments().getInt("key_int");
        mDateType = getArguments().getString("key_string");
    }

    @Override
    public void initView() {
        AppUtil.setFont(getContext(), mSportKmTop1Tv);
        AppUtil.setFont(getContext(), mSportKmTop2Tv);
        AppUtil.setFont(getContext(), mSportKmTop3Tv);
    }

    @Override
    public void initListener() {
        scrollContainer.setScrollChangeListener(new ObserveNestScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToStart() {
                // Refresh is enabled when the outer scroll reaches its start and disabled while it
                // scrolls, so pulling down refreshes only from the top.
                mSportTopRecyclerView.setPullRefreshEnabled(true);
                Log.e("------------------>", "" + mSportTopRecyclerView.isPullRefreshEnabled());
            }

            @Override
            public void onScrolling() {
                mSportTopRecyclerView.setPullRefreshEnabled(false);
                Log.e("------------------>", "" + mSportTopRecyclerView.isPullRefreshEnabled());
            }

            @Override
            public void onScrollToEnd() {

            }
        });
    }

    @Override
    public void setViewsValue() {
        // Load-more is off because loadDataCallback replaces the whole list from one response.
        mSportTopRecyclerView.setLoadingMoreEnabled(false);
        setupAdapter();
        mRecyclerView.showRefresh();
        decoration = new CustomDividerItemDecoration(mContext,
                1, false, false);
        mSportTopRecyclerView.addItemDecoration(decoration);
        // This runs after setupAdapter because loadDataCallback writes into mAdapter.
        getPresenter().loadData(mDeviceId, mDateType);
    }

    /**
     * With sticky = true, EventBus also delivers the latest sticky-posted event of this type, on
     * the main thread, when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,
            priority = 1,
            sticky = true)
    public void doEvent(EventBean eventBean) {
        switch (eventBean.getCode()) {
            case Keys.KEY_MEMBER_SPORT_DEVICE_CHANGE:
                // The payload is turned into text and parsed, so a non-numeric payload throws
                // NumberFormatException.
                mDeviceId = Integer.parseInt(eventBean.getObj() + "");
                // Old rows are removed first, so the list does not show the previous device's
                // ranks while the reload runs.
                mAdapter.clearData();
                mRecyclerView.showRefresh();
                getPresenter().loadData(mDeviceId, mDateType);
                break;
        }
    }

    @Override
    public void onClickDispatch(View v) {

    }

    /**
     * Fills the top three ranks into the header; the user's own entry and the remaining ranks go into the list.
     */
    @Override
    public void loadDataCallback(RopeRankListResp resp) {
        // Header slots are reset first to "0", empty names and the default avatar, so a slot
        // without an entry never keeps data from an earlier load.
        mSportKmTop1Tv.setText("0");
        mSportKmTop2Tv.setText("0");
        mSportKmTop3Tv.setText("0");
        mSportKmTop1UsernameTv.setText("");
        mSportKmTop2UsernameTv.setText("");
        mSportKmTop3UsernameTv.setText("");
        mSportKmTop1Iv.setImageResource(R.drawable.ic_default_avatar);
        mSportKmTop2Iv.setImageResource(R.drawable.ic_default_avatar);
        mSportKmTop3Iv.setImageResource(R.drawable.ic_default_avatar);
        // A header slot is filled only if the list reaches that index. For example, with two
        // entries, slots 1 and 2 get counts formatted through unit_num, and slot 3 keeps its reset
        // values.
        if (resp.getRank_list().size() > 0) {
            mSportKmTop1Tv.setText(ResHelper.getInstance().getString(R.string.unit_num,
                    "" + resp.getRank_list().get(0).getNum()));
            mSportKmTop1UsernameTv.setText(resp.getRank_list().get(0).getNick_name());
            // An empty image address leaves the default avatar in place.
            if (!TextUtils.isEmpty(resp.getRank_list().get(0).getHead_img())) {
                ImageLoader.loadCircle(resp.getRank_list().get(0).getHead_img(), mSportKmTop1Iv);
            }
        }
        if (resp.getRank_list().size() > 1) {
            mSportKmTop2Tv.setText(ResHelper.getInstance().getString(R.string.unit_num,
                    "" + resp.getRank_list().get(1).getNum()));
            mSportKmTop2UsernameTv.setText(resp.getRank_list().get(1).getNick_name());
            if (!TextUtils.isEmpty(resp.getRank_list().get(1).getHead_img())) {
                ImageLoader.loadCircle(resp.getRank_list().get(1).getHead_img(), mSportKmTop2Iv);
            }
        }
        if (resp.getRank_list().size() > 2) {
            mSportKmTop3Tv.setText(ResHelper.getInstance().getString(R.string.unit_num,
                    "" + resp.getRank_list().get(2).getNum()));
            mSportKmTop3UsernameTv.setText(resp.getRank_list().get(2).getNick_name());
            if (!TextUtils.isEmpty(resp.getRank_list().get(2).getHead_img())) {
                ImageLoader.loadCircle(resp.getRank_list().get(2).getHead_img(), mSportKmTop3Iv);
            }
        }
        // Clearing before addData makes each callback replace the list rather than append to it.
        if (mAdapter != null) {
            mAdapter.clearData();
        }
        List<RopeRankListResp.RankListBean> date = new ArrayList<>();
        RopeRankListResp.RankListBean data = resp.getUser_self();
        // The user's own entry is flagged and becomes the first list row.
        data.setMe(true);
        date.add(data);

        // Ranks from index 3 onward follow. For example, eight entries give the self row plus
        // indexes 3 to 7, six rows in all.
        for (int i = 3; i < resp.getRank_list().size(); i++) {
            date.add(resp.getRank_list().get(i));
        }
        addData(date);

        // With fewer than three entries, the empty view replaces the scroll container, so a partly
        // filled header is not shown.
        flEmpty.setVisibility(resp.getRank_list().size() < 3
                ? View.VISIBLE : View.GONE);
        scrollContainer.setVisibility(resp.getRank_list().size() < 3
                ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the divider that setViewsValue added to the list, if it was created.
        if (decoration != null)
            mSportTopRecyclerView.removeItemDecoration(decoration);
    }
}
