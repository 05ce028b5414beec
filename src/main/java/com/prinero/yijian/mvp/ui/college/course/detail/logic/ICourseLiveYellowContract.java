/*
 * Declares the presenter and view of a live course MVP pair on IBaseMvpContract. It covers loading
 * live data, a WebSocket for barrage and ranking, barrage history, uploading sport data and
 * leaving the live session.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.bean.home.AddSportDataBeanYe;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.data.bean.socket.WebSocketYReceiveDataBean;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.data.resp.yhome.VideoBarrageResp;
import com.prinero.yijian.util.websocket.WebSocketClient;

import java.util.List;

public interface ICourseLiveYellowContract {
    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
        void getLiveData(String type, int courseId, boolean needLoading);
        /**
         * Takes the type as an int, while getLiveData and getVideoBarrage take it as a String.
         */
        void init(int type, int courseId);
        /**
         * The view learns the outcome through initWebSocketCallback, which also hands over the
         * client.
         */
        void initWebSocket(String roomId);
        void sendDanmu(String content);
        void release();
        void getVideoBarrage(String type, long ts);
        void addSportData(AddSportDataBeanYe addSportDataBean, boolean needLoading);
        /**
         * The start and end times are passed as strings, together with a calorie count and two
         * flags; needLoading appears here as on the other loading requests.
         */
        void exitLive(int courseId, boolean isTime, String startTime, String endTime,
                      boolean isJianBurnFats, int calories, boolean needLoading);
    }

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
        void getLiveDataCallback(LiveDataYResp data, boolean isExit);
        void initWebSocketCallback(boolean isSuccess, WebSocketClient socketClient);
        void showSpeed(String content);
        /**
         * Receives the whole received data bean rather than just the text, as updateUserRank also
         * does.
         */
        void sendDanmu(WebSocketYReceiveDataBean wServerData);
        //更新排名列表
        void updateUserRank(WebSocketYReceiveDataBean wServerData);
        //重新获取直播室id用于发送弹幕
        void reLoadJoinId();
        void getVideoBarrageCallback(List<VideoBarrageResp> data);
        void addSportDataCallback(AddSportDataResultInfo info, boolean isFinish);
        void exitLiveCallback();
    }
}
