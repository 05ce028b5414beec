/*
 * Defines the contract between a course playback screen and its presenter. The view hands ids to
 * the presenter through init. The presenter then feeds back ranking lists, barrage text, speed
 * values, socket status and live completion through the view callbacks, and it reads the playback
 * position from the view to time recorded entries.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import com.prinero.yijian.data.bean.socket.WebSocketTopBean;
import com.prinero.yijian.data.resp.video.LoadWebSocketActionListResp;
import com.prinero.yijian.util.websocket.WebSocketClient;

import java.util.List;

public interface CoursePlayNewContract {

    interface IPresenter<T> {
        void release();

        void init(String ykmdId, String activityId, IView view);

        void initWebSocket(String smallVideoRecordid);

        void sendDanmu(String content);

        void loadRecordRankingList();

        void loadRecordBarrageList();

        void loadRecordSpeed();

        void loadSysBarrage();
    }

    interface IView {
        /**
         * Polled on each replay tick and compared with every recorded entry's publish time to
         * decide which entries are due.
         */
        long getVideoCurrentPosition();

        void updateUserTop(List<WebSocketTopBean> yesterdayTop, boolean isHaveMyselfInTop);

        /**
         * The client itself is passed along so the view can keep it for sending.
         */
        void initWebSocketCallback(boolean isInitSuccess, WebSocketClient webSocketClient);

        void loadSysBarrageCallback(LoadWebSocketActionListResp respSysBarrage);

        void sendDanmu(String content);

        void showSpeed(String content);

        void liveComplete();
    }

}
