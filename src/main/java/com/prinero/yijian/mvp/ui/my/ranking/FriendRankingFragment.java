/*
 * Shows one friend ranking list for the type code passed in its arguments, plus a header row for
 * the signed-in user when they appear in that list. setUpView reads the type and attaches an empty
 * adapter, setUpData asks the presenter for the ranking, and the presenter's callback
 * friendSportRankingDone fills both. The fragment is on the default EventBus from onAttach to
 * onDetach, and each OwnMessageBean event scrolls to the top and reloads the same type.
 */
package com.prinero.yijian.mvp.ui.my.ranking;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prinero.yijian.R;
import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.bean.my.FriendRankingBean;
import com.prinero.yijian.bean.my.OwnMessageBean;
import com.prinero.yijian.mvp.ui.my.ranking.adapter.FriendRankingAdapter;
import com.prinero.yijian.mvp.ui.my.ranking.logic.FriendRankingFragmentContract;
import com.prinero.yijian.mvp.ui.my.ranking.logic.FriendRankingFragmentPresenter;
import com.prinero.yijian.util.AppUtil;
import com.prinero.yijian.util.GlideTools;
import com.prinero.yijian.util.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FriendRankingFragment extends BaseFragment<FriendRankingFragmentContract.View, FriendRankingFragmentPresenter<FriendRankingFragmentContract.View>>
        implements FriendRankingFragmentContract.View {


    @BindView(R.id.friend_ranking_recyclerView)
    RecyclerView mFriendRankingRecyclerView;
    @BindView(R.id.fragment_ranking_num)
    TextView mFragmentRankingNum;
    @BindView(R.id.fragment_ranking_head)
    CircleImageView mFragmentRankingHead;
    @BindView(R.id.fragment_ranking_name)
    TextView mFragmentRankingName;
    @BindView(R.id.fragment_ranking_kacl_num)
    TextView mFragmentRankingKaclNum;
    @BindView(R.id.fragment_ranking_kacl_unit)
    TextView mFragmentRankingKaclUnit;
    @BindView(R.id.user_data)
    LinearLayout mUserData;
    @BindView(R.id.fragment_ranking_friend_isnull)
    LinearLayout mFragmentRankingFriendIsnull;
    /**
     * Set from the "friend_ranking_type" argument in setUpView; stays 0 when there are no
     * arguments.
     */
    private int mType;
    private FriendRankingAdapter mAdapter;

    /**
     * The type travels in the arguments Bundle rather than a field, so it is still there when the
     * system re-creates the fragment.
     */
    public static FriendRankingFragment newInstance(int type) {
        FriendRankingFragment fragment = new FriendRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("friend_ranking_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe
    public void onOwnMessageEvent(OwnMessageBean bean) {
        // Registration happens in onAttach, before views are bound or the presenter exists, so an
        // event can arrive while either is still null; both are checked.
        if (mFriendRankingRecyclerView != null) {
            mFriendRankingRecyclerView.scrollToPosition(0);
        }
        if (presenter != null) {
            presenter.friendSportRanking(SPUtils.getUserId(getMContext()), mType);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so events are received exactly while the fragment is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected FriendRankingFragmentPresenter<FriendRankingFragmentContract.View> createPresenter() {
        return new FriendRankingFragmentPresenter<>(getMContext());
    }

    @Override
    protected void setUpView() {
        if (getArguments() != null) {
            mType = getArguments().getInt("friend_ranking_type");
        }

        // The custom font goes only on the rank number and the calorie number.
        AppUtil.setFont(getMContext(), mFragmentRankingNum);
        AppUtil.setFont(getMContext(), mFragmentRankingKaclNum);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getMContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mFriendRankingRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter starts with an empty list; friendSportRankingDone later replaces its data.
        List<FriendRankingBean> mList = new ArrayList<>();
        mAdapter = new FriendRankingAdapter(R.layout.item_friend_ranking, mList);
        mFriendRankingRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setUpData() {
        // Uses the mType read in setUpView, so setUpView must run before this.
        presenter.friendSportRanking(SPUtils.getUserId(getMContext()), mType);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_friend_ranking;
    }

    @Override
    public void friendSportRankingDone(List<FriendRankingBean> list) {
        // A null list leaves the previous list, header and empty panel untouched.
        if (list == null) {
            return;
        }
        // An empty list shows the no-friends panel and hides the user's header. A non-empty list
        // hides the panel but leaves header visibility to the loop below.
        if (list.size() == 0) {
            if (mFragmentRankingFriendIsnull != null) {
                mFragmentRankingFriendIsnull.setVisibility(View.VISIBLE);
            }
            mUserData.setVisibility(View.GONE);
        } else {
            if (mFragmentRankingFriendIsnull != null) {
                mFragmentRankingFriendIsnull.setVisibility(View.GONE);
            }
        }
        mAdapter.getData().clear();
        mAdapter.setNewData(list);

        String rankingNum;
        // Every entry is checked against the signed-in user's id, and a match fills and shows the
        // header. If no entry matches, the header keeps its previous content and visibility.
        for (FriendRankingBean bean : list) {
            if (bean.getUser_id() == SPUtils.getUserId(getMContext())) {
                mUserData.setVisibility(View.VISIBLE);
                int ranking = bean.getRanking();
                // Ranks below 10 are padded to two digits: 7 gives "07", while 12 stays "12".
                if (ranking < 10) {
                    rankingNum = "0" + ranking;
                } else {
                    rankingNum = String.valueOf(ranking);
                }
                mFragmentRankingNum.setText(rankingNum);
                mFragmentRankingName.setText(bean.getNick_name());
                mFragmentRankingKaclNum.setText(bean.getKcal());
                GlideTools.load(getMContext(), bean.getHead_img(), mFragmentRankingHead);
            }
        }
    }
}
