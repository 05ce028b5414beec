/*
 * Wraps an OkHttp WebSocket for a ws: URL and keeps the live socket and a connected flag, which an
 * inner listener updates before it passes each event on to an optional caller listener. connect()
 * opens the first socket. With auto-reconnect on, a failure starts a Timer whose task posts
 * message 0 to a Handler, and the Handler rebuilds the client and socket through
 * connectAutoConnect on the thread that created this object. The timer stops once onOpen or a text
 * message marks the link connected. sendText writes only while connected, and disconnect() closes
 * the socket and drops the listener, the timer reference and the Handler.
 */
package com.prinero.yijian.util.websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lib.common.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * http协议websocket
 */
public class WebSocketClient {

    private final String TAG = WebSocketClient.class.getSimpleName();
    private String mUrl = "";
    private WebSocketListener mWebSocketListener = null;
    private WebSocket mWebSocket = null;
    /**
     * Boxed flag written from OkHttp callbacks and read by sendText and the reconnect timer; only
     * onOpen and the text onMessage set it true.
     */
    private Boolean mIsConnected = false;
    private OkHttpClient mOkHttpClient = null;
    private Boolean mIsDisconnect = false;
    private Timer autoConnecttimer;
    public final static long RECONNECT_DELAY = 3000;

    private boolean mIsAutoConnect = true;

    /**
     * Bound to the Looper of the thread that builds this object, so reconnects triggered from the
     * Timer thread run connectAutoConnect on that thread instead.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.e(TAG, "======================auto reconnect");
            connectAutoConnect();
        }

    };


    public WebSocketClient(String url) throws Exception {
        this(url, false);
    }

    public WebSocketClient(String url, boolean mIsAutoConnect) throws Exception {
        if (TextUtils.isEmpty(url) || !(url.startsWith("ws:") || url.startsWith("WS:"))) {
            throw new RuntimeException("create websocket error url must ws at prefix");
        }
        this.mUrl = url;
        this.mIsAutoConnect = mIsAutoConnect;
    }

    public WebSocketClient setWebSocketListener(WebSocketListener webSocketListener) {
        mWebSocketListener = webSocketListener;
        return this;
    }

    public WebSocketClient connect() {
        // Only the first call builds a client; later calls return at once without reopening, since
        // disconnect() never clears mOkHttpClient.
        if (mOkHttpClient != null) {
            return this;
        }

        mIsDisconnect = false;
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(mUrl).build();
        // The handshake is submitted to the dispatcher here, before the shutdown that follows;
        // ExecutorService.shutdown lets submitted tasks finish but refuses new ones, which is why
        // a reconnect builds a new client.
        mWebSocket = mOkHttpClient.newWebSocket(request, new CWebsocketListener());
        //释放
        mOkHttpClient.dispatcher().executorService().shutdown();

        return this;
    }

    /**
     * Unlike connect(), this always builds a fresh client and socket. The previous socket
     * is cancelled before it is dropped.
     */
    public WebSocketClient connectAutoConnect() {
        // Cancelling stops the old socket, but its listener is another CWebsocketListener writing
        // the same outer fields, so any callback it still delivers updates mIsConnected and
        // mWebSocket.
        if (mWebSocket != null) {
            mWebSocket.cancel();
        }
        mOkHttpClient = null;
        mWebSocket = null;
        mIsDisconnect = false;
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(mUrl).build();
        mWebSocket = mOkHttpClient.newWebSocket(request, new CWebsocketListener());
        mOkHttpClient.dispatcher().executorService().shutdown();
        return this;
    }

    public WebSocketClient sendText(String text) {
        // Messages sent while disconnected are dropped silently, not queued; the method still
        // returns this for chaining.
        if ((mWebSocket != null) && mIsConnected) {
            LogUtils.e("===================websocket sendText:" + text);
            mWebSocket.send(text);
        }
        return this;
    }

    /**
     * Sends a binary frame under the same connected check, without logging the payload.
     */
    public WebSocketClient sendText(ByteString text) {
        if ((mWebSocket != null) && mIsConnected) {
            mWebSocket.send(text);
        }
        return this;
    }

