/*
 * View contract for one friend-ranking tab: it receives the ranking list when a request succeeds.
 */
package com.prinero.yijian.mvp.ui.my.ranking.logic;

import com.prinero.yijian.bean.my.FriendRankingBean;

import java.util.List;

/**
 * 好友本周训练排行的一个标签
 */
public interface FriendRankingFragmentContract {

    interface View {
        void friendSportRankingDone(List<FriendRankingBean> list);
    }
}
