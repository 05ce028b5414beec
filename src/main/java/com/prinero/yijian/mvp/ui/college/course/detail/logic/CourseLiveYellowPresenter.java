/*
 * Runs a live or scene session for the view. It keeps a WebSocket open and forwards the socket's
 * reload, rank and barrage messages to the view, and it sends danmu text back over the same
 * socket. It also makes HTTP requests for play data, for quitting, for uploading sport data and
 * for video barrage. init must run before initWebSocket, because join_id and socketType are read
 * when the connection URL is built. release sets mIsRelease, disconnects and drops the socket, and
 * clears the handler. After release, sendDanmu hits a null client, and the exception is caught
 * inside sendDanmu.
 */
package com.prinero.yijian.mvp.ui.college.course.detail.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.json.JsonUtils;
import com.prinero.yijian.bean.home.AddSportDataBeanYe;
import com.prinero.yijian.bean.home.AddSportDataResultInfo;
import com.prinero.yijian.data.bean.socket.WebSocketYReceiveBean;
import com.prinero.yijian.data.resp.video.LoadRecordRankingListResp;
import com.prinero.yijian.data.resp.video.LoadWebSocketActionListResp;
import com.prinero.yijian.data.resp.yhome.LiveDataYResp;
import com.prinero.yijian.data.resp.yhome.VideoBarrageResp;
import com.prinero.yijian.util.http.UrlUtls;
import com.prinero.yijian.util.websocket.WebSocketClient;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class CourseLiveYellowPresenter extends AbsBasePresenter<ICourseLiveYellowContract.IView> implements ICourseLiveYellowContract.IPresenter {

    /**
     * websocket连接类
     */
    private WebSocketClient mSocketClient = null;
    /**
     * Set by init and sent as a string in the socket URL's join_id parameter.
     */
    private int join_id;
    /**
     * Empty until init runs. After that it holds "scene" for type 3 and "live" for any other type.
     */
    private String socketType = "";
    /**
     * Only release sets this to true. The handler reads it to stop rescheduling itself.
     */
    private Boolean mIsRelease = false;
    /**
     * 定时消息类型
     */
    private final int UPDATE_VIEW = 1;
    /**
     * 定时间隔时间
     */
    private final int UPDATE_VIEW_DELAY = 1000;

    /**
     * 定时循环 Handler
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each UPDATE_VIEW tick first clears every pending message and then queues one new
            // tick, so no more than one tick is ever waiting. The handler uses the looper of the
            // thread that built the presenter.
            if (msg.what == UPDATE_VIEW) {
                if (!mIsRelease) {
                    //开始下一次回调
                    mHandler.removeCallbacksAndMessages(null);
                    // With UPDATE_VIEW_DELAY at 1000, ticks repeat about once a second until
                    // mIsRelease becomes true.
                    mHandler.sendEmptyMessageDelayed(UPDATE_VIEW, UPDATE_VIEW_DELAY);
                }
            }
        }
    };

    private int mUserTopPreSelectIndex = -1;
    private int mDanmuPreSelectIndex = -1;
    private int mSpeedSelectIndex = -1;

    public CourseLiveYellowPresenter() {

    }

    private LoadWebSocketActionListResp mSpeedResp;
    private LoadWebSocketActionListResp mDanmuListResp;
    private LoadRecordRankingListResp mUserTopListResp;


    @Override
    public void init(int join_id, int type) {
        this.join_id = join_id;
        // For example, init(42, 3) stores join_id 42 and socketType "scene", while init(42, 1)
        // gives "live".
        socketType = type == 3 ? "scene" : "live";
    }

    @Override
    public void initWebSocket(String user_id) {
        try {
            Map<String, String> param = new HashMap<>();
            param.put("user_id", user_id);
            param.put("type", socketType);
            // join_id is turned into a string by concatenation, so 42 becomes "42".
            param.put("join_id", ((join_id) + ""));

            // 系统属性 app.socket 可把长连接指到别的服务(如本机的替身)
            String url = UrlUtls.getUrlByParams(System.getProperty("app.socket", "ws://socket.app.example/ws"), param);
            LogUtils.e("长链接地址：" + url);
            // Each call builds a new client and keeps it in mSocketClient. sendDanmu and release
            // act on that client.
            mSocketClient = new WebSocketClient(url);
            mSocketClient.setWebSocketListener(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    LogUtils.e("===================websocket receiveText:" + text);
                    // Text that JsonUtils cannot turn into a bean comes back as null, and the
                    // message is then dropped.
                    WebSocketYReceiveBean receiveBean = JsonUtils.parser(WebSocketYReceiveBean.class, text);
                    if (receiveBean == null) {
                        return;
                    }

                    // The action string chooses how the message is handled. Actions other than
                    // reload, rank and barrage match no case and are ignored.
                    switch (receiveBean.getAction()) {
                        case "reload":
                            if (getView() != null) {
                                getView().reLoadJoinId();
                            }
                            break;
                        case "rank":
                            if (getView() != null) {
                                // The raw data from the socket message is passed to the view
                                // without being parsed here.
                                getView().updateUserRank(receiveBean.getData());
                            }
                            break;
                        case "barrage":
                            if (getView() != null) {
                                getView().sendDanmu(receiveBean.getData());
                            }
                            break;
                    }
                }

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    if (getView() != null) {
                        LogUtils.e("===================websocket 连接成功:");
                        // The view receives the connected client as well as the success flag. No
                        // failure callback is overridden here, so only a successful open is
                        // reported.
                        getView().initWebSocketCallback(true, mSocketClient);
                    }
                }
            });
            // The listener is attached before connect is called, so onOpen and onMessage are in
            // place before the socket can deliver anything.
            mSocketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        try {
            // The flag is set first, so a tick that is already running does not queue another one
            // before the handler is cleared.
            mIsRelease = true;
            if (mSocketClient != null) {
                mSocketClient.disconnect();
                mSocketClient = null;
            }
            if (mHandler != null) {
                // Pending messages are removed before the reference is dropped, so nothing queued
                // can run after release.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendDanmu(String text) {
        try {
            // If sendText throws, including when mSocketClient is null before initWebSocket or
            // after release, the exception is printed and the text is not sent.
            mSocketClient.sendText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getLiveData(String id, int source, boolean reloadJoinId) {
        String url = "v5/live/data";
        Map<String, Object> map = new HashMap<>();
        // Source 1 posts to v5/live/data with live_id. Source 2 posts to v5/courses/play with id,
        // and source 3 posts to v5/scene/play with id. Any other source keeps v5/live/data and
        // sends an empty map.
        switch (source) {
            case 1:
                map.put("live_id", id);
                break;
            case 2:
                url = "v5/courses/play";
                map.put("id", id);
                break;
            case 3:
                url = "v5/scene/play";
                map.put("id", id);
                break;
        }
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post(url, map, new HttpCallback<LiveDataYResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LiveDataYResp resp, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // reloadJoinId is passed back unchanged on success. On failure the view always
                    // receives false.
                    getView().getLiveDataCallback(resp, reloadJoinId);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getLiveDataCallback(null, false);
                }
                if (getView() != null) {
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        getView().showToast(e.getMessage(), true);
                    }
                }
            }
        });
    }

    @Override
    public void exitLive(int joinId, boolean isLive, String leaveRemarkId, String feelRemarkId, boolean exitCallback, int source, boolean isDang) {
        String url = "v5/live/quit";
        // Only source 3 switches to v5/scene/quit. Every other source, listed here or not, uses
        // v5/live/quit.
        switch (source) {
            case 1:
                url = "v5/live/quit";
                break;
            case 2:
                url = "v5/live/quit";
                break;
            case 3:
                url = "v5/scene/quit";
                break;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("join_id", joinId);
        // isDang wins over isLive. For example, isDang true with isLive true sends type "3",
        // isDang false with isLive true sends "2", and both false sends "1".
        if (isDang) {
            map.put("type", "3");
        } else {
            map.put("type", isLive ? "2" : "1");
        }

        // A remark id is left out of the request entirely when it is null or empty.
        if (!TextUtils.isEmpty(leaveRemarkId))
            map.put("leave_remark_id", leaveRemarkId);

        if (!TextUtils.isEmpty(feelRemarkId))
            map.put("feel_remark_id", feelRemarkId);

        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post(url, map, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String body, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    // When exitCallback is false, a successful quit only hides the dialog and the
                    // view gets no further signal.
                    if (exitCallback)
                        getView().exitLiveCallback();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
                if (getView() != null) {
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        getView().showToast(e.getMessage(), true);
                    }
                }
            }
        });
    }


    @Override
    public void addSportData(AddSportDataBeanYe ye, boolean exitCallback) {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The bean is posted directly as the request instead of a parameter map. exitCallback is
        // passed back to the view on both success and failure.
        HttpLoader.getInstance().post(ye, new HttpCallback<AddSportDataResultInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AddSportDataResultInfo info, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().addSportDataCallback(info, exitCallback);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().addSportDataCallback(null, exitCallback);
                }
                if (getView() != null) {
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        getView().showToast(e.getMessage(), true);
                    }
                }
            }
        });
    }

    @Override
    public void getVideoBarrage(String course_id, long secondTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", course_id);
        params.put("second", secondTime);

        HttpLoader.getInstance().get("v5/courses/barrage", params, new HttpCallback<List<VideoBarrageResp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<VideoBarrageResp> resp, int code, String msg) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getVideoBarrageCallback(resp);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null) {
                    getView().hideLoadingDialog();
                    getView().getVideoBarrageCallback(null);
                }
                if (getView() != null) {
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        getView().showToast(e.getMessage(), true);
                    }
                }
            }
        });
    }

}