    public void disconnect() {
        // Nulling the reference makes a running timer task return at its first check, so no
        // further reconnect is posted.
        autoConnecttimer = null;
        // Cleared before close() so that closing events arriving afterwards are not forwarded to
        // the caller.
        mWebSocketListener = null;
        if (mWebSocket != null) {
            mWebSocket.close(1000, "close websocket");
            mWebSocket = null;
        }
        if (mOkHttpClient != null) {
            mIsDisconnect = false;
            mOkHttpClient.dispatcher().cancelAll();
        }
        if (mHandler != null) {
            // Removes pending reconnect messages; once mHandler is null nothing in this class
            // recreates it, so this instance can no longer auto-reconnect.
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }

    private class CWebsocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            mIsConnected = true;
            mWebSocket = webSocket;
            // A successful open ends the reconnect loop started in onFailure.
            if (autoConnecttimer != null) {
                autoConnecttimer.cancel();
                autoConnecttimer = null;
            }
            if (mWebSocketListener != null) {
                mWebSocketListener.onOpen(webSocket, response);
            }
            LogUtils.e(TAG, "===================websocket ===onOpen");
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            // A received text frame also counts as proof of a live link, so it sets the same state
            // and stops reconnect attempts just as onOpen does.
            mIsConnected = true;
            mWebSocket = webSocket;
            if (autoConnecttimer != null) {
                autoConnecttimer.cancel();
                autoConnecttimer = null;
            }
            LogUtils.e(TAG, "===================websocket ===111111111 mWebSocketListener:" + mWebSocketListener);
            if (mWebSocketListener != null) {
                LogUtils.e(TAG, "===================websocket ===11111 text:" + text);
                mWebSocketListener.onMessage(webSocket, text);
            }
            LogUtils.e(TAG, "===================websocket ===11111onMessage text:" + text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only forwarded; they leave mIsConnected and the timer untouched.
            LogUtils.e(TAG, "===================websocket ===2222222 mWebSocketListener:" + mWebSocketListener);
            if (mWebSocketListener != null) {
                LogUtils.e(TAG, "=======================2222222 text:");
                mWebSocketListener.onMessage(webSocket, bytes);
            }
            LogUtils.e(TAG, "===================websocket ==onMessage ByteString:" + bytes.toString());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            if (mWebSocketListener != null) {
                mWebSocketListener.onClosing(webSocket, code, reason);
            }
            LogUtils.e(TAG, "===================websocket ===onClosing code:" + code);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // After a clean close the flag and the socket are both cleared, and with mWebSocket
            // null the reconnect task posts nothing.
            mIsConnected = false;
            mWebSocket = null;
            if (mWebSocketListener != null) {
                mWebSocketListener.onClosed(webSocket, code, reason);
            }
            LogUtils.e(TAG, "===================websocket ==onClosed code:" + code);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // mWebSocket is left set here, which is what lets the reconnect task below pass its
            // mWebSocket != null check.
            mIsConnected = false;
            if (mWebSocketListener != null) {
                mWebSocketListener.onFailure(webSocket, t, response);
            }
            LogUtils.e(TAG, "===================websocket ===onFailure Throwable:" + t.getMessage());

            try {
                if (mIsAutoConnect) {
                    // Only one timer exists at a time, so repeated failures while reconnecting do
                    // not stack timers; a failure at 0 ms gives attempts at 300, 5300 and 10300 ms
                    // until onOpen or a text message sets mIsConnected.
                    if (autoConnecttimer == null) {
                        autoConnecttimer = new Timer();
                        autoConnecttimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (autoConnecttimer == null) {
                                    return;
                                }

                                if (mIsConnected) {
                                    if (autoConnecttimer != null) {
                                        autoConnecttimer.cancel();
                                        autoConnecttimer = null;
                                    }
                                } else {
                                    if ((mWebSocket != null) && (mHandler != null)) {
                                        LogUtils.e(TAG, "===================websocket ===onFailure 重连了");
                                        // Message 0 is handled on mHandler's looper, which calls
                                        // connectAutoConnect to cancel the old socket and open a
                                        // new one.
                                        mHandler.sendEmptyMessage(0);
                                    }
                                }
                            }
                        }, 300, 5000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
