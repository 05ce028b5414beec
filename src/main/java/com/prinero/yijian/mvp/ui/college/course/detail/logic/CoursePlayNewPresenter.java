/*
 * Drives a course playback screen from two sources: a WebSocket whose typed messages go to the
 * view at once, and three recorded lists (rankings, barrage, speed) fetched over HTTP and replayed
 * against the video position. init must run before the loaders and initWebSocket, since they read
 * the stored ids. Each successful load stores its response and starts a one-second Handler tick
 * that calls updateView. Each update method keeps its own last-emitted index so an entry is sent
 * only once. release stops the tick and disconnects the socket.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.json.JsonUtils;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.bean.socket.WebSocketActionBean;
import com.prinero.yijian.data.bean.socket.WebSocketTopBean;
import com.prinero.yijian.data.req.video.LoadRecordBarrageListReq;
import com.prinero.yijian.data.req.video.LoadRecordRankingListReq;
import com.prinero.yijian.data.req.video.LoadRecordSpeedReq;
import com.prinero.yijian.data.req.video.LoadSysBarrageReq;
import com.prinero.yijian.data.resp.video.LoadRecordRankingListResp;
import com.prinero.yijian.data.resp.video.LoadWebSocketActionListResp;
import com.prinero.yijian.util.http.UrlUtls;
import com.prinero.yijian.util.websocket.WebSocketClient;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class CoursePlayNewPresenter implements CoursePlayNewContract.IPresenter<CoursePlayNewContract.IView> {
    private WebSocketClient mSocketClient = null;
    private String mYkmdId = "";
    private String mCcId = "";
    /**
     * Set by release and read only by the tick; the socket listener and HTTP callbacks do not
     * check it.
     */
    private Boolean mIsRelease = false;
    /**
     * Latest responses from the three recorded-list loaders; each is null until its load succeeds,
     * and the matching update method skips while it is null.
     */
    private LoadRecordRankingListResp mUserTopListResp;
    private LoadWebSocketActionListResp mDanmuListResp;
    private LoadWebSocketActionListResp mSpeedResp;
    /**
     * Message code for the replay tick; handleMessage acts on no other code.
     */
    private final int UPDATE_VIEW = 1;
    /**
     * Delay between replay ticks in milliseconds, as passed to sendEmptyMessageDelayed.
     */
    private final int UPDATE_VIEW_DELAY = 1000;
    /**
     * Bound to the looper of the thread that constructs the presenter, so ticks and updateView run
     * on that thread.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_VIEW) {
                updateView();
                // Once release has set the flag the tick is not rescheduled, so the message being
                // handled ends the chain.
                if (!mIsRelease) {
                    // Clears pending ticks first: each of the three loaders sends its own
                    // immediate message, and without this each would start a parallel chain,
                    // running updateView more than once per second.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(UPDATE_VIEW, UPDATE_VIEW_DELAY);
                }
            }
        }
    };
    /**
     * Last index already emitted from each recorded list; starting at -1 lets index 0 pass the i >
     * index test.
     */
    private int mUserTopPreSelectIndex = -1;
    private int mDanmuPreSelectIndex = -1;
    private int mSpeedSelectIndex = -1;
    private CoursePlayNewContract.IView mView = null;

    @Override
    public void release() {
        try {
            // Set first so that no tick handled afterwards reschedules itself.
            mIsRelease = true;
            if (mSocketClient != null) {
                mSocketClient.disconnect();
            }
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(String ykmdId, String activityId, CoursePlayNewContract.IView view) {
        mView = view;
        mYkmdId = ykmdId;
        mCcId = activityId;
    }

    @Override
    public void initWebSocket(final String smallVideoRecordId) {
        try {
            // The socket URL carries the record id as user_id and the two ids from init as cid and
            // pid.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("user_id", smallVideoRecordId);
            paramMap.put("cid", mYkmdId);
            paramMap.put("pid", mCcId);
            String urlStr = UrlUtls.getUrlByParams("wss://socket.fitness.example/ws", paramMap);
            LogUtils.e("长链接地址：" + urlStr);
            // The listener is attached before connect so that the first onOpen or onFailure
            // reaches it.
            mSocketClient = new WebSocketClient(urlStr);
            mSocketClient.setWebSocketListener(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    if (getView() != null) {
                        getView().initWebSocketCallback(true, mSocketClient);
                    }
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    if (getView() != null) {
                        getView().initWebSocketCallback(false, mSocketClient);
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    // Text that does not parse yields null and the message is dropped.
                    WebSocketActionBean socketActionBean = JsonUtils.parser(WebSocketActionBean.class, text);
                    if (socketActionBean == null) {
                        return;
                    }
                    switch (socketActionBean.getType()) {
                        case 1:     //发送弹幕
                            if (getView() != null) {
                                getView().sendDanmu(socketActionBean.getContent());
                            }
                            break;
                        case 2:    //实时刷新排名
                            // The user's own entry, when present, is appended after the server's
                            // list, and the flag tells the view the last item is the user's.
                            List<WebSocketTopBean> topList = socketActionBean.getLists();
                            if (socketActionBean.getMyself() != null) {
                                topList.add(socketActionBean.getMyself());
                            }
                            getView().updateUserTop(topList, socketActionBean.getMyself() != null);
                            break;
                        case 3:    //修改系数
                            if (getView() != null) {
                                getView().showSpeed(socketActionBean.getContent());
                            }
                            break;
                        case 4:
                            if (getView() != null) {
                                getView().sendDanmu(socketActionBean.getContent());
                            }
                            break;
                        case 5:
                            // Only a toast is shown; the view is not notified.
                            ToastUtils.show("直播流异常");
                            break;
                        case 6:
                            if (getView() != null) {
                                getView().liveComplete();
                            }
                            break;
                    }
                }
            });
            mSocketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
            if (getView() != null) {
                getView().initWebSocketCallback(false, mSocketClient);
            }
        }
    }

    @Override
    public void sendDanmu(String content) {
        try {
            // Any failure, including no client having been created yet, is only printed, so the
            // caller gets no signal that the text was not sent.
            mSocketClient.sendText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadRecordRankingList() {
        // Posts the two ids from init; the response feeds updateUserTopView through the tick, and
        // an error shows the throwable as a toast.
        HttpLoader.getInstance().post(new LoadRecordRankingListReq(mYkmdId, mCcId), new HttpCallback<LoadRecordRankingListResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LoadRecordRankingListResp loadRecordRankingListResp, int errorCode, String errorMsg) {
                if (getView() != null) {
                    // Stored only while a view is set; the immediate message starts or restarts
                    // the replay tick that reads this field.
                    mUserTopListResp = loadRecordRankingListResp;
                    mHandler.sendEmptyMessage(UPDATE_VIEW);
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                ToastUtils.show(e);
            }
        });
    }

    @Override
    public void loadRecordBarrageList() {
        HttpLoader.getInstance().post(new LoadRecordBarrageListReq(mYkmdId, mCcId), new HttpCallback<LoadWebSocketActionListResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LoadWebSocketActionListResp loadRecordBarrageListResp, int errorCode, String errorMsg) {
                if (getView() != null) {
                    mDanmuListResp = loadRecordBarrageListResp;
                    mHandler.sendEmptyMessage(UPDATE_VIEW);
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                ToastUtils.show(e);
            }
        });
    }

    @Override
    public void loadRecordSpeed() {
        HttpLoader.getInstance().post(new LoadRecordSpeedReq(mYkmdId, mCcId), new HttpCallback<LoadWebSocketActionListResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LoadWebSocketActionListResp loadRecordSpeedResp, int errorCode, String errorMsg) {
                if (getView() != null) {
                    mSpeedResp = loadRecordSpeedResp;
                    mHandler.sendEmptyMessage(UPDATE_VIEW);
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                ToastUtils.show(e);
            }
        });
    }

    @Override
    public void loadSysBarrage() {
        HttpLoader.getInstance().post(new LoadSysBarrageReq(mYkmdId), new HttpCallback<LoadWebSocketActionListResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LoadWebSocketActionListResp loadSysBarrageResp, int errorCode, String errorMsg) {
                if (getView() != null) {
                    // System barrage is not replayed by position: the whole response goes straight
                    // to the view.
                    getView().loadSysBarrageCallback(loadSysBarrageResp);
                }
            }

            @Override
            public void onError(int errorType, Throwable e) {
                ToastUtils.show(e);
            }
        });
    }

    /**
     * One replay tick checks the three lists in turn against the current position.
     */
    private void updateView() {
        updateUserTopView();
        updateDanmuView();
        updateSpeedView();
    }

    private void updateSpeedView() {
        if (mSpeedResp == null || mSpeedResp.getLists() == null ||
                getView() == null) {
            return;
        }
        long position = getView().getVideoCurrentPosition();
        // Every due entry after the last index is shown in one pass. Example: with publish times
        // 0, 5000 and 9000, a position of 6000 and index -1, showSpeed runs for entries 0 and 1
        // and the index becomes 1; entry 2 waits until the position reaches 9000.
        for (int i = 0; i < mSpeedResp.getLists().size(); i++) {
            WebSocketActionBean danmuBean = mSpeedResp.getLists().get(i);
            if (i > mSpeedSelectIndex && position >= danmuBean.getPublish_time()) {
                mSpeedSelectIndex = i;
                getView().showSpeed(danmuBean.getContent());
            }
        }
    }

    private void updateDanmuView() {
        if (mDanmuListResp == null || mDanmuListResp.getLists() == null ||
                getView() == null) {
            return;
        }
        long position = getView().getVideoCurrentPosition();
        // Same walk as the speed list: every due barrage after the last index is sent to the view
        // once, in list order.
        for (int i = 0; i < mDanmuListResp.getLists().size(); i++) {
            WebSocketActionBean danmuBean = mDanmuListResp.getLists().get(i);
            if (i > mDanmuPreSelectIndex && position >= danmuBean.getPublish_time()) {
                mDanmuPreSelectIndex = i;
                getView().sendDanmu(danmuBean.getContent());
            }
        }
    }

    private void updateUserTopView() {
        if (mUserTopListResp == null || getView() == null ||
                mUserTopListResp.getLists() == null) {
            return;
        }
        long position = getView().getVideoCurrentPosition();
        List<WebSocketTopBean> mTopList = new ArrayList<>();
        boolean isIncludeMine = false;
        // Unlike the other lists, the loop stops at the first due snapshot, so at most one ranking
        // is sent per tick. Example: with snapshots at 0, 1000 and 2000 and playback already at
        // 5000, they arrive on three successive ticks.
        for (int i = 0; i < mUserTopListResp.getLists().size(); i++) {
            WebSocketActionBean topBean = mUserTopListResp.getLists().get(i);
            if (i > mUserTopPreSelectIndex && position >= topBean.getPublish_time()) {
                mUserTopPreSelectIndex = i;
                mTopList.addAll(topBean.getLists());
                // The user's own rank is taken from the rank list at the same index as the
                // snapshot, when that list is long enough.
                if (mUserTopListResp.getRank() != null &&
                        mUserTopListResp.getRank().size() > i) {
                    mTopList.add(mUserTopListResp.getRank().get(i));
                    isIncludeMine = true;
                }
                break;
            }
        }
        // Called on every tick, with an empty list and false when no new snapshot is due.
        getView().updateUserTop(mTopList, isIncludeMine);
    }

    /**
     * Returns the view set by init, or null before init.
     */
    public CoursePlayNewContract.IView getView() {
        return mView;
    }
}
